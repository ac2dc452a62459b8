/*
 * Holder for one recommended product. The constructor looks up the picture, title and price views
 * once. bind fills them from a MarketProduct and sets a click listener that passes the position
 * and the product to onItemClick. isFullSpan returns false, unlike the header holders, which set
 * full span.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

/**
 * One recommended product in the two-column grid: picture, title and price; a tap opens the product.
 */
class ProductItemViewHolder extends BaseRecyclerViewHolder {
    final ImageView goodsImgView;
    final TextView goodsTitleTxtView;
    final TextView goodsPriceTxtView;

    ProductItemViewHolder(BuyerOrderSearchRecommendAdapter adapter, View itemView) {
        super(itemView, adapter.activity);
        // Sets the inherited pageName for this screen.
        pageName = "OrderSearch";
        goodsImgView = (ImageView) itemView.findViewById(R.id.goods_index_img_view);
        goodsTitleTxtView = (TextView) itemView.findViewById(R.id.goods_title_txt_view);
        goodsPriceTxtView = (TextView) itemView.findViewById(R.id.goods_price_txt_view);
    }

    @Override
    public boolean isFullSpan() {
        return false;
    }

    void bind(final MarketProduct product, final int position) {
        // Uses pic_url unless Util.isEmpty reports it empty, in which case index_image is loaded
        // instead.
        ImageLoaderUtil.display(context, Util.isEmpty(product.getPic_url()) ? product.getIndex_image() : product.getPic_url(), goodsImgView);
        goodsTitleTxtView.setText(product.getTitle());
        // The price is shown as given, with a yen sign in front and no formatting; a price of 12.5
        // shows as ¥12.5.
        goodsPriceTxtView.setText("¥" + product.getPrice());
        // A new listener is set on each bind and replaces the previous one, so a recycled view
        // reports the product it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onItemClick(position, product);
            }
        });
    }
}
