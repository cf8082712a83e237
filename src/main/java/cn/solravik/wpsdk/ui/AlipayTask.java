/*
 * Runs an Alipay SDK payment off the main thread and reports the outcome to the SDKActivity.
 * doInBackground calls PayTask.payV2 with the order string passed to execute. onPostExecute, on
 * the main thread, reads resultStatus from the returned map. It reports "9000" as CODE_PAY_SUCCESS
 * and anything else as CODE_PAY_FAIL, including a null map.
 */
package cn.solravik.wpsdk.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.WCode;

final class AlipayTask extends AsyncTask {
    public AlipayTask(final SDKActivity activity, final Activity payActivity, final String payInfo) {
        super();
        this.activity = activity;
        this.payActivity = payActivity;
        this.payInfo = payInfo;
    }

    @Override
	protected final Object doInBackground(final Object[] args) {
        final PayTask payTask = new PayTask(this.payActivity);
        // The order string is the first execute argument, not the payInfo field, and the argument
        // array must be a String array or the cast throws. The true flag asks the Alipay SDK to
        // show its own loading view.
        return payTask.payV2(((String[])args)[0], true);
    }

    @Override
	protected final void onPostExecute(final Object result) {
        final Map map = (Map) result;
        super.onPostExecute(map);
        boolean paid = false;
        if (map != null) {
            final String resultStatus = (String)map.get("resultStatus");
            Logger.error("resultStatus=" + resultStatus);
            // TextUtils.equals tolerates null, so a missing resultStatus counts as failure. In
            // both branches payInfo is passed as the message.
            paid = TextUtils.equals(resultStatus, "9000");
        }
        if (paid) {
            SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_SUCCESS, this.payInfo);
        } else {
            SDKActivity.notifyPayResult(this.activity, WCode.CODE_PAY_FAIL, this.payInfo);
        }
    }

    private final SDKActivity activity;
    /**
     * Passed as the message to notifyPayResult, not used to start the payment.
     */
    private Activity payActivity;
    private String payInfo;
}
