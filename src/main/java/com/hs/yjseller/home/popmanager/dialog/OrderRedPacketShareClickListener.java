/*
 * Handles the share button of the order red-packet dialog. It logs a share tap using the same
 * page-label rules as the close button, then starts a direct share of the payShare content. Unlike
 * the close button, it leaves the dialog open.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;

class OrderRedPacketShareClickListener implements android.view.View.OnClickListener {
    final OrderRedPacketDialog dialog;

    OrderRedPacketShareClickListener(OrderRedPacketDialog orderredpacketdialog)
    {
        dialog = orderredpacketdialog;
    }

    @Override
    public void onClick(View view)
    {
        // The page label comes from fromWhere: "1" picks order_detail or orderlist by
        // isShowInDetail, and "2" picks paysuccess. Any other value, or a null orderInfo, sends no
        // statistic.
        if(dialog.orderInfo != null)
            if("1".equals(dialog.fromWhere))
            {
                if(dialog.orderInfo.isShowInDetail())
                    IStatistics.getInstance(dialog).pageStatistic("order_detail", "share", "tap");
                else
                    IStatistics.getInstance(dialog).pageStatistic("orderlist", "share", "tap");
            } else
            if("2".equals(dialog.fromWhere))
                IStatistics.getInstance(dialog).pageStatistic("paysuccess", "share", "tap");
        // Sharing needs both payShare and its web share. The helper singleton is given the
        // dialog's getNewShare() result, while the share call itself uses payShare's own share
        // data.
        if(dialog.payShare != null && dialog.payShare.getWebShare() != null)
        {
            WebViewNativeHelperController.INSTANCE.setWebShare(dialog.getNewShare());
            ShareUtil.directShare(dialog, null, dialog.payShare.getWebShare().getShare());
        }
    }
}
