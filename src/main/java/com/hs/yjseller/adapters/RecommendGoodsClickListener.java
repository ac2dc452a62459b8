/*
 * Opens the goods detail page for the clicked recommended product, records a tap statistic and
 * then finishes the adapter's activity. The adapter must call setPosition for the row before a
 * click, because onClick reads the product from the adapter's data list at that index. Which
 * statistic is sent depends on the adapter's pay type mode.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

class RecommendGoodsClickListener implements View.OnClickListener {

    final RecommendGoodsAdapter adapter;
    private int position;

    RecommendGoodsClickListener(RecommendGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        BaseSegueParams baseSegueParams = new BaseSegueParams();
        baseSegueParams.setPid(marketProduct.getActivityId());
        baseSegueParams.setAid(marketProduct.getAid());
        baseSegueParams.setShop_id(marketProduct.getShop_id());
        baseSegueParams.setGoods(new GoodsDetail(marketProduct.getSellTypeInt(), marketProduct.getWk_itemid(), marketProduct.getWp_goods_id(), marketProduct.getGoodsType(), null));
        BaseActivity.startActivity(adapter.context,GoodsDetailActivity.class,
                baseSegueParams);
        // In YI_YUAN_DUO_BAO mode the pid is the part of the wp goods id after the first
        // underscore, so "12_345_6" gives "345". When Util.isEmpty reports the id as empty or the
        // id has no underscore, pid stays null.
        if (adapter.payTypeMode == PayActivity.PayTypeMode.YI_YUAN_DUO_BAO) {
            String pid = null;
            if (!Util.isEmpty(marketProduct.getWp_goods_id()) && marketProduct.getWp_goods_id().contains("_")) {
                pid = marketProduct.getWp_goods_id().split("_")[1];
            }
            IStatistics.getInstance(adapter.context).pageStatisticWithInDianProduct(
                    VkerApplication.getInstance().getPageName(), "goods", "tap",
                    marketProduct.getAid(), pid, marketProduct.getShop_id());
        } else {
            // Any other mode logs the tap under the "paysuccess" page, with the segue params and
            // the recommendation list id.
            IStatistics.getInstance(adapter.context).pageStatisticWithRecommand(
                    "paysuccess", "recommend", "tap", baseSegueParams,
                    marketProduct.getRecomListId());
        }
        // Finishing right after startActivity removes this screen, so going back from the detail
        // page does not return here.
        adapter.context.finish();
    }
}
