/*
 * Click handler that moves the activity to step 102 through showStep, with no other state change.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class SwitchToLoginListener implements View.OnClickListener {
    final SDKActivity activity;

    SwitchToLoginListener(SDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showStep(102);
    }
}
