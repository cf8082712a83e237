/*
 * Handles the phone-registration submit. The phone number and password are trimmed and checked by
 * ValidateUtil, and the verification code must be non-empty. Only then is register called, with
 * the phone number serving as both username and phone.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class RegisterSubmitListener implements View.OnClickListener {
    final SDKActivity activity;
    final EditText phoneField;
    final EditText passwordField;
    final EditText codeField;

    RegisterSubmitListener(SDKActivity activity, EditText phoneField, EditText passwordField, EditText codeField) {
        this.activity = activity;
        this.phoneField = phoneField;
        this.passwordField = passwordField;
        this.codeField = codeField;
    }

    @Override
    public final void onClick(View v) {
        String phone = phoneField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // A failed check returns without a message of its own. The phone is checked first, and
        // because of short-circuit evaluation the password is checked only when the phone passes.
        if (!ValidateUtil.validatePhone(activity, phone) ||
                !ValidateUtil.validatePassword(activity, password)) {
            return;
        }

        String vCode = codeField.getText().toString().trim();
        // The code is read and checked only after the phone and password pass, so an empty code
        // shows its tip only for otherwise valid input.
        if (TextUtils.isEmpty(vCode)) {
            ToastUtil.showToast(activity, AppUtil.getStringRes(
                    activity, ResourceUtil.getStringId(activity, "register_input_code_tip")));
            return;
        }

        SDKActivity.register(activity, phone, password, phone, vCode, AccountType.TYPE_ACCOUNT_PHONE);
    }
}
