/*
 * Advances the refund countdown once per run. Each run moves the refund current_time forward by
 * one through DateUtil, rebuilds the friendly-tip text and posts it to the UI thread through
 * FriendlyTipUpdateRunnable. The task stops itself through endFrindlyTipTimeTask when data is
 * missing, when the date cannot be advanced, or when the text stops changing.
 */
package com.hs.yjseller.ordermanager;

import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.Util;

import java.util.TimerTask;

class FriendlyTipTimerTask extends TimerTask {
    final OrdersActivistActivity activity;

    FriendlyTipTimerTask(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void run() {
        // The tip view, the order, its refund info and a non-empty auto_process_time must all be
        // present; any missing one stops the timer.
        if (activity.frindlyTipTxtView != null && activity.orderInfo != null && activity.orderInfo.getRefund_info() != null && !Util.isEmpty(activity.orderInfo.getRefund_info().getAuto_process_time())) {
            String newTime = DateUtil.getDateAfterTime(activity.orderInfo.getRefund_info().getCurrent_time(), 1L);
            if (newTime == null) {
                activity.endFrindlyTipTimeTask();
                return;
            }
            activity.orderInfo.getRefund_info().setCurrent_time(newTime);
            String oldFrindlyTip = activity.frindlyTipTxtView.getText().toString();
            String newFrindlyTip = activity.orderInfo.getRefund_info().getFriendlyTipTxt();
            // Identical text stops the timer instead of posting an update. Changed text is posted
            // with runOnUiThread because run executes on the Timer's thread.
            if (oldFrindlyTip.equals(newFrindlyTip)) {
                activity.endFrindlyTipTimeTask();
                return;
            } else {
                activity.runOnUiThread(new FriendlyTipUpdateRunnable(this, newFrindlyTip));
                return;
            }
        } else {
            activity.endFrindlyTipTimeTask();
        }
    }
}
