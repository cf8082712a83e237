/*
 * Submit handler for a bind-account form. It reads the name, password and code without trimming
 * them and asks for a code only when the name is a phone number. It then hands all three, with the
 * dialog, to SDKActivity.bindAccount.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class BindAccountClickListener implements View.OnClickListener {
    BindAccountClickListener(final SDKActivity activity, final EditText accountInput, final EditText passwordInput, final EditText codeInput, final ConfirmDialog dialog) {
        super();
        this.activity = activity;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final String username = this.accountInput.getText().toString();
        final String password = this.passwordInput.getText().toString();
        final String code = this.codeInput.getText().toString();
        // A name that is not a phone number goes on even with an empty code. For a phone number
        // with no code, the register_input_code_tip string is toasted and bindAccount is not
        // called.
        if (ValidateUtil.isPhoneNumber(username) && TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this.activity, AppUtil.getStringRes(this.activity, ResourceUtil.getStringId(this.activity, "register_input_code_tip")));
            return;
        }
        SDKActivity.bindAccount(this.activity, username, password, code, this.dialog);
    }

    private final SDKActivity activity;
    private final EditText accountInput;
    private final EditText passwordInput;
    private final EditText codeInput;
    private final ConfirmDialog dialog;
}
