package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class RegisterClickListener implements View.OnClickListener {
    RegisterClickListener(final SDKActivity activity, final EditText accountInput, final EditText passwordInput, final EditText codeInput, final ConfirmDialog dialog) {
        super();
        this.activity = activity;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final String string = this.accountInput.getText().toString();
        final String string2 = this.passwordInput.getText().toString();
        final String string3 = this.codeInput.getText().toString();
        if (ValidateUtil.isPhoneNumber(string) && TextUtils.isEmpty(string3)) {
            ToastUtil.showToast(this.activity, AppUtil.getStringRes(this.activity, ResourceUtil.getStringId(this.activity, "register_input_code_tip")));
            return;
        }
        SDKActivity.bindAccount(this.activity, string, string2, string3, this.dialog);
    }

    private final SDKActivity activity;
    private final EditText accountInput;
    private final EditText passwordInput;
    private final EditText codeInput;
    private final ConfirmDialog dialog;
}
