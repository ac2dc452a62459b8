/*
 * Delegates a click to LogisticsInfoActivity.seeCustomerInfo and keeps no state of its own beyond
 * the activity reference.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class CustomerInfoClickListener implements View.OnClickListener {
    final LogisticsInfoActivity activity;

    CustomerInfoClickListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onClick(View view) {
        activity.seeCustomerInfo();
    }
}
