/*
 * Returns a device identifier and caches it under "UNIQUEID" through PrefsUtil, preferring
 * ANDROID_ID and falling back to the telephony device id.
 */
package cn.solravik.wpsdk.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceIdUtil {
	public static String getUniqueId(Context context) {
		// getPref returns an empty string for a missing key, so an empty value means nothing
		// usable is cached yet.
		String cachedId = PrefsUtil.getPref(context, "UNIQUEID");
		if (!TextUtils.isEmpty(cachedId)) {
			return cachedId;
		}
		// 获取android id，取不到时再取设备id
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(androidId)) {
			cachedId = androidId;
		} else {
			// Reached only when ANDROID_ID is empty.
			String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			if (!TextUtils.isEmpty(deviceId)) {
				cachedId = deviceId;
			}
		}
		// 缓存唯一设备id
		if (TextUtils.isEmpty(cachedId)) {
			cachedId = "";
		}
		// An empty result is stored too, so later calls still see an empty cache and repeat the
		// lookup.
		PrefsUtil.putPref(context, "UNIQUEID", cachedId);
		return cachedId;
	}
}
