/*
 * Fills a list of MarketProduct items as vertical goods cards, reusing each row's holder and click
 * listener through view tags. Every getView call restyles the card and sizes its image to a third
 * of the screen width minus 20dp at the configured ratio. It also points the row's listener at the
 * current product.
 */
package com.hs.yjseller.module.optimization.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

/**
 * 优选榜单详情列表
 */
public class OptimizationCategoryAdapter extends CustomBaseAdapter<MarketProduct> {
    String pid;
    /**
     * Stays 0 until setGoodsRatio is called, and setGoodsRatio replaces a zero or negative ratio
     * with 1.
     */
    private float goodsRatio = 0;
    String channelId;
    private int screenWidth;

    public OptimizationCategoryAdapter(Activity context) {
        super(context);
        // screenWidth is measured in both constructors.
        screenWidth = Util.getScreenWidth(context);
    }

    public OptimizationCategoryAdapter(Fragment context) {
        super(context);
        screenWidth = Util.getScreenWidth(context.getActivity());
    }

    public void setGoodsRatio(float goodsRatio) {
        this.goodsRatio = goodsRatio <= 0 ? 1 : goodsRatio;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryGoodsClickListener goodsListener = null;
        OptimizationCategoryViewHolder holder = null;
        // On a row's first use, the holder and listener are built and stored as tags: the holder
        // as the plain tag and the listener keyed by the goods view's id. Reuse reads both back,
        // so one listener object stays attached to the view.
        if (convertView == null) {
            holder = new OptimizationCategoryViewHolder(this);
            goodsListener = new CategoryGoodsClickListener(this);
            convertView = inflater.inflate(R.layout.list_item_optimization_category, null);
            holder.goodsView = (VerticalGoodsInfoView) convertView.findViewById(R.id.goodsView);
            holder.goodsView.setOnClickListener(goodsListener);
            convertView.setTag(holder);
            convertView.setTag(holder.goodsView.getId(), goodsListener);
        } else {
            holder = (OptimizationCategoryViewHolder) convertView.getTag();
            goodsListener = (CategoryGoodsClickListener) convertView.getTag(holder.goodsView.getId());
        }
        MarketProduct product = dataList.get(position);
        // A null item leaves a recycled row showing its previous product, and its listener keeps
        // pointing at that product.
        if (product != null) {
            holder.goodsView.setSellInfoVisible(false);
            holder.goodsView.needShowSeperate(false);
            holder.goodsView.setGoods(product);
            holder.goodsView.setGoodsName(product.getTitle());
            holder.goodsView.setActiveLabel(0.6f, product.getDoubleEleven());
            holder.goodsView.setIconHotStyle(product.getStatusTag());
            // For example, on a 1080 px wide screen at density 3, 1080 / 3 = 360, and subtracting
            // 60 px for 20dp gives a 300 px image width.
            holder.goodsView.setGoodsImageRatioByWidth(screenWidth / 3 - Util.dpToPx(context.getResources(), 20f), goodsRatio);
            holder.goodsView.setLabelCommissionAttr(0, "", View.GONE);
            holder.goodsView.setCommission(product.getSale_price());
            holder.goodsView.setDisabledMoneyView(product.getMarket_price());
            holder.goodsView.setMoneyViewAttr(12, "#FF534C", 14, "#FF534C", 10, "#FF534C");
            holder.goodsView.setDisabledMoneyViewAttr(11, "#999999", 13, "#999999", 9, "#999999");
            holder.goodsView.setMoneyMargin(0, -DensityUtil.dp2px(context, 3.5f),
                    0, 0);

            // Re-pointed on every call because the recycled row's single listener must follow
            // whichever product the row now shows.
            goodsListener.setProduct(product);
        }
        return convertView;
    }


}
