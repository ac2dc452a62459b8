/*
 * Binds search result goods into search_result_goods_item rows, reusing the view holder stored as
 * each row's tag. The click listener, unlike the holder, is created anew on every bind with the
 * current position, so a recycled row never keeps an old target. switchType is set by the caller
 * and only decides the picture's height ratio. label is set by chaining and held for the click
 * code.
 */
package com.hs.yjseller.adapters;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.staggeredGridView.utils.DynamicHeightImageView;

/**
 * Goods found by a search, in a staggered grid of switchType columns (2 = grid, 1 = list): picture
 * with its activity label, title with tags, sale and struck-through market price. A tap opens the
 * goods and is counted under label.
 */
public class SearchResultGoodsV3Adapter extends CustomBaseAdapter<MarketProduct> {
    /**
     * Null until setLabel is called; kept on the adapter, which the click listener holds.
     */
    String label;
    /**
     * Defaults to 2. setSwitchType does not refresh the list, so rows take the new ratio the next
     * time they bind.
     */
    private int switchType = 2;

    public SearchResultGoodsV3Adapter(Fragment fragment) {
        super(fragment);
    }

    public SearchResultGoodsV3Adapter setLabel(String label) {
        this.label = label;
        return this;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultGoodsViewHolder holder;
        if (convertView == null) {
            holder = new SearchResultGoodsViewHolder(this);
            convertView = inflater.inflate(R.layout.search_result_goods_item, null);
            holder.imageView = (DynamicHeightImageView) convertView.findViewById(R.id.search_goods_image);
            holder.labelView = (ActiveLabelView) convertView.findViewById(R.id.search_goods_label);
            holder.titleText = (TextView) convertView.findViewById(R.id.search_goods_title);
            holder.tagText = (TextView) convertView.findViewById(R.id.search_goods_tag);
            holder.priceText = (MoneyTextView) convertView.findViewById(R.id.search_goods_price);
            holder.originalPriceText = (MoneyTextView) convertView.findViewById(R.id.search_goods_original_price);
            // setFlags replaces every paint flag, so anti-alias is set again together with
            // strike-through, once per inflated row.
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultGoodsViewHolder) convertView.getTag();
        }
        SearchResultGoodsClickListener clickListener = new SearchResultGoodsClickListener(this);
        clickListener.setPosition(position);
        convertView.setOnClickListener(clickListener);
        // Reads dataList directly, so the position must lie within its size.
        MarketProduct product = dataList.get(position);
        // a single column shows wide pictures so the rows stay short
        holder.imageView.setHeightRatio(switchType == 1 ? 0.5 : 1);
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.imageView, getDisplayImageOptions());
        holder.labelView.setActivePrice(0.5f, product.getDoubleEleven());
        holder.titleText.setText(product.getTitle());
        // The plain title is set first. The loader is then given the same title and the product's
        // tag image urls for this text view.
        ImageLoaderUtil.displayGoodsTagImage(context, holder.titleText, product.getTitle(), product.getTagImgUrlList());
        // The overseas tag shows only for global-buy goods that have a non-empty tag name. Every
        // other case hides it, so a recycled row never keeps an earlier product's tag.
        if (product.isGlobalBuysGoodsType() && !Util.isEmpty(product.getOverseasTagName())) {
            holder.tagText.setText(product.getOverseasTagName());
            holder.tagText.setVisibility(View.VISIBLE);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
        // Both prices are set on every bind, overwriting whatever a recycled row showed.
        holder.priceText.setShowMoney(product.getSale_price());
        holder.originalPriceText.setShowMoney(product.getMarket_price());
        return convertView;
    }
}
