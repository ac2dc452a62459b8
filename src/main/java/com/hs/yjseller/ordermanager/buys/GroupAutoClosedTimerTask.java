package com.hs.yjseller.ordermanager.buys;

import java.util.TimerTask;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.Util;

/**
 * Ticks the order's server time by one second and shows the time left in the group; when it runs out the timer stops and the detail is reloaded.
 */
class GroupAutoClosedTimerTask extends TimerTask {
    final BuyerOrderInfoDetailActivity activity;

    GroupAutoClosedTimerTask(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String now = DateUtil.getDateAfterTime(activity.orderInfo.getCurrent_time(), 1L);
        if (now != null) {
            activity.orderInfo.setCurrent_time(now);
        }
        final String tip = activity.orderInfo.getGroupAutoClosedTipTxt();
        if (now == null || Util.isEmpty(tip)) {
            activity.endGroupAutoClosedTimer();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.requestOrderDetail();
                }
            });
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.orderTipTxtView.setText(tip);
            }
        });
    }
}
