/*
 * Groups a phone number as it is typed. afterTextChanged strips spaces, keeps the first 11
 * characters and puts a space before the 4th and 8th. The formatting flag makes the nested
 * afterTextChanged, which the replace call itself fires, return at once.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Phone number field that groups the digits as "138 1234 5678" while typing (callers strip the
 * spaces).
 */
public class TelEditText extends EditText implements TextWatcher {
    private boolean formatting;

    public TelEditText(Context context) {
        this(context, null);
    }

    public TelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed; e.g. "1381234567" becomes "138 1234 567", and a twelfth digit
        // is dropped.
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length() && i < 11; i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Replacing only when the text differs avoids editing the field again once it is already
        // formatted.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
