/*
 * Forwards each click to callPhoneClick on the held shop activity, without passing along the
 * clicked view.
 */
package com.hs.yjseller.market;

import android.view.View;

class BusinessShopCallPhoneListener implements View.OnClickListener {
    final BusinessShopActivity_ activity;
    BusinessShopCallPhoneListener(BusinessShopActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.callPhoneClick();
    }
}
