/*
 * After each edit, shows the panel when the text is non-empty and makes it INVISIBLE when the text
 * is empty. INVISIBLE keeps its space, so the layout does not shift. This is the same rule
 * FocusVisibilityListener applies when focus changes.
 */
package cn.solravik.wpsdk.ui;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import cn.solravik.wpsdk.listener.SimpleTextWatcher;

final class InputLengthWatcher extends SimpleTextWatcher {
    InputLengthWatcher(final SDKActivity activity, final LinearLayout panel) {
        super();
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void afterTextChanged(final Editable editableText) {
        if (editableText.length() > 0) {
            this.panel.setVisibility(View.VISIBLE);
            return;
        }
        this.panel.setVisibility(View.INVISIBLE);
    }

    private final SDKActivity activity;
    private final LinearLayout panel;
}
