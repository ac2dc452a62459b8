/*
 * Reads the picture the buyer home keeps in pictureInfo, so the tap follows whatever picture was
 * set last.
 */
package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * The float ad at the bottom right opens the page its picture names.
 */
class FloatImageClickListener implements View.OnClickListener {

    final BuyerFragment fragment;

    FloatImageClickListener(BuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no picture or segue loaded yet, the tap is neither logged nor opened.
        if (fragment.pictureInfo != null && fragment.pictureInfo.getSegue() != null) {
            // Logs the tap as "float"/"tap" under the current page name before navigating.
            IStatistics.getInstance(fragment.getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "float", "tap");
            new WebViewNativeMethodController(fragment.getActivity(), null).segueAppSpecifiedPages(fragment.pictureInfo.getSegue());
        }
    }
}
