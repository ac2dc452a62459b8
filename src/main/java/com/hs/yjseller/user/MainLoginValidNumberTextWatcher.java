/*
 * Re-evaluates the login button whenever the verification code changes. It enables the button only
 * when the code and the fragment's stored phoneNumber are both non-empty.
 */
package com.hs.yjseller.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.utils.Util;

class MainLoginValidNumberTextWatcher implements TextWatcher {

    final MainLoginFragment fragment;

    MainLoginValidNumberTextWatcher(MainLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // phoneNumber is the value MainLoginPhoneNumberTextWatcher last stored, already stripped
        // of spaces.
        fragment.btnLoginIsEnable(!Util.isEmpty(fragment.phoneNumber) && !Util.isEmpty(s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
