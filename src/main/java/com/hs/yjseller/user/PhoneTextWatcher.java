/*
 * Keeps BindPhoneActivity.phoneNumber equal to the field text with spaces removed. It shows the
 * clear button only while that number is non-empty.
 */
package com.hs.yjseller.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

class PhoneTextWatcher implements TextWatcher {

    final BindPhoneActivity activity;

    PhoneTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TelEditText groups the digits with spaces; the number itself is kept without them.
        activity.phoneNumber = s.toString().replace(" ", "");
        // For example, "138 0013" is stored as "1380013" and shows the button. Unlike the main
        // login watcher, this one enables no submit button.
        activity.login_cancle.setVisibility(Util.isEmpty(activity.phoneNumber) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
