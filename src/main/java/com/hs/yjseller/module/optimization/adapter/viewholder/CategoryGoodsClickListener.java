package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Tap on a category goods cell. The view tag must be its MarketProduct; the padding product of an
 * odd list has no segue and ignores taps.
 */
class CategoryGoodsClickListener implements View.OnClickListener {
    final CategoryGoodsViewHolder holder;
    final String pageName;
    final String pageId;

    CategoryGoodsClickListener(CategoryGoodsViewHolder holder, String pageName, String pageId) {
        this.holder = holder;
        this.pageName = pageName;
        this.pageId = pageId;
    }

    @Override
    public void onClick(View v) {
        MarketProduct product = (MarketProduct) v.getTag();
        if (product.getSegue() != null) {
            new WebViewNativeMethodController(holder.context, null).segueAppSpecifiedPages(product.getSegue());
            IStatistics.getInstance(holder.context).pageStatisticForSegue(VkerApplication.getInstance().getPageName(),
                    pageId, "tap", pageName, 0, product.getSegue(), product.getRecomListId());
        }
    }
}
