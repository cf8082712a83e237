/*
 * Handles the reply to a verification-code request. When the JSON has rs 0, it starts the
 * countdown by posting the activity's countdownRunnable to its handler and shows a success toast.
 * Network failures and parse errors are only logged. A nonzero rs does nothing. In all those cases
 * the countdown is not started.
 */
package cn.solravik.wpsdk.ui;

import org.json.JSONObject;

import cn.solravik.wpsdk.net.HttpCallback;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;

final class SendCodeCallback implements HttpCallback {
    SendCodeCallback(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public final void onFailure(final String message) {
        Logger.error("send code failure!, message = " + message);
    }

    @Override
	public final void onSuccess(final String content) {
        Logger.info("send code content = " + content);
        try {
            if (new JSONObject(content).getInt("rs") == 0) {
                // The post has no delay, so the first tick runs at once. It disables the code view
                // and shows the starting seconds.
                this.activity.handler.post(this.activity.countdownRunnable);
                ToastUtil.showToast(this.activity, AppUtil.getStringRes(this.activity, ResourceUtil.getStringId(this.activity, "code_send_success")));
            }
        }
        catch (Exception ex) {
            Logger.error("error = " + ex.getMessage());
        }
    }

    private final SDKActivity activity;
}
