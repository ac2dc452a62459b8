package com.hs.yjseller.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed number within minValue..maxValue, stores it as the current value and updates
 * the arrows. An empty field is left as it is while the user types.
 */
class NumberIncreaseTextWatcher implements TextWatcher {
	final NumberIncreaseView view;

	NumberIncreaseTextWatcher(NumberIncreaseView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			return;
		}
		int value;
		try {
			value = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			value = view.maxValue;
		}
		value = Math.max(view.minValue, Math.min(view.maxValue, value));
		view.currentValue = value;
		if (!s.toString().equals(String.valueOf(value))) {
			view.numberTxt.setText(String.valueOf(value));
			view.numberTxt.setSelection(view.numberTxt.getText().length());
		}
		view.changeButtonBackGround();
	}
}
