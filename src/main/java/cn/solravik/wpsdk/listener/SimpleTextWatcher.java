package cn.solravik.wpsdk.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks. Subclasses override afterTextChanged, or onAfterTextChanged,
 * which afterTextChanged hands on to.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		onAfterTextChanged(s);
	}

	public void onAfterTextChanged(Editable s) {
	}
}
