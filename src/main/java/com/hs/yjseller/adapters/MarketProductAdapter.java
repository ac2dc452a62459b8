/*
 * Fills market_product_item rows from MarketProduct items, reusing a view holder. Each row shows
 * the sale price and commission with a ￥ prefix, the formatted sales and collection counts, and
 * the index image, loaded through ImageLoaderUtil with the base adapter's display options. The two
 * constructors take an Activity or a support Fragment and pass it to CustomBaseAdapter.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class MarketProductAdapter extends CustomBaseAdapter<MarketProduct> {
    public MarketProductAdapter(Activity context) {
        super(context);
    }

    public MarketProductAdapter(Fragment context) {
        super(context);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        MarketProductViewHolder viewHolder;
        if (contentView == null) {
            viewHolder = new MarketProductViewHolder(this);
            contentView = inflater.inflate(R.layout.market_product_item, null);
            viewHolder.picture = (ImageView) contentView.findViewById(R.id.imageView);
            viewHolder.priceText = (TextView) contentView.findViewById(R.id.price_text);
            viewHolder.titleText = (TextView) contentView.findViewById(R.id.title_text);
            viewHolder.stockText = (TextView) contentView.findViewById(R.id.stock_text);
            viewHolder.salesText = (TextView) contentView.findViewById(R.id.sales_text);
            viewHolder.tagText = (TextView) contentView.findViewById(R.id.tag_text);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (MarketProductViewHolder) contentView.getTag();
        }
        // Read after the holder is resolved, so new and recycled rows alike have every field
        // rewritten and no stale values remain.
        MarketProduct product = dataList.get(position);
        viewHolder.priceText.setText("￥" + product.getGoodsSalePrice());
        viewHolder.titleText.setText(product.getTitle());
        // stockText gets the commission, not a stock figure, prefixed with ￥ like the price.
        viewHolder.stockText.setText("￥" + product.getGoodsCommission());
        viewHolder.salesText.setText(product.getFormatGoodsSalesNum());
        viewHolder.tagText.setText(product.getFormatGoodsCollection());
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), viewHolder.picture, getDisplayImageOptions());
        return contentView;
    }
}
