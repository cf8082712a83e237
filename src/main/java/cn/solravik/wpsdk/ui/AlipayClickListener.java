/*
 * Click handler for the Alipay choice in a payment ConfirmDialog. It closes the dialog, then asks
 * the SDKActivity to start payment for the given pay activity and parameters with
 * PayMethod.METHOD_ALIPAY. WeixinPayClickListener follows the same steps with the Weixin method.
 */
package cn.solravik.wpsdk.ui;

import android.app.Activity;
import android.view.View;

import cn.solravik.wpsdk.bean.PayMethod;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.dialog.ConfirmDialog;

final class AlipayClickListener implements View.OnClickListener {
    AlipayClickListener(final SDKActivity activity, final ConfirmDialog dialog, final Activity payActivity, final PayParams params) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.payActivity = payActivity;
        this.params = params;
    }

    @Override
    public final void onClick(final View view) {
        // The dialog is closed before startPay, so the order flow begins with the dialog already
        // gone.
        this.dialog.dismiss();
        this.activity.startPay(this.payActivity, this.params, PayMethod.METHOD_ALIPAY);
    }

    private final SDKActivity activity;
    private final ConfirmDialog dialog;
    private final Activity payActivity;
    private final PayParams params;
}
