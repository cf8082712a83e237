/*
 * Click handler that resets the given EditText to empty text when the field currently holds
 * something.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class ClearTextOnClickListener implements View.OnClickListener {
    final SDKActivity activity;
    final EditText editText;

    ClearTextOnClickListener(SDKActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        String usernameInput = editText.getText().toString();

        // Only a non-empty field is reset, which keeps text watchers from firing when there is
        // nothing to clear.
        if (!TextUtils.isEmpty(usernameInput)) {
            editText.setText("");
        }
    }
}
