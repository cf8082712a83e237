package cn.solravik.wpsdk.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtil {

	/**
	 * One Toast is reused, so a new message replaces the one on screen. It keeps the application
	 * Context of the first call, so no activity is kept.
	 */
	private static Toast toast = null;

	public static void showToast(Context ctx, String message) {
		if (null == toast) {
			toast = Toast.makeText(ctx.getApplicationContext(), message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
