package cn.solravik.wpsdk.ui;

import android.view.View;

/**
 * Click handler that only forwards to SDKActivity.toggleAccountPopup for its activity. All the
 * popup handling happens in that method.
 */
final class SwitchAccountClickListener implements View.OnClickListener {
    SwitchAccountClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SDKActivity.toggleAccountPopup(this.activity);
    }

    private final SDKActivity activity;
}
