/*
 * Closes the order red-packet dialog with no exit transition. Before closing, it logs a close tap
 * under a page label chosen from where the dialog was opened.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;

class OrderRedPacketCloseClickListener implements android.view.View.OnClickListener {
    final OrderRedPacketDialog dialog;

    OrderRedPacketCloseClickListener(OrderRedPacketDialog orderredpacketdialog)
    {
        dialog = orderredpacketdialog;
    }

    @Override
    public void onClick(View view)
    {
        // Without orderInfo, or when fromWhere is neither "1" nor "2", no statistic is sent.
        // fromWhere "1" logs under order_detail or orderlist depending on isShowInDetail, and "2"
        // logs under paysuccess.
        if(dialog.orderInfo != null)
            if("1".equals(dialog.fromWhere))
            {
                if(dialog.orderInfo.isShowInDetail())
                    IStatistics.getInstance(dialog).pageStatistic("order_detail", "close", "tap");
                else
                    IStatistics.getInstance(dialog).pageStatistic("orderlist", "close", "tap");
            } else
            if("2".equals(dialog.fromWhere))
                IStatistics.getInstance(dialog).pageStatistic("paysuccess", "close", "tap");
        dialog.finish();
        // Passing 0 for both animations turns off the finish transition.
        dialog.overridePendingTransition(0, 0);
    }
}
