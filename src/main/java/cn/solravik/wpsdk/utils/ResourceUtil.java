/*
 * Resolves resource ids by name in the app's own package for layouts, views, drawables, strings,
 * colors, styles and animations. Each getter asks getIdentifier for one resource type; since
 * getIdentifier returns 0 for an unknown name, any 0 goes to throwNotFound, so callers get either
 * a real id or an exception.
 */
package cn.solravik.wpsdk.utils;

import android.content.Context;

public final class ResourceUtil {

	public static int getLayoutId(Context ctx, String name) {
		int i = ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}

	/**
	 * Logs through Logger, visible only in debug mode, then always throws a RuntimeException
	 * naming the resource, so no getter returns 0.
	 */
	private static void throwNotFound(String name) {
		Logger.error("资源文件:" + name + "读取不到！");
		throw new RuntimeException("资源文件:" + name + "读取不到！");
	}

	public static int getViewId(Context ctx, String name) {
		int i = ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}

	public static int getDrawableId(Context ctx, String name) {
		int i = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}

	public static int getStringId(Context ctx, String name) {
		// ValidateUtil reads its toast messages through this getter, so a missing string name
		// there throws instead of showing a toast.
		int i = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}

	public static int getColorId(Context ctx, String name) {
		int i = ctx.getResources().getIdentifier(name, "color", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}

	public static int getStyleId(Context ctx, String name) {
		int i = ctx.getResources().getIdentifier(name, "style", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}

	public static int getAnimId(Context ctx, String name) {
		int i = ctx.getResources().getIdentifier(name, "anim", ctx.getPackageName());
		if (i == 0) {
			throwNotFound(name);
		}
		return i;
	}
}
