/*
 * Confirm-button handler for the delete-confirmation dialog: it closes the dialog, then reports
 * the deleted row's position through the adapter's listener.
 */
package cn.solravik.wpsdk.account;

import android.view.View;

import cn.solravik.wpsdk.dialog.ConfirmDialog;

// confirm button onclick listener
final class ConfirmClickListener implements View.OnClickListener {

    final DeleteClickListener owner;
    final ConfirmDialog dialog;

    ConfirmClickListener(DeleteClickListener owner,ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The listener may be null, in which case nothing is reported.
        if (owner.adapter.listener != null) {
            owner.adapter.listener.onAccountDeleted(owner.position);
        }
    }
}
