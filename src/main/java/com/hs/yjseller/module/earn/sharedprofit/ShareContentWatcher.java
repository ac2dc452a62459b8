/*
 * Keeps the dialog's deleteImgView2 in step with its field. Only afterTextChanged acts: after each
 * edit the icon is VISIBLE when the text is non-empty and GONE when it is empty.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the content's clear icon only while the field holds text.
 */
class ShareContentWatcher implements TextWatcher {
    final SharedProfitDialog dialog;

    ShareContentWatcher(SharedProfitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        dialog.deleteImgView2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
