package com.hs.yjseller.icenter.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Enables "next" once the watched field holds a whole ID number (18) or a bank card number (16
 * digits at least).
 */
class PasswordForgetTextWatcher implements TextWatcher {

    final PasswordForgetActivity activity;
    final EditText editText;

    PasswordForgetTextWatcher(PasswordForgetActivity activity, EditText editText) {
        this.activity = activity;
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
        activity.switchNextBtnStatus(s.toString(), editText == activity.idEditTxt ? 18 : 16);
    }
}
