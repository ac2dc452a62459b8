package com.hs.yjseller.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the number to the view's text watcher listener, if one is set.
 */
class QuantityTextChangedWatcher implements TextWatcher {
    final QuantityView view;

    QuantityTextChangedWatcher(QuantityView view) {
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
        if (view.onTextWatcherListener != null) {
            view.onTextWatcherListener.afterTextChanged(s.toString());
        }
    }
}
