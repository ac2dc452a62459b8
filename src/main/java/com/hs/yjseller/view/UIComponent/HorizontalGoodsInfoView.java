/*
 * Lays out one product row: an image area handled by GoodsMaskView, a title that may carry tag
 * images, commission, price, sales count, a promotion tag and an optional proxy-sales footer. Most
 * setters return this so calls can be chained. setGoodsInfo reads the type stored by resetLayouts
 * to decide whether to update the expired marker, so resetLayouts has to come first for that to
 * take effect. setGoodsInfo fills the text fields from a MarketProduct and switches between two
 * price layouts by sell type. The image-related methods only forward to GoodsMaskView.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class HorizontalGoodsInfoView extends RelativeLayout {

    private Context context = null;
    /**
     * Only the value 2 changes behaviour: it adds spacing in resetLayouts and enables the expired
     * marker in setGoodsInfo.
     */
    private int type = 0;
    private GoodsMaskView goodsMaskView = null;
    private TextView name = null;
    private TextView tvOver = null;
    private LinearLayout layoutCommission = null;
    private TextView labelCommission = null;
    private MoneyView moneyView = null;
    private TextView promotionTag = null;
    private RelativeLayout layoutSellInfo = null;
    private TextView tvPrice = null;
    private TextView tvSells = null;
    private RelativeLayout layoutProxy = null;
    private TextView tvTotalCommission = null;
    private TextView tvTotalSell = null;

    public HorizontalGoodsInfoView(Context context) {
        this(context, null);
    }

    public HorizontalGoodsInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGoodsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalGoodsInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.horizontal_goods_info, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        goodsMaskView = (GoodsMaskView)view.findViewById(R.id.goods_image);
        name = (TextView)view.findViewById(R.id.name);
        tvOver = (TextView)view.findViewById(R.id.tv_over);
        layoutCommission = (LinearLayout)view.findViewById(R.id.lay_comms);
        labelCommission = (TextView)view.findViewById(R.id.label_commission);
        moneyView = (MoneyView)view.findViewById(R.id.money);
        promotionTag = (TextView)view.findViewById(R.id.promotion_tag);
        layoutSellInfo = (RelativeLayout)view.findViewById(R.id.lay_sell_info);
        tvPrice = (TextView)view.findViewById(R.id.price);
        tvSells = (TextView)view.findViewById(R.id.sell);
        layoutProxy = (RelativeLayout)view.findViewById(R.id.lay_sell_info_bottom);
        tvTotalCommission = (TextView)view.findViewById(R.id.total_commission);
        tvTotalSell = (TextView)view.findViewById(R.id.sell_total);

        // The proxy footer starts hidden. showProxyInfo reveals it, and resetLayouts checks its
        // visibility.
        layoutProxy.setVisibility(View.GONE);
    }

    public HorizontalGoodsInfoView setGoodsNameMaxLines(int maxLines){
        // Zero or a negative value leaves the current line limit in place.
        if(maxLines>0) {
            name.setMaxLines(maxLines);
        }
        return this;
    }

    public HorizontalGoodsInfoView resetLayouts(int type){
        this.type = type;
        // The grey sales colour is applied only while the proxy footer is hidden, so calling this
        // after showProxyInfo keeps the earlier colour.
        if(layoutProxy.getVisibility()==View.GONE){
            tvSells.setTextColor(Color.parseColor("#929292"));
        }
        if(type==2){
            // The cast requires the commission row's params to be LinearLayout params, as they are
            // when inflated from the layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layoutCommission.getLayoutParams();
            layoutParams.setMargins(0,0,0,Util.dpToPx(context.getResources(),4.0f));
            layoutCommission.setLayoutParams(layoutParams);
        }
        return this;
    }

    public HorizontalGoodsInfoView needShowCommissionLayout(boolean needShowCommission){
        if(needShowCommission) {
            layoutCommission.setVisibility(View.VISIBLE);
        }else{
            layoutCommission.setVisibility(View.GONE);
        }
        return this;
    }

    public void setGoodsName(String goodsName){
        name.setText(goodsName);
    }

    public HorizontalGoodsInfoView setGoodsNameAndTag(String name, List<String> tags){
        if(tags!=null&&tags.size()>0){
            // With at least one tag URL, the title text is handed to ImageLoaderUtil together with
            // the tags instead of being set directly. A null or empty list sets the plain name.
            ImageLoaderUtil.displayGoodsTagImage(context, this.name, name, tags);
        }else{
            this.name.setText(name);
        }
        return this;
    }

    public void setCommission(String commission){
        // Commission is always shown with two decimal places and no strike-through.
        moneyView.isNeedDecimalNum(true).setDecimalNum(2).isNeedStrikeThrough(false).setText(commission);
    }

    public HorizontalGoodsInfoView setPromotionTagName(String promotionTagName, String titleColor){
        if(!Util.isEmpty(promotionTagName)) {
            this.promotionTag.setVisibility(View.VISIBLE);
            this.promotionTag.setText(promotionTagName);
        }else{
            this.promotionTag.setVisibility(View.GONE);
        }
        // Text and background share titleColor, and the colour is applied even when the tag is
        // hidden. Color.parseColor throws IllegalArgumentException for a string it cannot read.
        if(!Util.isEmpty(titleColor)){
            this.promotionTag.setTextColor(Color.parseColor(titleColor));
            GradientDrawable drawable = (GradientDrawable)this.promotionTag.getBackground();
            // mutate gives this view its own drawable state, so recolouring it does not recolour
            // other views that use the same background resource.
            drawable.mutate();
            drawable.setColor(Color.parseColor(titleColor));
            this.promotionTag.setBackgroundDrawable(drawable);
        }
        return this;
    }

    public HorizontalGoodsInfoView setMoneyMargin(int left,int top,int right,int bottom){
        // Replaces the commission row's params entirely: full width, wrap-content height, placed
        // below goods_name, with the given pixel margins.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, right, bottom);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.goods_name);
        layoutCommission.setLayoutParams(layoutParams);
        return this;
    }

    public void setPrice(String price){
        // Adds a ¥ prefix when it is missing, so "12.5" becomes "¥12.5" while "¥12.5" is kept as
        // is; null or empty clears the text.
        if(!Util.isEmpty(price)&&!price.contains("¥")){
            price = String.format("¥%s", price);
        }else if(Util.isEmpty(price)){
            price = "";
        }
        tvPrice.setText(price);
    }

    public void setSells(String sellsNum){
        if(!Util.isEmpty(sellsNum)){
            // sellsNum must be an integer string, or parseInt throws NumberFormatException. Values
            // from 10000 up are reformatted by MathUtil.getFormatMoney and smaller ones are shown
            // as is, so "350" becomes "350人在卖". Null or empty gives just "人在卖".
            if(Integer.parseInt(sellsNum)>=10000){
                sellsNum = MathUtil.getFormatMoney(sellsNum);
            }
        }else{
            sellsNum = "";
        }
        tvSells.setText(String.format("%s人在卖", sellsNum));
    }

    public void setSellNum(String sellNum){
        // Only non-empty text is shown; null or empty leaves both the text and the visibility as
        // they were.
        if(!Util.isEmpty(sellNum)){
            tvSells.setText(sellNum);
            tvSells.setVisibility(View.VISIBLE);
        }
    }

    public void setSellNumTextAttr(float textSize, String color){
        if(textSize > 0){
            tvSells.setTextSize(textSize);
        }
        if(!Util.isEmpty(color)){
            tvSells.setTextColor(Color.parseColor(color));
        }
    }

    public void setTvPriceTextAttr(float textSize, String color){
        if(textSize>0){
            tvPrice.setTextSize(textSize);
        }
        if(!Util.isEmpty(color)){
            tvPrice.setTextColor(Color.parseColor(color));
        }
    }

    public void showProxyInfo(String totalCommission, String totalSell){
        // Only the call that reveals the footer fills it; while the footer is visible, later calls
        // are ignored and the old totals stay. The padding of the sell-info block is removed at
        // the same time.
        if(layoutProxy.getVisibility()!=View.VISIBLE){
            layoutProxy.setVisibility(View.VISIBLE);
            layoutSellInfo.setPadding(0, 0, 0, 0);
            tvTotalCommission.setText(totalCommission);
            tvTotalSell.setText(totalSell);
        }
    }

    public void setGoodsInfo(MarketProduct product){
        setGoods(product);
        setGoodsNameAndTag(product.getTitle(), product.getTagImgUrlList());
        setPromotionTagName(product.getPromotionTagName(), null);
        // The seller count is preferred over the sales number. Either one goes through setSells,
        // so it must be an integer string or empty.
        if(!Util.isEmpty(product.getSellerCount())){
            setSells(product.getSellerCount());
        }else {
            setSells(product.getSales_num());
        }
        // Sell type 0 or 1 shows the commission in the money view and the sale price plainly. Sell
        // type 2 shows the sale price in the money view and the market price struck through. Any
        // other type leaves the fields and visibilities as the previous bind left them.
        if (product.getSellTypeInt() <= 1) {
            moneyView.setText(product.getCommission());
            setPrice(product.getSale_price());
            // Clearing the strike-through flag removes a strike-through left over from an earlier type-2
            // product on a reused row.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvSells.setVisibility(View.VISIBLE);
            labelCommission.setVisibility(View.VISIBLE);
        }else if(product.getSellTypeInt() == 2){
            moneyView.setText(product.getSale_price());
            // If both market prices are empty, tvPrice is cleared.
            if(!Util.isEmpty(product.getMarket_price())){
                // The plain market price is preferred over the high market price.
                setPrice(product.getMarket_price());
            }else if(!Util.isEmpty(product.getHighMarketPrice())){
                setPrice(product.getHighMarketPrice());
            }else{
                setPrice(null);
            }
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSells.setVisibility(View.GONE);
            labelCommission.setVisibility(View.GONE);
        }
        // For any other type, the expired marker keeps whatever visibility it already had.
        if(type==2){
            if(!Util.isEmpty(product.getIs_lose()) && product.getIs_lose().equals("1")){
                tvOver.setVisibility(View.VISIBLE);
            }else{
                tvOver.setVisibility(View.GONE);
            }
        }
    }

    public void setMaskInfo(String maskPrimaryText,String maskSecondaryText){
        goodsMaskView.setMaskInfo(maskPrimaryText,maskSecondaryText);
    }

    public void setGoodsImageRatioByWidth(int width, float ratio){
        // Sizes the mask container first and then the image inside it; for example, width 200 with
        // ratio 1.0 gives a 200x200 box. The cast requires the container to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)goodsMaskView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int)(width * ratio);
        goodsMaskView.setLayoutParams(layoutParams);
        goodsMaskView.setGoodsImageRatioByWidth(width, ratio);
    }

    public void setGoods(MarketProduct product){
        // This and the methods below only forward to GoodsMaskView.
        goodsMaskView.setGoods(product);
    }

    public void setGoods(String goodsImageUrl, String goodsCountry, String goodsCountryUrl){
        goodsMaskView.setGoods(goodsImageUrl, goodsCountry, goodsCountryUrl);
    }

    public void setActiveLabel(float price, DoubleEleven doubleEleven){
        goodsMaskView.setActiveLabel(price,doubleEleven);
    }

    public void setGoodsNumber(String number){
        goodsMaskView.setGoodsNumber(number);
    }

}
