/*
 * Delete handler for one row: it opens a confirmation dialog and wires its cancel and confirm
 * buttons. It hands them this object so that confirm can reach the adapter and the row position.
 */
package cn.solravik.wpsdk.account;

import android.view.View;
import android.widget.Button;

import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.utils.ResourceUtil;

// account delete onclick listener
final class DeleteClickListener implements View.OnClickListener {

    final int position;
    final AccountListAdapter adapter;

    DeleteClickListener(AccountListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDialog confirmDialog = new ConfirmDialog(adapter.context, "solravik_dialog_tip");
        confirmDialog.show();
        // Dialog.onCreate runs inside the first show(), so the buttons are looked up only after
        // that call.
        Button cancelButton = confirmDialog.findViewById(ResourceUtil.getViewId(adapter.context, "bt_cancel"));
        Button confirmButton = confirmDialog.findViewById(ResourceUtil.getViewId(adapter.context, "bt_confirm"));
        cancelButton.setOnClickListener(new CancelClickListener(this,confirmDialog));
        confirmButton.setOnClickListener(new ConfirmClickListener(this,confirmDialog));
    }
}
