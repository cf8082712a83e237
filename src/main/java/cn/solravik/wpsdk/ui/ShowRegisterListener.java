/*
 * Click handler that shows step 103 of SDKActivity.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class ShowRegisterListener implements View.OnClickListener {
    final SDKActivity activity;

    ShowRegisterListener(SDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showStep(103);
    }
}
