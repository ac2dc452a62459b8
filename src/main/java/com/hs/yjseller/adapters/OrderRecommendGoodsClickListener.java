/*
 * Click handler for a recommended goods item. It reads the product at the stored position from the
 * adapter's list and packs its activity, aid and shop ids, plus a GoodsDetail, into
 * BaseSegueParams. It then starts GoodsDetailActivity with those params.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

class OrderRecommendGoodsClickListener implements View.OnClickListener {
    private int position;
    final OrderRecommendGoodsAdapter adapter;

    OrderRecommendGoodsClickListener(OrderRecommendGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must be reset whenever the row is rebound; a stale position reads another product, and an
     * out-of-range one makes get throw.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looked up at click time, so the list's current contents at that index are used, not
        // those present at bind time.
        MarketProduct itemData = adapter.dataList.get(position);
        BaseSegueParams params=new BaseSegueParams();
        params.setPid(itemData.getActivityId());
        params.setAid(itemData.getAid());
        params.setShop_id(itemData.getShop_id());
        // The last GoodsDetail argument is passed as null.
        GoodsDetail goods=new GoodsDetail(itemData.getSellTypeInt(),itemData.getWk_itemid(),itemData.getWp_goods_id(),itemData.getGoodsType(),null);
        params.setGoods(goods);
        BaseActivity.startActivity( adapter.context,GoodsDetailActivity.class, params);
    }
}
