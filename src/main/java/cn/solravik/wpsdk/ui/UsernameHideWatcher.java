/*
 * Text watcher that makes a layout visible while the edited text has at least one character. It
 * sets the layout INVISIBLE when the text is empty, keeping its space reserved so surrounding
 * views stay put.
 */
package cn.solravik.wpsdk.ui;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import cn.solravik.wpsdk.listener.SimpleTextWatcher;

final class UsernameHideWatcher extends SimpleTextWatcher {
    final SDKActivity activity;
    final LinearLayout layout;

    UsernameHideWatcher(SDKActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAfterTextChanged(Editable s) {
        if (s.length() > 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
