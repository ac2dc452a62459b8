/*
 * Handles a tap on a wallet banner page. The view's tag gives the banner's index in the adapter's
 * list. When that banner has a segue, a tap statistic with its title, the adapter's type and the
 * picture url is logged, and the app then navigates to the page the segue names. Banners without a
 * segue ignore the tap.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.HashMap;
import java.util.Map;

class WalletBannerClickListener implements View.OnClickListener {

    final WalletBannerPagerAdapter adapter;

    WalletBannerClickListener(WalletBannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the Integer index set when the page was built.
        int index = (Integer) v.getTag();
        MaterialInfo materialInfo = adapter.dataList.get(index);
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", materialInfo.getTitle());
        map.put("materialtype", "" + adapter.type);
        map.put("url", materialInfo.getPictureUrl());
        if (materialInfo.getSegue() != null) {
            IStatistics iStatistics = IStatistics.getInstance(adapter.context);
            iStatistics.pageStatistic(VkerApplication.getInstance().getPageName(), "ad", "tap", map);
            WebViewNativeMethodController nativeMethodController = new WebViewNativeMethodController(adapter.context, null);
            nativeMethodController.segueAppSpecifiedPages(materialInfo.getSegue());
        }
    }
}
