/*
 * Handles the server's order-creation reply and sends it to a payment channel. On rs 0 it closes
 * the loading dialog. For Alipay it then starts the pay task with the reply's key as the order
 * string. For Weixin it sends a pay request built from the whole JSON reply. A nonzero rs, a
 * network failure or any exception closes the dialog and reports CODE_PAY_FAIL with other_param.
 */
package cn.solravik.wpsdk.ui;

import android.app.Activity;

import org.json.JSONObject;

import cn.solravik.wpsdk.bean.PayMethod;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.dialog.LoadingDialog;
import cn.solravik.wpsdk.net.HttpCallback;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.WCode;

final class PayOrderCallback implements HttpCallback {
    PayOrderCallback(final SDKActivity activity, final LoadingDialog loadingDialog, final PayParams params, final PayMethod payMethod, final Activity payActivity) {
        super();
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.params = params;
        this.payMethod = payMethod;
        this.payActivity = payActivity;
    }

    @Override
	public final void onFailure(final String message) {
        Logger.error("===获取订单号失败===" + message);
        this.loadingDialog.dismiss();
        SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_FAIL, this.params.getOther_param());
    }

    @Override
	public final void onSuccess(final String content) {
        try {
            final JSONObject jsonObject = new JSONObject(content);
            // With rs 0 and a method other than Alipay or Weixin, the dialog closes and no result
            // is reported.
            if (jsonObject.getInt("rs") == 0) {
                this.loadingDialog.dismiss();
                Logger.info("下单成功,订单信息：" + content);
                if (this.payMethod == PayMethod.METHOD_ALIPAY) {
                    // The reply's key field is the Alipay order string, and other_param is passed
                    // along with it. A missing key throws and lands in the catch below.
                    SDKActivity.executePayTask(this.activity, this.payActivity, jsonObject.getString("key"), this.params.getOther_param());
                    return;
                }
                if (this.payMethod == PayMethod.METHOD_WEIXIN) {
                    // No result is reported here. For Weixin, WxPayReceiver reports it when the
                    // pay broadcast arrives.
                    SDKActivity.sendWeixinPayRequest(this.payActivity, jsonObject);
                    return;
                }
            } else {
                this.loadingDialog.dismiss();
                SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_FAIL, this.params.getOther_param());
            }
        }
        catch (Exception ex) {
            // This also catches errors from the pay calls after the dialog was dismissed. Calling
            // Dialog.dismiss again on a closed dialog has no further effect.
            Logger.error("==error = " + ex.getMessage());
            this.loadingDialog.dismiss();
            SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_FAIL, this.params.getOther_param());
        }
    }

    private final SDKActivity activity;
    private final LoadingDialog loadingDialog;
    private final PayParams params;
    private final PayMethod payMethod;
    private final Activity payActivity;
}
