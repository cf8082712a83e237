/*
 * Click handler that puts SDKActivity on step 100, as BackToLoginStyleListener also does.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class ChooseOtherLoginListener implements View.OnClickListener {
    ChooseOtherLoginListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showStep(100);
    }

    private final SDKActivity activity;
}
