/*
 * Handles a tap on the festival pop-up's logo: it opens the page named by the logo's segue, if
 * there is one, and then closes the dialog.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class FestivalLogoClickListener implements View.OnClickListener {
    final FestivalDialog dialog;

    FestivalLogoClickListener(FestivalDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        WebViewNativeMethodController WebViewNativeMethodController = new WebViewNativeMethodController(dialog, null);
        if(dialog.pop.getLogo() != null && dialog.pop.getLogo().getSegue()!= null)
            WebViewNativeMethodController.segueAppSpecifiedPages(dialog.pop.getLogo().getSegue());
        // This runs whether or not a segue was followed, so a logo tap dismisses the pop-up every
        // time.
        dialog.finish();
    }
}
