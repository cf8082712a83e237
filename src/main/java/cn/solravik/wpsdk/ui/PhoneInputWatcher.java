/*
 * Shows the panel only while the input text passes ValidateUtil.isPhoneNumber. Otherwise it hides
 * the panel with GONE, so the panel takes no layout space at all until a valid number is entered.
 */
package cn.solravik.wpsdk.ui;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import cn.solravik.wpsdk.listener.SimpleTextWatcher;
import cn.solravik.wpsdk.utils.ValidateUtil;

final class PhoneInputWatcher extends SimpleTextWatcher {
    PhoneInputWatcher(final SDKActivity activity, final LinearLayout panel) {
        super();
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void afterTextChanged(final Editable editableText) {
        if (ValidateUtil.isPhoneNumber(editableText.toString())) {
            this.panel.setVisibility(View.VISIBLE);
            return;
        }
        this.panel.setVisibility(View.GONE);
    }

    private final SDKActivity activity;
    private final LinearLayout panel;
}
