/*
 * Passes orderDeliveryNo to D.showCopyDialog on a long press.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.utils.D;

class DeliveryNoLongClickListener implements View.OnLongClickListener {
    final LogisticsInfoActivity activity;

    DeliveryNoLongClickListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public boolean onLongClick(View v) {
        D.showCopyDialog(activity, activity.orderDeliveryNo);
        // Returning true consumes the long press, so no click follows when the finger lifts.
        return true;
    }
}
