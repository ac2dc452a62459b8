/*
 * Handles a tap on a goods row when the PictureInfo fixed at construction has a segue. It opens
 * that segue with a new WebViewNativeMethodController on the holder's context. It then logs a tap
 * event with the current page name, "allgoods", the goods title and the holder's position at tap
 * time. Without a segue nothing happens.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/** A goods row opens the page of its segue. */
class AllGoodsClickListener implements View.OnClickListener {
    final AllGoodsHolder holder;
    final PictureInfo bean;

    AllGoodsClickListener(AllGoodsHolder holder, PictureInfo bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.getSegue() != null) {
            new WebViewNativeMethodController(holder.mContext, null).segueAppSpecifiedPages(bean.getSegue());
            IStatistics.getInstance(holder.mContext).pageStatisticWithInDianBanner(VkerApplication.getInstance().getPageName(), "allgoods", "tap", bean.getTitle(), holder.getPosition());
        }
    }
}
