package com.hs.yjseller.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a money or rate field to a number with at most two decimals and not above max (100 by default, a
 * percentage): a leading "." becomes "0.", extra decimals are cut, a larger value is replaced by max. After each
 * change the listener, if any, is told.
 */
public class CommissionTextWatcher implements TextWatcher {
    private static final int DEFAULT_MAX = 100;
    private final EditText editText;
    private final int max;
    private final onCommissionChangeListener listener;

    public CommissionTextWatcher(EditText editText, onCommissionChangeListener listener) {
        this(editText, DEFAULT_MAX, listener);
    }

    public CommissionTextWatcher(EditText editText, int max, onCommissionChangeListener listener) {
        this.editText = editText;
        this.max = max;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        try {
            if (fixed.length() > 0 && Double.parseDouble(fixed) > max) {
                fixed = String.valueOf(max);
            }
        } catch (NumberFormatException e) {
            fixed = "";
        }
        if (!fixed.equals(text)) {
            // Setting the text calls this watcher again with the fixed value, which then tells the listener.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
            return;
        }
        if (listener != null) {
            listener.dealCommissionChange();
        }
    }

    public static abstract class onCommissionChangeListener {
        protected abstract void dealCommissionChange();
    }
}
