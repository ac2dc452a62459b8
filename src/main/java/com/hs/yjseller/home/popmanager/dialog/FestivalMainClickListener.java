/*
 * Handles a tap on the festival pop-up's main area. It records a home/hongbao tap statistic,
 * follows the main entry's segue when one is set, and then closes the dialog.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class FestivalMainClickListener implements View.OnClickListener {
    final FestivalDialog dialog;

    FestivalMainClickListener(FestivalDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        IStatistics.getInstance(dialog).pageStatistic("home", "hongbao", "tap");
        WebViewNativeMethodController WebViewNativeMethodController = new WebViewNativeMethodController(dialog, null);
        // If the main entry or its segue is missing, navigation is skipped, but the dialog below
        // still closes.
        if(dialog.pop.getMain() != null && dialog.pop.getMain().getSegue()!= null)
            WebViewNativeMethodController.segueAppSpecifiedPages(dialog.pop.getMain().getSegue());
        dialog.finish();
    }
}
