/*
 * Closes the new red-packet dialog without animation, after logging a closeWindow tap under the
 * application's current page name.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class RedPacketCloseClickListener implements android.view.View.OnClickListener {

    final NewRedPacketDialog dialog;

    RedPacketCloseClickListener(NewRedPacketDialog newredpacketdialog)
    {
        dialog = newredpacketdialog;
    }

    @Override
    public void onClick(View view)
    {
        IStatistics.getInstance(dialog).pageStatistic(VkerApplication.getInstance().getPageName(), "closeWindow", "tap");
        dialog.backNoAnim();
    }
}
