/*
 * Writes error, warning and info messages to the Android log under the tag "WPSDK", but only while
 * SDKConfig's debug mode is on; otherwise each call does nothing.
 */
package cn.solravik.wpsdk.utils;

import android.util.Log;

public final class Logger {

	public static void error(String msg) {
		if (SDKConfig.getInstance().isDebugMode()) {
			Log.e("WPSDK", msg);
		}
	}

	public static void warn(String msg) {
		if (SDKConfig.getInstance().isDebugMode()) {
			Log.w("WPSDK", msg);
		}
	}

	public static void info(String msg) {
		if (SDKConfig.getInstance().isDebugMode()) {
			Log.i("WPSDK", msg);
		}
	}
}
