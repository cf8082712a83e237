package cn.solravik.wpsdk.ui;

import android.view.View;

final class ActionRelayClickListener implements View.OnClickListener {
    ActionRelayClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SDKActivity.showBindAccountDialog(this.activity);
    }

    private final SDKActivity activity;
}
