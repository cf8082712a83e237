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
        final String trim = this.oldPasswordInput.getText().toString().trim();
        if (!ValidateUtil.validatePassword(this.activity, trim)) {
            return;
        }
        final String trim2 = this.newPasswordInput.getText().toString().trim();
        if (!ValidateUtil.validatePassword(this.activity, trim2)) {
            return;
        }
        SDKActivity.changePassword(this.activity, trim, trim2, this.dialog);
    }

    private final SDKActivity activity;
    private final EditText oldPasswordInput;
    private final EditText newPasswordInput;
    private final ConfirmDialog dialog;
}
