/*
 * Text watcher for the ID number field of the name authentication screen. After each edit it shows
 * or hides the field's clear icon and calls btnStatusListener on the screen.
 */
package com.hs.yjseller.icenter.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

class IdTextWatcher implements TextWatcher {

    final NameAuthActivity activity;

    IdTextWatcher(NameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only while the field has text.
        activity.iv_id_clear.setVisibility(Util.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        // This also runs when the field is emptied, so the button state is checked again after
        // every change.
        activity.btnStatusListener();
    }
}
