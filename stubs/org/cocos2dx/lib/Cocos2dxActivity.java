/*
 * Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib, not available here). There is no
 * GL thread without the engine, so runOnGLThread runs its work on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
