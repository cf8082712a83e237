/*
 * Reads the old and new passwords from two inputs and trims each one. Each is checked with
 * ValidateUtil.validatePassword, and the old one is checked first. Only when both pass does it
 * hand them, with the dialog, to SDKActivity.changePassword, which uses ChangePasswordCallback for
 * the reply.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class ChangePasswordClickListener implements View.OnClickListener {
    ChangePasswordClickListener(final SDKActivity activity, final EditText oldPasswordInput, final EditText newPasswordInput, final ConfirmDialog dialog) {
        super();
        this.activity = activity;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final String oldPassword = this.oldPasswordInput.getText().toString().trim();
        // When the check fails, the click ends here and no request is sent. The new password is
        // not read.
        if (!ValidateUtil.validatePassword(this.activity, oldPassword)) {
            return;
        }
        // Because of trim, an input of "  abc123 " is validated and sent as "abc123".
        final String newPassword = this.newPasswordInput.getText().toString().trim();
        if (!ValidateUtil.validatePassword(this.activity, newPassword)) {
            return;
        }
        SDKActivity.changePassword(this.activity, oldPassword, newPassword, this.dialog);
    }

    private final SDKActivity activity;
    private final EditText oldPasswordInput;
    private final EditText newPasswordInput;
    private final ConfirmDialog dialog;
}
