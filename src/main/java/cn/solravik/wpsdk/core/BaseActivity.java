/*
 * Base activity that keeps the screen in landscape, setting it at creation and again after every
 * configuration change, and finds dialog views by resource name.
 */
package cn.solravik.wpsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.solravik.wpsdk.utils.ResourceUtil;

public class BaseActivity extends Activity {

	/**
	 * Takes the id that ResourceUtil.getViewId gives for v_name, with this activity as context,
	 * and searches the dialog's views for it.
	 */
	public final View findDialogView(Dialog dialog, String v_name) {
		int vId = ResourceUtil.getViewId(this, v_name);
		return dialog.findViewById(vId);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
