/*
 * Click handler that empties the given EditText when it holds any text.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class ClearEditTextOnClickListener implements View.OnClickListener {
    final SDKActivity activity;
    final EditText editText;

    ClearEditTextOnClickListener(SDKActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        String text = editText.getText().toString();
        // Skipping setText on an already empty field avoids firing the field's text watchers for a
        // change that would alter nothing.
        if (!TextUtils.isEmpty(text)) {
            editText.setText("");
        }
    }
}
