/*
 * Fills one goods grid cell from a MarketProduct. setGoodsInfo sizes the picture from the holder's
 * width, shows the title with tag images when there are any, and formats the sale price. It then
 * shows or hides the two tag areas and stores the product as the item view's tag for the click
 * listener it installs. The two tag pictures load through Universal Image Loader, and separate
 * listener classes receive them together with this holder, which is why tvPrice2 and layTag are
 * package-visible.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.DynamicRecyclerViewHolder;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

/**
 * One goods cell of a goods grid (multiplenum cells across the width): square picture, title,
 * price, the promotion price on its tag picture and the return-money tag picture.
 */
public class SingleGoodsViewHolder extends DynamicRecyclerViewHolder {
    private final SimpleDraweeView imgGoods;
    private final TextView tvTitle;
    private final MoneyTextView tvPrice;
    final TextView tvPrice2;
    final LinearLayout layTag;

    public SingleGoodsViewHolder(View itemView, Context context) {
        super(itemView, context);
        imgGoods = (SimpleDraweeView) itemView.findViewById(R.id.img_goods_pic);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_goods_title1);
        tvPrice = (MoneyTextView) itemView.findViewById(R.id.tv_money);
        tvPrice2 = (TextView) itemView.findViewById(R.id.price2TxtView);
        layTag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
    }

    public void setGoodsInfo(MarketProduct product, int type, float multiplenum, String componentId, String channelId) {
        // The width and context fields come from DynamicRecyclerViewHolder. Example: width 1080
        // with multiplenum 2 gives 540 px squares. Zero or a negative count falls back to 3,
        // giving 360 px.
        int picWidth = (int) (width / (multiplenum > 0 ? multiplenum : 3f));
        imgGoods.setLayoutParams(new LinearLayout.LayoutParams(picWidth, picWidth));
        FrescoUtil.showImage(context, imgGoods, product.getIndex_image(), picWidth, picWidth);
        // Titles with tag images are drawn by ImageLoaderUtil. Titles without them get plain text.
        if (product.getTagImgUrlList() != null && product.getTagImgUrlList().size() > 0) {
            ImageLoaderUtil.displayGoodsTagImage(context, tvTitle, product.getTitle(), product.getTagImgUrlList());
        } else {
            tvTitle.setText(product.getTitle());
        }
        String sale = product.getSale_price();
        // Rounds half up to two places, so "12.345" becomes "12.35" and "8" becomes "8.00". A null
        // or non-numeric price throws inside the try and is shown unchanged.
        try {
            sale = new BigDecimal(sale).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
        }
        tvPrice.setShowMoney(sale);
        // The promotion price appears only when the price tag has an image URL. Without one the
        // line is hidden, even if a promotion price exists.
        if (product.getPriceTag() != null && !Util.isEmpty(product.getPriceTag().getImgUrl())) {
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice2.setText(product.getPriceTag().getPromotionPrice());
            loadPrice2Img(product.getPriceTag().getImgUrl());
        } else {
            tvPrice2.setVisibility(View.GONE);
        }
        // The return-money tag area follows the same rule: it is visible only when its tag has an
        // image URL.
        if (product.getReturnMoneyTag() != null && !Util.isEmpty(product.getReturnMoneyTag().getImgUrl())) {
            layTag.setVisibility(View.VISIBLE);
            loadPrice3Img(product.getReturnMoneyTag().getImgUrl());
        } else {
            layTag.setVisibility(View.GONE);
        }
        // A new tag and listener are set on every bind, so a recycled cell always reports the
        // product bound last.
        itemView.setTag(product);
        itemView.setOnClickListener(new SingleGoodsClickListener(this, componentId, channelId));
    }

    /**
     * Loads the picture asynchronously. SingleGoodsPrice2ImageListener receives the result along
     * with this holder.
     */
    void loadPrice2Img(String url) {
        ImageLoader.getInstance().loadImage(url, new SingleGoodsPrice2ImageListener(this));
    }

    /**
     * Loads the picture asynchronously. SingleGoodsTagImageListener receives the result along with
     * this holder.
     */
    void loadPrice3Img(String url) {
        ImageLoader.getInstance().loadImage(url, new SingleGoodsTagImageListener(this));
    }
}
