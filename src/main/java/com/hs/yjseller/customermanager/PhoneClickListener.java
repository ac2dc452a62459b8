/*
 * Reads the mobile from the activity's current shopUserObject at each tap, so a profile reloaded
 * by TotalSumResponseHandler is used without rebinding.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;

/**
 * Opens the dialer with the customer's mobile; nothing happens without one.
 */
class PhoneClickListener implements View.OnClickListener {
    final CustomerDetailActivity activity;

    PhoneClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Util.isEmpty(activity.shopUserObject.getMobile())) {
            PhoneUtil.callPhoneDial(activity, activity.shopUserObject.getMobile());
        }
    }
}
