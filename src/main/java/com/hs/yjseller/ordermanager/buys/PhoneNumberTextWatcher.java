/*
 * Listens to the phone field of ConfirmOrderActivity and runs after every edit. A complete number
 * hides the suggestion list and layout and starts a carrier lookup, passing the activity as the
 * callback under PAY_MOBILE_INFO.
 */
package com.hs.yjseller.ordermanager.buys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import com.hs.yjseller.httpclient.VirtualPayUsage;

/**
 * Once the field holds a full 11-digit number, asks the server which carrier it belongs to; otherwise hides the carrier text.
 */
class PhoneNumberTextWatcher implements TextWatcher {
    final ConfirmOrderActivity activity;

    PhoneNumberTextWatcher(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Spaces are stripped before counting, so "138 0013 8000" counts as 11 characters and
        // triggers the lookup.
        String mobile = s.toString().replaceAll(" ", "");
        if (mobile.length() == 11) {
            activity.phoneNumberList.setVisibility(View.GONE);
            activity.phoneNumberLayout.setVisibility(View.GONE);
            VirtualPayUsage.getMobileInfo(activity.PAY_MOBILE_INFO, activity.getIdentification(), activity, mobile);
        } else {
            // Any other length, empty included, hides only the carrier label.
            activity.phoneNumberType.setVisibility(View.GONE);
        }
    }
}
