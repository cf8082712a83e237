/*
 * Runnable that opens SDKActivity with tag_ui 600; SDKManager.login posts it to the UI thread
 * through runOnUiThread.
 */
package cn.solravik.wpsdk.core;

import android.app.Activity;
import android.content.Intent;

import cn.solravik.wpsdk.ui.SDKActivity;

final class LoginRunnable implements Runnable {
    final Activity activity;

    LoginRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, SDKActivity.class);
        intent.putExtra("tag_ui", 600);

        activity.startActivity(intent);
    }
}
