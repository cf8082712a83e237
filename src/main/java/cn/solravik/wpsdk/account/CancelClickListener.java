/*
 * Cancel-button handler for the delete-confirmation dialog: it only dismisses the dialog, so no
 * deletion reaches the adapter's listener.
 */
package cn.solravik.wpsdk.account;

import android.view.View;

import cn.solravik.wpsdk.dialog.ConfirmDialog;

// cancel button onclick listener
final class CancelClickListener implements View.OnClickListener {

    final DeleteClickListener owner;
    final ConfirmDialog dialog;

    CancelClickListener(DeleteClickListener owner,ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
