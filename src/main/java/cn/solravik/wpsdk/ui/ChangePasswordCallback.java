/*
 * Handles the server reply to a password change. When the JSON reply has rs 0, it closes the
 * dialog. It then writes the new password into the local UserDatabase record of the logged-in
 * user. The success toast appears only if that update returns true. A network failure is only
 * logged, and a nonzero rs or any exception is ignored, so the dialog stays open.
 */
package cn.solravik.wpsdk.ui;

import org.json.JSONObject;

import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.database.UserDatabase;
import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.net.HttpCallback;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;

final class ChangePasswordCallback implements HttpCallback {
    ChangePasswordCallback(final SDKActivity activity, final ConfirmDialog dialog, final String newPassword) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        // Kept so the local record can be updated after the server confirms the change.
        this.newPassword = newPassword;
    }

    @Override
	public final void onFailure(final String message) {
        Logger.error("Register failure!,message = " + message);
    }

    @Override
	public final void onSuccess(final String content) {
        Logger.info("content = " + content);
        try {
            final JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getInt("rs") == 0) {
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                // getLoginUser() must return a user here. A null would throw a
                // NullPointerException that the catch below swallows, after the dialog has already
                // closed. The toast also depends on updateField returning true.
                if (UserDatabase.getInstance(this.activity).updateField(SDKManager.getLoginUser().getUsername(), "password", this.newPassword)) {
                    ToastUtil.showToast(this.activity, AppUtil.getStringRes(this.activity, ResourceUtil.getStringId(this.activity, "account_pass_modify_success")));
                }
            }
        }
        catch (Exception ex) {}
    }

    private final SDKActivity activity;
    private final ConfirmDialog dialog;
    private final String newPassword;
}
