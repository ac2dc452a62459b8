/*
 * Shows LoginByPsdActivity's clear button, login_cancle, only while the phone field has text. The
 * before and after callbacks do nothing.
 */
package com.hs.yjseller.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

class LoginByPsdTelTextWatcher implements TextWatcher {

    final LoginByPsdActivity activity;

    LoginByPsdTelTextWatcher(LoginByPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw text is tested here, spaces included. A field holding only a space still shows
        // the button.
        activity.login_cancle.setVisibility(Util.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
