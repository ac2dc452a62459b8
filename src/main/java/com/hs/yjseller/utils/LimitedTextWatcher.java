/*
 * The constructor does not register itself with editText, so the cap and counter only work once
 * this watcher is attached to that field. All the work happens in afterTextChanged, and the other
 * two callbacks are empty.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Caps an EditText at maxLength characters, cutting off anything beyond, and shows "length/max" in
 * the counter. A context that implements OnLimitedTextChanged is told the text after each change.
 */
public class LimitedTextWatcher implements TextWatcher {
    private final Context context;
    private final TextView numberText;
    private final EditText editText;
    private final int maxLength;

    public LimitedTextWatcher(Context context, TextView numberText, EditText editText, int maxLength) {
        this.context = context;
        this.numberText = numberText;
        this.editText = editText;
        this.maxLength = maxLength;
        // Shows the starting count at once, for example "3/140" for prefilled text.
        numberText.setText(editText.length() + "/" + maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // With maxLength 10, pasting up to 13 characters deletes 10..13. That edit calls
            // afterTextChanged again, which finds length 10 and skips the cut, so it does not
            // loop.
            s.delete(maxLength, s.length());
            // The cut would otherwise leave the cursor past the text, so it moves to the new end.
            editText.setSelection(s.length());
        }
        numberText.setText(s.length() + "/" + maxLength);
        // The context is checked on each change, so only a host that implements the interface is
        // told.
        if (context instanceof OnLimitedTextChanged) {
            ((OnLimitedTextChanged) context).onTextChanged(s.toString());
        }
    }

    public interface OnLimitedTextChanged {
        void onTextChanged(String curText);
    }
}
