/*
 * Clear handler for an EditText. On click it empties the input if it holds any text, and it does
 * nothing when the input is already empty.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {
    ClearTextClickListener(final SDKActivity activity, final EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(final View view) {
        // Skipping setText on an empty field avoids running any attached text watchers for no
        // change.
        if (TextUtils.isEmpty(this.input.getText().toString())) {
            return;
        }
        this.input.setText("");
    }

    private final SDKActivity activity;
    private final EditText input;
}
