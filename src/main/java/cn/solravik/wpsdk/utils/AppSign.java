/*
 * Computes an MD5 fingerprint of the running app's signing certificate as a lowercase hex string.
 * getSignInfo fetches the app's own signatures through getSignatures, hashes each one with
 * digestHex, and returns the first digest, or an empty string when none could be read.
 */
package cn.solravik.wpsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class AppSign {

	private static String digestHex(Signature sign, String algorithm) {
		// Returned unchanged when the digest algorithm is unavailable.
		String hex = "error!";
		byte[] signBytes = sign.toByteArray();

		try {
			// 获取摘要算法实例
			MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
			if (messageDigest != null) {
				// 进行数据算法
				byte[] digestBytes = messageDigest.digest(signBytes);
				StringBuilder sb = new StringBuilder();
				for (byte b : digestBytes) {
					// OR-ing 0x100 always gives three hex digits, so substring(1, 3) keeps a
					// zero-padded pair; e.g. byte 0x0A becomes "10a", kept as "0a".
					sb.append(Integer.toHexString(((b & 0xFF) | 0x100)).substring(1, 3));
				}
				hex = sb.toString();
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return hex;
	}

	private static Signature[] getSignatures(Context context, String packageName) {
		PackageInfo packageInfo;
		// Stays null if the package cannot be found.
		Signature[] signatures = null;

		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			signatures = packageInfo.signatures;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return signatures;
	}

	public static String getSignInfo(Context context) {
		List<String> signMD5 = new ArrayList<String>();

		try {
			Signature[] signatures = getSignatures(context, context.getPackageName());
			// A null array from getSignatures throws here and is caught below, which leaves the
			// list empty.
			for (Signature signature : signatures) {
				signMD5.add(digestHex(signature, "MD5"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signMD5.size() > 0 ? signMD5.get(0) : "";
	}
}
