package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class PhoneLoginSubmitListener implements View.OnClickListener {
    PhoneLoginSubmitListener(final SDKActivity activity, final EditText phoneInput, final EditText passwordInput) {
        super();
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public final void onClick(final View view) {
        final String s = this.phoneInput.getText().toString().trim();
        String s2 = this.passwordInput.getText().toString().trim();
        if (!ValidateUtil.validateLogin(this.activity, s, s2)) {
            return;
        }
        SDKActivity.register(this.activity, s, s2, null, null, AccountType.TYPE_ACCOUNT_PHONE);
    }

    private final SDKActivity activity;
    private final EditText phoneInput;
    private final EditText passwordInput;
}
