/*
 * On each edit of the phone field, stores the number without spaces on MainLoginFragment and
 * toggles its clear button. It enables login only when both the number and the verification code
 * are non-empty. The before and after callbacks do nothing.
 */
package com.hs.yjseller.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

class MainLoginPhoneNumberTextWatcher implements TextWatcher {

    final MainLoginFragment fragment;

    MainLoginPhoneNumberTextWatcher(MainLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TelEditText shows the number in groups; the digits alone are what is sent.
        fragment.phoneNumber = s.toString().replace(" ", "");
        fragment.login_cancle.setVisibility(Util.isEmpty(fragment.phoneNumber) ? View.GONE : View.VISIBLE);
        // The code field is read directly here, while MainLoginValidNumberTextWatcher reads the
        // stored phoneNumber. Between them, an edit to either field re-checks both. For example,
        // "138 0000" with an empty code disables the button.
        fragment.btnLoginIsEnable(!Util.isEmpty(fragment.phoneNumber)
                && !Util.isEmpty(fragment.valid_number.getText().toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
