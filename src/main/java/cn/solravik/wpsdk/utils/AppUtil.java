/*
 * Small Context helpers: converting dp to pixels, loading the app's own icon, and reading a string
 * resource by id.
 */
package cn.solravik.wpsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class AppUtil {

	public static int dpToPx(Context ctx, int dp) {
		float density = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel; e.g. 10 dp at density 1.5 gives
		// 15.5, cast to 15.
		return (int) ((dp * density) + 0.5f);
	}

	public static Drawable getAppIcon(Context ctx) {
		Drawable appIcon = null;
		try {
			PackageManager pm = ctx.getPackageManager();
			appIcon = pm.getApplicationInfo(ctx.getPackageName(), 0).loadIcon(pm);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Null when the app's own package info cannot be found.
		return appIcon;
	}

	public static String getStringRes(Context ctx, int id) {
		return ctx.getResources().getString(id);
	}
}
