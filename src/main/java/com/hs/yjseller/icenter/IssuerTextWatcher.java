package com.hs.yjseller.icenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.utils.Util;

/**
 * Issuer field watcher: the branch and province rows appear once an issuer is filled in, and the
 * save button follows the field.
 */
class IssuerTextWatcher implements TextWatcher {

    final BindBankCardActivity activity;

    IssuerTextWatcher(BindBankCardActivity activity) {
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
        activity.showOrHiddenBranchName(!Util.isEmpty(s.toString()));
        activity.switchSaveStatus();
    }
}
