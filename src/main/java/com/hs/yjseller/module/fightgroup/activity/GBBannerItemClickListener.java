/*
 * Handles taps on the banner of GBGoodsListActivity. onViewItemClick casts the tapped item to
 * MaterialInfo, opens its segue through WebViewNativeMethodController, then logs a banner tap with
 * the position and material under the current page name.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** A tapped banner of the group goods list opens the material's segue; the tap is counted. */
class GBBannerItemClickListener implements BannerView.OnViewItemClickListener {
    final GBGoodsListActivity activity;

    GBBannerItemClickListener(GBGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        // An item that is not a MaterialInfo throws ClassCastException here.
        MaterialInfo info = (MaterialInfo) object;
        // A null item or one without a segue does nothing: no page is opened and no tap is logged.
        if (info != null && info.getSegue() != null) {
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(info.getSegue());
            IStatistics.getInstance(activity).pageStatisticWithMarketing(VkerApplication.getInstance().getPageName(), "banner", "tap", position, info);
        }
    }
}
