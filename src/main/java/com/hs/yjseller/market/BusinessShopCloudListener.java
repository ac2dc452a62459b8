/*
 * Forwards each click to cloudClick on the held shop activity; the view argument is not used at
 * all.
 */
package com.hs.yjseller.market;

import android.view.View;

class BusinessShopCloudListener implements View.OnClickListener {
    final BusinessShopActivity_ activity;
    BusinessShopCloudListener(BusinessShopActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.cloudClick();
    }
}
