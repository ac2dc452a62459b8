/*
 * Binds a promotion row: the promotion tips fill the title and price views, and goods 0 and 1 of
 * its goods list fill the left and right cards. A recycled row keeps its holder and a single
 * PromotionDetailClickListener in its tags, and each bind only updates that listener's position. A
 * tap on the row goes to that listener.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.GoodsPromotionObject;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

import java.util.List;

/**
 * One promotion a row: its tip title and message, then its first two goods side by side (a missing one is hidden).
 */
public class GoodsPromotionDetailAdapter extends CustomBaseAdapter<GoodsPromotionObject> {

    public GoodsPromotionDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsPromotionDetailViewHolder holder;
        PromotionDetailClickListener listener;
        if (convertView == null) {
            holder = new GoodsPromotionDetailViewHolder(this);
            listener = new PromotionDetailClickListener(this);
            convertView = inflater.inflate(R.layout.goods_promotion_detail_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.promotion_detail_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.promotion_detail_price);
            holder.leftGoodsView = (VerticalGoodsInfoView) convertView.findViewById(R.id.promotion_detail_left_goods);
            holder.rightGoodsView = (VerticalGoodsInfoView) convertView.findViewById(R.id.promotion_detail_right_goods);
            // The listener is attached once and rebound by position on every bind, instead of a
            // new one being made each time.
            convertView.setOnClickListener(listener);
            convertView.setTag(holder);
            // The title view's id serves as the key of a second tag slot, so the listener is found
            // again on recycle without a field in the holder.
            convertView.setTag(holder.titleView.getId(), listener);
        } else {
            holder = (GoodsPromotionDetailViewHolder) convertView.getTag();
            listener = (PromotionDetailClickListener) convertView.getTag(holder.titleView.getId());
        }
        listener.setPosition(position);
        GoodsPromotionObject promotion = dataList.get(position);
        // With no tips both texts are cleared, so a recycled row does not keep the last
        // promotion's text. The price view shows the message tip, not a price.
        boolean hasTips = promotion.getPromotion_tips() != null;
        holder.titleView.setText(hasTips ? promotion.getPromotion_tips().getTitle_tips() : "");
        holder.priceView.setText(hasTips ? promotion.getPromotion_tips().getMessage_tips() : "");
        bindGoods(holder.leftGoodsView, promotion.getGoods_data(), 0);
        bindGoods(holder.rightGoodsView, promotion.getGoods_data(), 1);
        return convertView;
    }

    /**
     * Example: a list of one product shows the left card and hides the right; a null list hides
     * both. INVISIBLE keeps the hidden card's space in the row. The card's commission slot is
     * given the sale price.
     */
    private void bindGoods(VerticalGoodsInfoView view, List<MarketProduct> goods, int index) {
        if (goods == null || index >= goods.size()) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        MarketProduct product = goods.get(index);
        view.setVisibility(View.VISIBLE);
        view.setGoods(product);
        view.setGoodsName(product.getTitle());
        view.setCommission(product.getSale_price());
    }
}
