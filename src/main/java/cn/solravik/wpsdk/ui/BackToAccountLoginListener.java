/*
 * Click handler that returns SDKActivity to step 102, the same step ShowAccountLoginListener
 * shows.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class BackToAccountLoginListener implements View.OnClickListener {
    BackToAccountLoginListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showStep(102);
    }

    private final SDKActivity activity;
}
