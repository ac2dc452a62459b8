package com.hs.yjseller.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows an ID card number in its groups, area 6, birth date 8, rest 4, spaced: "110101 19900101 123X". The
 * spaces are only for reading; the callers strip them before use.
 */
public class IDSeparatedTextWatcher implements TextWatcher {
    private static final int[] GROUPS = {6, 8};
    private final EditText editText;

    public IDSeparatedTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        for (int group : GROUPS) {
            if (digits.length() <= index + group) {
                break;
            }
            formatted.append(digits, index, index + group).append(' ');
            index += group;
        }
        formatted.append(digits.substring(index));
        if (!formatted.toString().equals(s.toString())) {
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
    }
}
