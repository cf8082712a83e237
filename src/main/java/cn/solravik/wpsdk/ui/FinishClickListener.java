package cn.solravik.wpsdk.ui;

import android.view.View;

/**
 * Click handler that closes the SDKActivity by calling finish and does nothing more.
 */
final class FinishClickListener implements View.OnClickListener {
    FinishClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }

    private final SDKActivity activity;
}
