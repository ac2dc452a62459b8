/*
 * Copies LogisticsInfoActivity.orderDeliveryNo to the clipboard through ClipBoardUtil, then shows
 * a centered toast confirming the copy.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class CopyDeliveryNoClickListener implements View.OnClickListener {
    final LogisticsInfoActivity activity;

    CopyDeliveryNoClickListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onClick(View v) {
        com.hs.yjseller.utils.ClipBoardUtil.copy(activity.orderDeliveryNo, activity);
        com.hs.yjseller.utils.ToastUtil.showCenterForBusiness(activity, "复制成功");
    }
}
