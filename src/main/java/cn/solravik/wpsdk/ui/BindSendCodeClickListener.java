/*
 * Sends a verification code for the trimmed phone number in a bind form. validatePhone toasts and
 * stops on an empty or malformed number; otherwise SDKActivity.sendVerifyCode runs.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.utils.ValidateUtil;

final class BindSendCodeClickListener implements View.OnClickListener {
    BindSendCodeClickListener(final SDKActivity activity, final EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(final View view) {
        final String phone = this.input.getText().toString().trim();
        if (!ValidateUtil.validatePhone(this.activity, phone)) {
            return;
        }
        SDKActivity.sendVerifyCode(this.activity, phone);
    }

    private final SDKActivity activity;
    private final EditText input;
}
