/*
 * Feeds key presses from a CustomKeyBoardView into one EditText of NameAuthActivity. Typed values
 * are appended, and a delete removes the last character.
 */
package com.hs.yjseller.icenter.settings;

import android.widget.EditText;

import com.hs.yjseller.view.CustomKeyBoardView;

class NameAuthKeyboardListener implements CustomKeyBoardView.ClickKeyBoardListener{

    final NameAuthActivity activity;

    private EditText editText;

    public NameAuthKeyboardListener(NameAuthActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void changeVaule(String currentVaule, boolean isDel) {
        // A null field ignores all keys, and a delete on an empty field is skipped, so "12"
        // becomes "1", then "", and then stays "".
        if (editText != null) {
            if (isDel) {
                if (editText.length() > 0) {
                    editText.getText().delete(editText.length() - 1, editText.length());
                }
            } else {
                editText.append(currentVaule);
            }
        }
    }
}
