/*
 * Does the same check and call as BindSendCodeClickListener. The trimmed phone must pass
 * validatePhone, which toasts its fault, before SDKActivity.sendVerifyCode is called.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.utils.ValidateUtil;

final class RegisterSendCodeListener implements View.OnClickListener {
    final SDKActivity activity;
    final EditText input;

    RegisterSendCodeListener(SDKActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        String phone = input.getText().toString().trim();

        if (ValidateUtil.validatePhone(activity, phone)) {
            SDKActivity.sendVerifyCode(activity, phone);
        }
    }
}
