/*
 * Shows or hides a layout as an account field gains or loses focus. Losing focus makes it
 * INVISIBLE, which keeps its space, and gaining focus shows it only if the field holds text.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class ClearAccountFocusListener implements View.OnFocusChangeListener {
    final SDKActivity activity;
    final LinearLayout layout;
    final EditText editText;

    ClearAccountFocusListener(SDKActivity activity, LinearLayout layout, EditText editText) {
        this.activity = activity;
        this.layout = layout;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            layout.setVisibility(View.INVISIBLE);
        } else {
            String text = editText.getText().toString();
            // If the field is empty when it gains focus, the layout keeps whatever visibility it
            // had.
            if (!TextUtils.isEmpty(text)) {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
