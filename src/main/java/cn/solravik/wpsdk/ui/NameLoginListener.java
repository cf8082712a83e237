/*
 * Handles the username-password login button. Both fields are trimmed, and an empty username or
 * password shows the matching hint string as a toast; otherwise login starts with
 * TYPE_ACCOUNT_SOLRAVIK.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;

final class NameLoginListener implements View.OnClickListener {
    final SDKActivity activity;
    final EditText usernameField;
    final EditText passwordField;

    NameLoginListener(SDKActivity activity, EditText usernameField, EditText passwordField) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View v) {
        // Trimming means input of only spaces counts as empty, and leading or trailing spaces are
        // never sent to login.
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // The username is checked first, so when both fields are empty only the username hint
        // appears.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(activity, AppUtil.getStringRes(
                    activity, ResourceUtil.getStringId(activity, "username_hint")));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(activity, AppUtil.getStringRes(
                    activity, ResourceUtil.getStringId(activity, "password_hint")));
        } else {
            SDKActivity.login(activity, username, password, AccountType.TYPE_ACCOUNT_SOLRAVIK);
        }
    }
}
