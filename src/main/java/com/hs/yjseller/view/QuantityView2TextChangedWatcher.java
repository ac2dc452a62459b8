package com.hs.yjseller.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the number to the view's text watcher listener, if one is set.
 */
class QuantityView2TextChangedWatcher implements TextWatcher {
    final QuantityView2 view;

    QuantityView2TextChangedWatcher(QuantityView2 view) {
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
