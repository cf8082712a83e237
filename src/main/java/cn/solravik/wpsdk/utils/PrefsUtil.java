/*
 * Reads and writes strings in the app-private SharedPreferences file "config", which DeviceIdUtil
 * uses for its cached id.
 */
package cn.solravik.wpsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {

	public static String getPref(Context ctx, String key) {
		SharedPreferences pref = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
		// A missing key reads as an empty string.
		return pref.getString(key, "");
	}

	public static void putPref(Context ctx, String key, String value) {
		SharedPreferences pref = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
		final SharedPreferences.Editor ed = pref.edit();
		ed.putString(key, value);
		// commit writes synchronously and blocks until the value is saved.
		ed.commit();
	}
}
