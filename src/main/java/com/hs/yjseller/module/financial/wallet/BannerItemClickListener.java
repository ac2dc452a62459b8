/*
 * Handles taps on wallet banner slides. For each slide that carries a segue, it logs an "ad" tap
 * statistic with the slide's title, material type and picture URL, then hands the segue to
 * WebViewNativeMethodController to open the target page.
 */
package com.hs.yjseller.module.financial.wallet;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.Banner.BannerView.OnViewItemClickListener;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.HashMap;
import java.util.Map;

class BannerItemClickListener implements OnViewItemClickListener {

    final WalletViewActivity activity;

    /**
     * Taken from the first banner material in WalletViewActivity and applied to every slide, so
     * all slides report the same material type.
     */
    final int materialType;

    BannerItemClickListener(WalletViewActivity activity, int materialType) {
        this.activity = activity;
        this.materialType = materialType;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        // The banner hands over the item as an Object, so this cast relies on the banner having
        // been filled with PictureInfo items, as setMdRecomAdData does.
        PictureInfo info = (PictureInfo) object;
        Map m = new HashMap();
        m.put("title", info.getTitle());
        // Concatenating with "" turns the number into a String, so the map holds only string
        // values; for example, 3 becomes "3".
        m.put("materialtype", materialType + "");
        m.put("url", info.getPictureUrl());
        // A slide whose segue is null does nothing: no statistic is logged and no navigation
        // happens.
        if (info.getSegue() != null) {
            IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "ad", "tap", m);
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(info.getSegue());
        }
    }

}
