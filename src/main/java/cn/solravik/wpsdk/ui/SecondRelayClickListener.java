package cn.solravik.wpsdk.ui;

import android.view.View;

final class SecondRelayClickListener implements View.OnClickListener {
    SecondRelayClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SDKActivity.showModifyPasswordDialog(this.activity);
    }

    private final SDKActivity activity;
}
