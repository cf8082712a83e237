/*
 * Runnable posted by SDKManager.userCenter that opens SDKActivity with tag_ui 700 when the user is
 * logged in, and otherwise with 600, the value login sends.
 */
package cn.solravik.wpsdk.core;

import android.app.Activity;
import android.content.Intent;

import cn.solravik.wpsdk.ui.SDKActivity;

final class UserCenterRunnable implements Runnable {
    final Activity activity;

    UserCenterRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Checked when the runnable runs on the UI thread, not when it was posted.
        boolean login = WPGameSDK.getInstance().isLogin();

        Intent intent = new Intent(activity, SDKActivity.class);
        if (login) {
            intent.putExtra("tag_ui", 700);
        } else {
            intent.putExtra("tag_ui", 600);
        }

        activity.startActivity(intent);
    }
}
