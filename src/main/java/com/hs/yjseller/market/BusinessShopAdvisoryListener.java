/*
 * Forwards each click to advisoryClick on the held shop activity; the clicked view is not passed
 * on.
 */
package com.hs.yjseller.market;

import android.view.View;

class BusinessShopAdvisoryListener implements View.OnClickListener {
    final BusinessShopActivity_ activity;
    BusinessShopAdvisoryListener(BusinessShopActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.advisoryClick();
    }
}
