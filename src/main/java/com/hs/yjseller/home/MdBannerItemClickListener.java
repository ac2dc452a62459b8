/*
 * Opens the page named by a tapped help-carousel picture and first logs the tap for statistics.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.Banner.BannerView.OnViewItemClickListener;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/**
 * Help carousel of the My tab: a tap opens the page its item names.
 */
class MdBannerItemClickListener implements OnViewItemClickListener {

    final MyFragment fragment;
    /**
     * Kept with the listener, but only the tapped object decides what opens.
     */
    final MaterialInfo materialInfo;

    MdBannerItemClickListener(MyFragment fragment, MaterialInfo materialInfo) {
        this.fragment = fragment;
        this.materialInfo = materialInfo;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        // The carousel passes PictureInfo items, and a null object is checked for below.
        PictureInfo info = (PictureInfo) object;
        // Items without a segue are neither logged nor opened.
        if (info != null && info.getSegue() != null && fragment.getActivity() != null) {
            // Logged as "mdhelp"/"tap" under the current page name, and only for taps that
            // actually navigate.
            IStatistics.getInstance(fragment.getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "mdhelp", "tap");
            // Opened only while the fragment is still attached, since the router needs its
            // activity.
            new WebViewNativeMethodController(fragment.getActivity(), null).segueAppSpecifiedPages(info.getSegue());
        }
    }
}
