/*
 * Each cell is a FrameLayout built in code that holds both a vertical card and a horizontal line
 * view. The display type set by setCurrExhiBitType picks which one is shown and bound; the other
 * is GONE. The type is read on every bind, so cells already on screen switch only when the list
 * binds them again.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

/**
 * A supplier's goods in a staggered grid: one horizontal goods line per row in "list" display,
 * otherwise a vertical goods card per cell. A tap opens the goods.
 */
public class GoodsStaggerGridAdapter extends CustomBaseAdapter<MarketProduct> {
    /**
     * Set through setGoodsTypeDis, which returns the adapter so the call can be chained after the
     * constructor.
     */
    int goodsTypeDis;
    /**
     * Compared to "list" ignoring case; null or any other value gives the vertical card.
     */
    private String currExhiBitType;

    public GoodsStaggerGridAdapter(Fragment fragment) {
        super(fragment);
    }

    public GoodsStaggerGridAdapter setGoodsTypeDis(int goodsTypeDis) {
        this.goodsTypeDis = goodsTypeDis;
        return this;
    }

    public void setCurrExhiBitType(String currExhiBitType) {
        this.currExhiBitType = currExhiBitType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsStaggerGridViewHolder holder;
        if (convertView == null) {
            holder = new GoodsStaggerGridViewHolder(this);
            FrameLayout layout = new FrameLayout(context);
            holder.verticalView = new VerticalGoodsInfoView(context);
            holder.horizontalView = new HorizontalGoodsInfoView(context);
            layout.addView(holder.verticalView);
            layout.addView(holder.horizontalView);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (GoodsStaggerGridViewHolder) convertView.getTag();
        }
        // A new listener with the current position is made on every bind, so a recycled cell never
        // opens the item it showed before.
        StaggerGridItemClickListener clickListener = new StaggerGridItemClickListener(this);
        clickListener.setPosition(position);
        convertView.setOnClickListener(clickListener);
        MarketProduct product = dataList.get(position);
        boolean list = "list".equalsIgnoreCase(currExhiBitType);
        holder.horizontalView.setVisibility(list ? View.VISIBLE : View.GONE);
        holder.verticalView.setVisibility(list ? View.GONE : View.VISIBLE);
        if (list) {
            holder.horizontalView.setGoodsInfo(product);
        } else {
            // Passes half the parent's measured width with ratio 1: for a grid 720 px wide that is
            // 360. The measured width is 0 until the parent has been measured.
            holder.verticalView.setGoodsImageRatioByWidth(parent.getMeasuredWidth() / 2, 1);
            holder.verticalView.setGoodsInfo(product);
        }
        return convertView;
    }
}
