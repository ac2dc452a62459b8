/*
 * Binds one MarketProduct into a goods card of a two-column staggered grid. setCouponGoods sizes
 * the card to half the screen width and sets the side margins by position parity. It then fills
 * the image mask, title, sale and market prices and an optional coupon price row, and finally
 * attaches a click listener. The context from the base holder must be an Activity, because it is
 * cast to read the screen width.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.DynamicRecyclerViewHolder;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.UIComponent.GoodsMaskView;
import com.hs.yjseller.view.UIComponent.MoneyView;

public class CouponGoodsListViewHolder extends DynamicRecyclerViewHolder {
    final CouponGoodsListAdapter couponGoodsListAdapter;
    private GoodsMaskView goodsMaskView;
    private TextView tvGoodsTitle;
    private MoneyTextView tvSalePrice;
    private MoneyTextView tvMarketPrice;
    private LinearLayout couponPriceLinLayout;
    private MoneyView couponMoneyView;


    public CouponGoodsListViewHolder(CouponGoodsListAdapter couponGoodsListAdapter, View v, Context context) {
        super(v, context);
        this.couponGoodsListAdapter = couponGoodsListAdapter;
        goodsMaskView = (GoodsMaskView) v.findViewById(R.id.gmv_goods_icon);
        tvGoodsTitle = (TextView) v.findViewById(R.id.tv_imgs_title);
        tvSalePrice = (MoneyTextView) v.findViewById(R.id.tv_imgs_goods_sale_price);
        tvMarketPrice = (MoneyTextView) v.findViewById(R.id.tv_imgs_goods_market_price);
        couponPriceLinLayout = (LinearLayout) v.findViewById(R.id.ll_coupon_price);
        couponMoneyView = (MoneyView) v.findViewById(R.id.mv_coupon_price);


    }

    public void setCouponGoods(MarketProduct mp, int position) {
        if (mp != null) {
            // Example: a screen width of 1080 px at density 3 gives padding 15 px, so each card is
            // (1080 - 15) / 2 = 532 px wide after integer division.
            int screenWidth = Util.getScreenWidth((Activity) context);
            int padding = Util.dpToPx(context.getResources(), 5);
            int itemwidth = (screenWidth - padding) / 2;
            int offibigMargin = DensityUtil.dp2px(context, 2.5f);
            int smallMargin = DensityUtil.dp2px(context, 2.5f);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layout.getLayoutParams();
            // Even positions get the 2.5 dp side margin on the right and odd positions get it on
            // the left, with the other side at 0; both get 2.5 dp on top and bottom.
            if (position % 2 == 0) {
                lp.setMargins(0, offibigMargin, smallMargin, smallMargin);
            } else {
                lp.setMargins(smallMargin, offibigMargin, 0, smallMargin);
            }


            lp.width = itemwidth;
            layout.setLayoutParams(lp);
            int inPadding = DensityUtil.dp2px(context, 8);
            // Padding is 8 dp on the top and sides and none at the bottom.
            goodsMaskView.setPadding(inPadding, inPadding, inPadding, 0);
            goodsMaskView.setGoods(mp);
            goodsMaskView.setActiveLabel(0.5f, mp.getDoubleEleven());
            goodsMaskView.setIconHotStyle(mp.getStatusTag());
            goodsMaskView.setGoodsImageRatioByWidth(itemwidth, 1);
            // A non-empty tag image list is handed together with the title to
            // ImageLoaderUtil.displayGoodsTagImage; a null or empty list shows the plain title.
            if (mp.getTagImgUrlList() != null && mp.getTagImgUrlList().size() > 0) {
                ImageLoaderUtil.displayGoodsTagImage(context, tvGoodsTitle, mp.getTitle(), mp.getTagImgUrlList());
            } else {
                tvGoodsTitle.setText(mp.getTitle());
            }
            tvSalePrice.setShowMoney(mp.getSale_price());
            tvMarketPrice.setShowMoney(mp.getMarket_price());
            // The coupon price row shows only for a non-empty coupon price, formatted with two
            // decimals, no strike-through and a transparent background (colour 0). Otherwise the
            // row is hidden, which also clears it on recycled cards.
            if (!Util.isEmpty(mp.getCoupon_price())) {
                couponPriceLinLayout.setVisibility(View.VISIBLE);
                couponMoneyView.isNeedDecimalNum(true).setDecimalNum(2).isNeedStrikeThrough(false).setText(mp.getCoupon_price());
                couponMoneyView.setBackgroundColor(0);
                couponMoneyView.setAttr(13, Color.parseColor("#ffffff"), 16, Color.parseColor("#ffffff"), 12, Color.parseColor("#ffffff"));

            } else {
                couponPriceLinLayout.setVisibility(View.GONE);
            }


        }

        // The listener is replaced on every bind, even when mp is null, so clicks carry this
        // bind's product and position.
        itemView.setOnClickListener(new CouponGoodsClickListener(CouponGoodsListViewHolder.this, mp, position));
    }


}
