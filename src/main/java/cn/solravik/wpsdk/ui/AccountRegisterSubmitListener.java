/*
 * Handles a register submit. It trims the account and password inputs and stops if
 * ValidateUtil.validateLogin refuses them. Otherwise it calls SDKActivity.register with the pair,
 * two nulls and AccountType.TYPE_ACCOUNT_PHONE.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class AccountRegisterSubmitListener implements View.OnClickListener {
    AccountRegisterSubmitListener(final SDKActivity activity, final EditText accountInput, final EditText passwordInput) {
        super();
        this.activity = activity;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public final void onClick(final View view) {
        final String username = this.accountInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();
        // validateLogin toasts only the first fault it finds and returns false, so nothing is sent
        // and the inputs stay as typed.
        if (!ValidateUtil.validateLogin(this.activity, username, password)) {
            return;
        }
        SDKActivity.register(this.activity, username, password, null, null, AccountType.TYPE_ACCOUNT_PHONE);
    }

    private final SDKActivity activity;
    private final EditText accountInput;
    private final EditText passwordInput;
}
