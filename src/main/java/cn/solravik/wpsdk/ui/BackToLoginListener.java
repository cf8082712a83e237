package cn.solravik.wpsdk.ui;

import android.view.View;

final class BackToLoginListener implements View.OnClickListener {
    final SDKActivity activity;

    BackToLoginListener(SDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showStep(102);
    }
}
