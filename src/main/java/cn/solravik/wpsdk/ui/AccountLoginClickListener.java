package cn.solravik.wpsdk.ui;

import android.view.View;
import android.widget.EditText;

import cn.solravik.wpsdk.utils.ValidateUtil;

final class AccountLoginClickListener implements View.OnClickListener {
    AccountLoginClickListener(final SDKActivity activity, final EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(final View view) {
        final String trim = this.input.getText().toString().trim();
        if (!ValidateUtil.validatePhone(this.activity, trim)) {
            return;
        }
        SDKActivity.sendVerifyCode(this.activity, trim);
    }

    private final SDKActivity activity;
    private final EditText input;
}
