package cn.solravik.wpsdk.ui;

import android.view.View;

/**
 * Click handler with an empty onClick. Setting it on a view makes the view take taps and do
 * nothing.
 */
final class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
    }

    private final SDKActivity activity;
}
