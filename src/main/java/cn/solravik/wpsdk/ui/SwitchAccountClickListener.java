package cn.solravik.wpsdk.ui;

import android.view.View;

final class SwitchAccountClickListener implements View.OnClickListener {
    SwitchAccountClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.relogin();
    }

    private final SDKActivity activity;
}
