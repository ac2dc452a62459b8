/*
 * Forwards each click to the same advisoryClick that BusinessShopAdvisoryListener calls, so both
 * views run one identical action.
 */
package com.hs.yjseller.market;

import android.view.View;

class BusinessShopSecondAdvisoryListener implements View.OnClickListener {
    final BusinessShopActivity_ activity;
    BusinessShopSecondAdvisoryListener(BusinessShopActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.advisoryClick();
    }
}
