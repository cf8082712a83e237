/*
 * Click handler that asks SDKActivity to show its modify-password dialog for the held activity.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

final class ShowModifyPasswordListener implements View.OnClickListener {
    ShowModifyPasswordListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SDKActivity.showModifyPasswordDialog(this.activity);
    }

    private final SDKActivity activity;
}
