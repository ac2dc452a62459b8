package com.hs.yjseller.customermanager;

import android.view.View;

import com.hs.yjseller.utils.Util;

/**
 * Offers copy and call for a customer who has an address.
 */
class AddressClickListener implements View.OnClickListener {
    final CustomerDetailActivity activity;

    AddressClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Util.isEmpty(activity.shopUserObject.getAddress())) {
            activity.address();
        }
    }
}
