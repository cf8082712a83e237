/*
 * Shows or hides a panel as the view it is attached to gains or loses focus. Losing focus makes
 * the panel INVISIBLE, which keeps its layout space. Gaining focus shows the panel only when the
 * watched input holds text.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class FocusVisibilityListener implements View.OnFocusChangeListener {
    FocusVisibilityListener(final SDKActivity activity, final LinearLayout panel, final EditText input) {
        super();
        this.activity = activity;
        this.panel = panel;
        this.input = input;
    }

    @Override
    public final void onFocusChange(final View view, final boolean focused) {
        if (!focused) {
            this.panel.setVisibility(View.INVISIBLE);
            return;
        }
        // Gaining focus while the input is empty leaves the panel as it was, which is hidden after
        // an earlier blur.
        if (TextUtils.isEmpty(this.input.getText())) {
            return;
        }
        this.panel.setVisibility(View.VISIBLE);
    }

    private final SDKActivity activity;
    private final LinearLayout panel;
    private final EditText input;
}
