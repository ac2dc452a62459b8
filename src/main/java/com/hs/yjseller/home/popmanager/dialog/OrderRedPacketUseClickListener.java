package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;

class OrderRedPacketUseClickListener implements android.view.View.OnClickListener {
    final OrderRedPacketDialog dialog;

    OrderRedPacketUseClickListener(OrderRedPacketDialog orderredpacketdialog)
    {
        dialog = orderredpacketdialog;
    }

    @Override
    public void onClick(View view)
    {
        // Uses the same page choice as the share listener, with "use" as the event.
        if(dialog.orderInfo != null)
            if("1".equals(dialog.fromWhere))
            {
                if(dialog.orderInfo.isShowInDetail())
                    IStatistics.getInstance(dialog).pageStatistic("order_detail", "use", "tap");
                else
                    IStatistics.getInstance(dialog).pageStatistic("orderlist", "use", "tap");
            } else
            if("2".equals(dialog.fromWhere))
                IStatistics.getInstance(dialog).pageStatistic("paysuccess", "use", "tap");
        // Always finishes. The zero transition right after finish suppresses the exit animation.
        dialog.finish();
        dialog.overridePendingTransition(0, 0);
    }
}
