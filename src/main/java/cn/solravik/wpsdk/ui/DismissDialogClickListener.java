package cn.solravik.wpsdk.ui;

import android.view.View;

import cn.solravik.wpsdk.dialog.ConfirmDialog;

/**
 * Click handler that only closes the ConfirmDialog it holds. Unlike PayCancelClickListener, it
 * reports no result.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    DismissDialogClickListener(final SDKActivity activity, final ConfirmDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

    private final SDKActivity activity;
    private final ConfirmDialog dialog;
}
