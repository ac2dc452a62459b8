/*
 * Fills a row with one goods view per product of a coupon component, each a third of the screen
 * width wide. Old views are removed first, so a recycled holder keeps no goods of an earlier
 * component. A null goods list leaves the row empty.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.adapter.viewholder.SingleGoodsViewHolder;

/**
 * A row of up to three goods of a coupon component (type 3); the component's descript holds the
 * channel id.
 */
public class CouponGoodsViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    private final LinearLayout goodsLayout;

    public CouponGoodsViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        goodsLayout = (LinearLayout) itemView.findViewById(R.id.layout_goods);
    }

    public void setCouponGoods(ComponentInfo componentInfo) {
        goodsLayout.removeAllViews();
        if (componentInfo.getGoodsList() == null) {
            return;
        }
        // Integer division: a 1080-pixel screen gives 360-pixel cells, and so does a 1081-pixel
        // one.
        int itemWidth = width / 3;
        for (MarketProduct product : componentInfo.getGoodsList()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_picture_small_goods_v2, goodsLayout, false);
            // Each product gets its own SingleGoodsViewHolder, which is passed the component id
            // and descript.
            new SingleGoodsViewHolder(view, context).setGoodsInfo(product, 3, 3f, componentInfo.getComponentId(), componentInfo.getDescript());
            goodsLayout.addView(view, new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
