/*
 * Click handler that shows step 102 of SDKActivity, like BackToAccountLoginListener.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class ShowAccountLoginListener implements View.OnClickListener {
    final SDKActivity activity;

    ShowAccountLoginListener(SDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showStep(102);
    }
}
