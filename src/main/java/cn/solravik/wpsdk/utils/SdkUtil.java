/*
 * SDK helpers: reading manifest meta-data, computing an HMAC-SHA1 hex signature, building a query
 * string that ends with SDKManager's app key, and probing whether the Alipay and WeChat payment
 * classes are present. hmacSha1 encodes its result with toHex, and both probes report through
 * Logger.
 */
package cn.solravik.wpsdk.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.solravik.wpsdk.core.SDKManager;

public final class SdkUtil {

	public static String getMetaData(Activity act, String name) {
		try {
			ApplicationInfo info = act.getPackageManager().getApplicationInfo(act.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				// String.valueOf turns a missing key into the text "null", not an empty string.
				return String.valueOf(info.metaData.get(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Empty when the package or its meta-data bundle is missing.
		return "";
	}

	public static String hmacSha1(String value, String key) {
		String type = "HmacSHA1";
		String result = "";
		try {
			// Both key and value are encoded with the platform default charset.
			SecretKeySpec secret = new SecretKeySpec(key.getBytes(), type);
			Mac mac = Mac.getInstance(type);
			mac.init(secret);
			byte[] bytes = mac.doFinal(value.getBytes());
			result = toHex(bytes);
		} catch (Exception e) {
		}
		// Still empty if building the key, creating the Mac or hashing throws, since the catch
		// drops the exception.
		return result;

	}

	/**
	 * Pairs follow the map's iteration order. The app key is appended last without a name, e.g.
	 * "path&a=1&KEY".
	 */
	public static String buildSignedQuery(String path, Map<String, String> params) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(path);
		Set<String> keys = params.keySet();
		for (String key : keys) {
			String value = params.get(key);
			stringBuffer.append("&").append(key).append("=").append(value);
		}
		stringBuffer.append("&" + SDKManager.getAppKey());
		return stringBuffer.toString();
	}

	private static String toHex(byte[] bytes) {
		String hash = "";
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			// Single-digit values get a leading zero so every byte takes two characters; e.g. 0x07
			// becomes "07".
			if (hex.length() == 1) {
				hash += "0" + hex;
			} else {
				hash += hex;
			}
		}
		return hash;
	}

	/** 检查支付宝支付模块是否可用 */
	public static boolean isAlipayAvailable() {
		boolean isAvailable = false;
		try {
			// Finding the class by name is the whole check; nothing from it is called.
			Class<?> clz = Class.forName("com.alipay.sdk.app.PayTask");
			Logger.warn("alipay=" + clz.getName());
			isAvailable = true;
		} catch (ClassNotFoundException e) {
			Logger.error("如果需要集成支付宝支付,请拷贝alipaySdk.jar到工程libs目录下");
		}
		return isAvailable;
	}

	/** 检查微信支付模块是否可用 */
	public static boolean isWxpayAvailable() {
		boolean isAvailable = false;
		try {
			Class<?> clz = Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
			Logger.warn("wxpay=" + clz.getName());
			isAvailable = true;
		} catch (ClassNotFoundException e) {
			Logger.error("如果需要集成微信支付,请拷贝wechat-sdk-android-without-mta-1.1.6.jar到工程libs目录下");
		}
		return isAvailable;
	}

}
