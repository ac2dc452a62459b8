package com.hs.yjseller.ordermanager.buys;

import java.util.TimerTask;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.Util;

/**
 * Ticks the refund's server time by one second and shows the time left until it is processed automatically;
 * when it runs out the timer stops and the refund detail is reloaded.
 */
class OrderRefundTimerTask extends TimerTask {
    final BuyerRefundInfoDetailActivity activity;

    OrderRefundTimerTask(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        RefundInfo refundInfo = activity.orderInfo.getRefund_info();
        refundInfo.setCurrent_time(DateUtil.getDateAfterTime(refundInfo.getCurrent_time(), 1L));
        final String dur = DateUtil.calFormatDatesDuringCom(refundInfo.getCurrent_time(), refundInfo.getAuto_process_time());
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (Util.isEmpty(dur)) {
                    activity.endTimer();
                    activity.requestOrderRefundInfo(false);
                } else if (activity.timerSubTitleTxtView != null) {
                    activity.timerSubTitleTxtView.setText("还剩" + dur + "自动处理");
                }
            }
        });
    }
}
