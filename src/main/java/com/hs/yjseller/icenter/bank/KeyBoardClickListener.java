package com.hs.yjseller.icenter.bank;

import android.widget.EditText;

import com.hs.yjseller.view.CustomKeyBoardView.ClickKeyBoardListener;

/**
 * Custom keyboard of step one: digits are appended to the card number field, the delete key takes
 * the last character off.
 */
class KeyBoardClickListener implements ClickKeyBoardListener {

    final AppendBankCardActivity activity;
    private final EditText editText;

    KeyBoardClickListener(AppendBankCardActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void changeVaule(String currentVaule, boolean isDel) {
        if (isDel) {
            if (editText.length() > 0) {
                editText.getText().delete(editText.length() - 1, editText.length());
            }
        } else {
            editText.append(currentVaule);
        }
    }
}
