/*
 * Binds MarketProduct items into recycled recommend_goods_item rows. Each row carries two tags:
 * the view holder under the plain tag, and its click listener under a key equal to the image
 * view's id. A recycled row therefore gets both back without building new objects. On each bind
 * only the listener's position changes. payTypeMode is held for the click code and is set by
 * chaining after the constructor.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.staggeredGridView.utils.DynamicHeightImageView;

/**
 * Goods recommended after a payment: square picture, title, sale price and the struck-through
 * market price. A tap opens the goods and closes the pay result screen.
 */
public class RecommendGoodsAdapter extends CustomBaseAdapter<MarketProduct> {
    /**
     * Set through setPayTypeMode and null until then; the click listener holds this adapter and
     * can read it from there.
     */
    PayActivity.PayTypeMode payTypeMode;

    public RecommendGoodsAdapter(Activity context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public RecommendGoodsAdapter setPayTypeMode(PayActivity.PayTypeMode payTypeMode) {
        this.payTypeMode = payTypeMode;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendGoodsViewHolder2 holder;
        RecommendGoodsClickListener clickListener;
        if (convertView == null) {
            holder = new RecommendGoodsViewHolder2(this);
            clickListener = new RecommendGoodsClickListener(this);
            convertView = inflater.inflate(R.layout.recommend_goods_item, null);
            holder.imageView = (DynamicHeightImageView) convertView.findViewById(R.id.recommend_item_image);
            holder.titleText = (TextView) convertView.findViewById(R.id.recommend_item_title);
            holder.priceText = (MoneyTextView) convertView.findViewById(R.id.recommend_item_price);
            holder.originalPriceText = (MoneyTextView) convertView.findViewById(R.id.recommend_item_original_price);
            // setFlags replaces every paint flag, so anti-alias has to be passed again next to
            // strike-through. This runs once per inflated row, because the paint survives
            // recycling.
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            convertView.setOnClickListener(clickListener);
            convertView.setTag(holder);
            // Keyed View.setTag needs an app resource id as the key, which the image view's id is.
            // The listener is read back with the same key when the row is reused.
            convertView.setTag(holder.imageView.getId(), clickListener);
        } else {
            holder = (RecommendGoodsViewHolder2) convertView.getTag();
            clickListener = (RecommendGoodsClickListener) convertView.getTag(holder.imageView.getId());
        }
        // Must run on every bind, because a recycled row's listener still points at the row it
        // showed before.
        clickListener.setPosition(position);
        MarketProduct product = getItem(position);
        // A ratio of 1 keeps the picture square whatever the column width.
        holder.imageView.setHeightRatio(1);
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.imageView, getDisplayImageOptions());
        holder.titleText.setText(product.getTitle());
        holder.priceText.setShowMoney(product.getSale_price());
        holder.originalPriceText.setShowMoney(product.getMarket_price());
        return convertView;
    }
}
