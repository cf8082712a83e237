/*
 * Cancel handler for the payment dialog. It closes the dialog and reports CODE_PAY_CANCEL through
 * SDKActivity.notifyPayResult, with the order's other_param as the message.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.utils.WCode;

final class PayCancelClickListener implements View.OnClickListener {
    PayCancelClickListener(final SDKActivity activity, final ConfirmDialog dialog, final PayParams params) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        // params must not be null, or getOther_param throws after the dialog is already closed.
        SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_CANCEL, this.params.getOther_param());
    }

    private final SDKActivity activity;
    private final PayParams params;
    private final ConfirmDialog dialog;
}
