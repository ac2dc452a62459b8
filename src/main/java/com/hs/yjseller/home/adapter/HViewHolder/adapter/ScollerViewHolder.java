/*
 * Lays out and fills one goods tile in a scrolling strip. The adapter calls setTotalSize and
 * setIsGFPage, then setGoodInfo, which sizes the tile to a fraction of the screen width, pads it
 * and fills the VerticalGoodsInfoView in one of two styles. With the page flag set, the tile shows
 * a commission mask; otherwise it shows a price-and-name layout, with a picture-only variant for
 * an empty-priced last item. Tile clicks go through GoodsClickListener to the listener given to
 * setOnItemClickListener.
 */
package com.hs.yjseller.home.adapter.HViewHolder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

public class ScollerViewHolder extends RecyclerView.ViewHolder {

    private int goodsItemMargin = 10;
    private ViewGroup viewGroup;
    private int width = 0;
    private int totalSize;
    private boolean isGFPage = false;
    private final VerticalGoodsInfoView goodsInfoView;
    private Context context;
    GoodsItemClickListener listener;

    public ScollerViewHolder(ViewGroup parent, View itemView, Context context) {
        super(itemView);
        this.viewGroup = parent;
        this.context = context;
        // Converts the 10dp spacing to pixels; at density 3 it becomes 30.
        goodsItemMargin = (int) (goodsItemMargin * context.getResources().getDisplayMetrics().density);
        goodsInfoView = (VerticalGoodsInfoView) itemView.findViewById(R.id.goodInfoView);
        goodsInfoView.setRootViewBackground(null);
        // Full screen width in pixels, read once here; setGoodInfo divides it by the column count.
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public ScollerViewHolder setTotalSize(int totalSize) {
        this.totalSize = totalSize;

        return this;
    }

    public ScollerViewHolder setIsGFPage(boolean isGFPage) {
        this.isGFPage = isGFPage;
        return this;
    }

    public ScollerViewHolder setGoodInfo(final MarketProduct product, float column, float ratio, final int position) {


        // Example: width 1080, column 3 and margin 30 give 1080 / 3 - 30 = 330 px; column is a
        // float, so fractional counts such as 2.5 are accepted.
        int itemWidth = (int) (width / column - goodsItemMargin);
        // A null product leaves the tile as it was, including its earlier click listener.
        if (product != null) {

            // Every tile gets left spacing, but only the last one (position totalSize - 1) also
            // gets right spacing, so the strip has a gap at both ends.
            itemView.setPadding(goodsItemMargin,
                    0,
                    position == totalSize - 1 ? goodsItemMargin : 0,
                    0);

            // Existing params are adjusted in place when present, since a recycled holder already
            // carries params from an earlier bind.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goodsInfoView.getLayoutParams();
            if (params == null) {
                params = new RelativeLayout.LayoutParams(itemWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                goodsInfoView.setLayoutParams(params);
            } else {
                if (params.width != itemWidth)
                    params.width = itemWidth;
                params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (isGFPage)
                params.topMargin = goodsItemMargin;
            goodsInfoView.setLayoutParams(params);

            goodsInfoView.setGoodsImageRatioByWidth(itemWidth, 1);

            if (isGFPage) {
                goodsInfoView.setGoodsInfo(product);
                goodsInfoView.needShowName(false).needShowSeperate(false).needShowCommissionLayout(false)
                        .setMaskInfo("#fffa7856", String.format("佣金￥%s", product.getCommission()));
            } else {
                goodsInfoView.setSellInfoVisible(false);
                // Overwrites the commission with the sale price so that the commission layout,
                // switched on below, displays the price; this changes the product object held in
                // the adapter's list.
                product.setCommission(product.getSale_price());
                // The last item with no sale price is shown as a bare picture: a blank product is
                // set and only its index image is passed on, wrapped in a MaterialInfo.
                if (position == totalSize - 1 && Util.isEmpty(product.getSale_price())) {

                    goodsInfoView.setGoods(new MarketProduct());
                    goodsInfoView.setActiveLabel(1, null);

                    MaterialInfo materialInfo = new MaterialInfo();
                    materialInfo.setPictureUrl(product.getIndex_image());
                    goodsInfoView.setGoodsInfo(materialInfo);
                } else {
                    goodsInfoView.setGoodsInfo(product);
                    goodsInfoView.setLabelCommissionAttr(13, "#fd6847", 8);
                    goodsInfoView.setMoneyViewAttr(10, "#fd6847", 14, "#fd6847", 10, "#fd6847");
                    goodsInfoView.setInfoMargin(-Util.dpToPx(context.getResources(), 6), 0, 0, 0);
                    goodsInfoView.setGoodsNameTextAttr(13, null);
                }

                goodsInfoView.needShowName(true).needShowSeperate(false).needShowCommissionLayout(true)
                        .setGoodsNameMaxLines(1);
            }
            // A new listener is created on each bind so the click reports this bind's position and
            // product, not those of an earlier use of the recycled holder.
            goodsInfoView.setOnClickListener(new GoodsClickListener(this, position, product));
        }
        return this;
    }

    public void setOnItemClickListener(GoodsItemClickListener listener) {
        this.listener = listener;
    }

    public interface GoodsItemClickListener {
        public void onGoodsItemClick(int position, MarketProduct product);
    }
}
