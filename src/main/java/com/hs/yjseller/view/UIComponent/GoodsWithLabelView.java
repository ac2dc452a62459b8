/*
 * Shows a product image with optional overlays on top of it: an overseas country label, a quantity
 * badge, an activity price label and a positioned hot-style icon. init inflates the layout, caches
 * the child views and hides every overlay. Each setter then shows or hides one overlay from its
 * inputs, so a reused view is reset only by the setters called for it. setGoods(MarketProduct)
 * runs the image, country-label and hot-icon setters in turn. The hot-icon margins are derived
 * from the goods image's current layout height, which setGoodsImageRatioByWidth sets.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.SelfTag;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;

/**
 * 商品显示view 可带有海外购标签
 */
public class GoodsWithLabelView extends RelativeLayout {

    private Context context = null;
    private ImageView iv_goods_image = null;
    private RelativeLayout layout_oversea_label = null;
    private TextView tv_label_country = null;
    private ImageView iv_label_country = null;
    private TextView tv_goods_number = null;
    private ActiveLabelView activeView = null;
    private ImageView ivHotStyle = null;

    private DisplayImageOptions displayImageOptions = null;

    public GoodsWithLabelView(Context context) {
        this(context, null);
    }

    public GoodsWithLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both full constructors end in init, so a view built in code and one inflated from XML get
     * the same child layout and hidden overlays.
     */
    public GoodsWithLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsWithLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // One options object serves every image load in this view: the product image, the country
        // flag and the hot icon. It sets a 200 ms fade-in, honours EXIF orientation, caches in
        // memory and on disk, and shows the placeholder while loading and on failure.
        displayImageOptions = new Builder()
                .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder)
                .build();
        // The layout is inflated without a parent and then added with explicit params: full width,
        // with a height that wraps its content.
        View view = inflate(context, R.layout.goods_with_label, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
        layout_oversea_label = (RelativeLayout) view.findViewById(R.id.layout_oversea_label);
        tv_label_country = (TextView) view.findViewById(R.id.tv_label_country);
        iv_label_country = (ImageView) view.findViewById(R.id.iv_label_country);
        tv_goods_number = (TextView) view.findViewById(R.id.tv_goods_number);
        activeView = (ActiveLabelView) view.findViewById(R.id.activity_view);
        ivHotStyle = (ImageView) view.findViewById(R.id.iv_hot_style);

        // Every overlay starts hidden, and only its matching setter makes it visible.
        layout_oversea_label.setVisibility(View.GONE);
        tv_goods_number.setVisibility(View.GONE);
        activeView.setVisibility(View.GONE);
        ivHotStyle.setVisibility(View.GONE);
    }

    /**
     * product must be non-null, because the image and label setters read it without a check,
     * although setIconHotStyle tolerates null. The quantity badge and activity label are not
     * touched here.
     */
    public void setGoods(MarketProduct product){
        setGoodsImage(product);
        setGoodsLabel(product);
        setIconHotStyle(product);
    }

    /**
     * 设置商品数据
     * @param goodsImageUrl 商品图片网址
     * @param goodsCountry 标签国家名
     * @param goodsCountryUrl 标签国旗网址
     */
    public void setGoods(String goodsImageUrl, String goodsCountry, String goodsCountryUrl){
        // Unlike the MarketProduct overload, this one leaves the hot-style icon as it was.
        setGoodsImage(goodsImageUrl);
        setGoodsLabel(goodsCountry, goodsCountryUrl);
    }

    /**
     * 设置点亮标签
     */
    public void setActiveLabel(float price, DoubleEleven doubleEleven){
        // The activity label is shown only when an activity exists and has an image URL; the price
        // is passed through to ActiveLabelView unchanged.
        if(doubleEleven == null || Util.isEmpty(doubleEleven.getImgUrl())){
            activeView.setVisibility(View.GONE);
        }else{
            activeView.setVisibility(View.VISIBLE);
            activeView.setActivePrice(price, doubleEleven);
        }
    }

    public void setGoodsNumber(String number){
        if(Util.isEmpty(number)){
            tv_goods_number.setVisibility(View.GONE);
        }else{
            tv_goods_number.setVisibility(View.VISIBLE);
            // The count gets an x prefix, so "3" is shown as "x3"; null or empty hides the badge
            // instead.
            tv_goods_number.setText(String.format("x%s", number));
        }
    }

    private void setGoodsImage(MarketProduct product){
        String url = "";
        // index_image wins over pic_url. If both are empty, an empty URL is still passed to the
        // loader rather than the load being skipped.
        if(!Util.isEmpty(product.getIndex_image())){
            url = product.getIndex_image();
        }else if(!Util.isEmpty(product.getPic_url())){
            url = product.getPic_url();
        }
        ImageLoaderUtil.displayImage(context, url, iv_goods_image, displayImageOptions);
    }

    private void setGoodsImage(String goodsImageUrl){
        ImageLoaderUtil.displayImage(context, goodsImageUrl, iv_goods_image, displayImageOptions);
    }

    public void setGoodsImageRatioByWidth(int width,float ratio){
        LayoutParams layoutParams = (LayoutParams)iv_goods_image.getLayoutParams();
        // The height is width times ratio, truncated to int; for example, width 300 and ratio 1.5
        // give 300x450. The params are reapplied only when either size differs, which avoids a new
        // layout pass on every bind. The cast requires the image to sit in a RelativeLayout.
        if(layoutParams.width!=width||layoutParams.height!=((int)(width*ratio))) {
            layoutParams.width = width;
            layoutParams.height = (int) (width * ratio);
            iv_goods_image.setLayoutParams(layoutParams);
        }
    }

    private void setGoodsLabel(MarketProduct product){
        // The overseas label appears only for source "1" with both a tag name and a tag URL; any
        // other product hides it.
        if(!Util.isEmpty(product.getSource()) && product.getSource().equals("1") && !Util.isEmpty(product.getOverseasTagName()) && !Util.isEmpty(product.getOverseasTagUrl())){
            setGoodsLabel(product.getOverseasTagName(), product.getOverseasTagUrl());
        }else {
            layout_oversea_label.setVisibility(View.GONE);
        }
    }

    private void setGoodsLabel(String goodsCountry, String goodsCountryUrl){
        if(!Util.isEmpty(goodsCountry) && !Util.isEmpty(goodsCountryUrl)){
            layout_oversea_label.setVisibility(View.VISIBLE);
            if(!Util.isEmpty(goodsCountryUrl)){
                iv_label_country.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(context, goodsCountryUrl, iv_label_country, displayImageOptions);
                // With a flag image, the name gets 4 dp of left padding and 2 dp of right padding,
                // converted to pixels for the current density.
                tv_label_country.setPadding(Util.dpToPx(context.getResources(), 4.0f), 0, Util.dpToPx(context.getResources(), 2.0f), 0);
            }else {
                iv_label_country.setVisibility(View.GONE);
                tv_label_country.setPadding(Util.dpToPx(context.getResources(), 4.0f), 0, Util.dpToPx(context.getResources(), 6.0f), 0);
            }
            // The name is split at half its length, rounded down, so it is drawn on two lines:
            // "ABC" gives temp 1 and "A\nBC", while "ABCD" gives "AB\nCD".
            int temp = goodsCountry.length() / 2;
            goodsCountry = goodsCountry.substring(0, temp) + "\n" + goodsCountry.substring(temp);
            tv_label_country.setText(goodsCountry);
        }else{
            layout_oversea_label.setVisibility(View.GONE);
        }
    }

    public void setIconHotStyle(MarketProduct product){
        // A null product leaves the hot-style icon unchanged rather than hiding it.
        if(product!=null)
        setIconHotStyle(product.getSelfTag());
    }

    public void setIconHotStyle(SelfTag selfTag){
        if(selfTag!=null&&!Util.isEmpty(selfTag.getTitleIconUrl())){
            ivHotStyle.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, selfTag.getTitleIconUrl(), ivHotStyle, displayImageOptions);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ivHotStyle.getLayoutParams();
            // The tag's dp size replaces the layout size only when both dimensions are positive,
            // for example 40 by 20 dp. Otherwise the size from the layout file or from the
            // previous tag stays.
            if(selfTag.getHeight()>0&&selfTag.getWidth()>0) {
                layoutParams.width = Util.dpToPx(context.getResources(), selfTag.getWidth());
                layoutParams.height = Util.dpToPx(context.getResources(), selfTag.getHeight());
            }
            // Anchoring is recomputed each time the icon is shown, because the same params object
            // carries over from the previous product.
            setRules(layoutParams,selfTag);
        }else{
            ivHotStyle.setVisibility(View.GONE);
        }
    }

    /**
     * addRule with subject 0 removes a rule. The params are reused across calls, so without this
     * step the anchors of an earlier tag would stay and combine with the new ones.
     */
    private void clearRules(RelativeLayout.LayoutParams layoutParams){
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
    }

    private void setRules(RelativeLayout.LayoutParams layoutParams, SelfTag selfTag){
        // Margins are kept in left, top, right, bottom order to match setMargins. Each side stays
        // 0 unless the tag is anchored to that edge.
        int[] rules = new int[4];
        clearRules(layoutParams);
        if(!Util.isEmpty(selfTag.getHorizontalX())){
            if(selfTag.getHorizontalX().equals("left")){
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // The margin is the tag's margin value times the goods image's layout height, and
                // it is used for the horizontal sides too. A margin of 0 leaves the icon flush
                // with the edge.
                rules[0] = (selfTag.getMargin() * iv_goods_image.getLayoutParams().height);
            }else if(selfTag.getHorizontalX().equals("center")){
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }else {
                // Any non-empty value other than "left" or "center" anchors to the right. An empty
                // value adds no horizontal rule, so the icon falls back to RelativeLayout's
                // default left position.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rules[2] = (selfTag.getMargin() * iv_goods_image.getLayoutParams().height);
            }
        }
        if(!Util.isEmpty(selfTag.getVerticalY())){
            if(selfTag.getVerticalY().equals("bottom")){
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rules[3] = (selfTag.getMargin() * iv_goods_image.getLayoutParams().height);
            }else if(selfTag.getVerticalY().equals("center")){
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }else {
                // Likewise, any non-empty vertical value other than "bottom" or "center" anchors
                // to the top.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rules[1] = (selfTag.getMargin() *iv_goods_image.getLayoutParams().height);
            }
        }
        layoutParams.setMargins(rules[0], rules[1], rules[2], rules[3]);
        ivHotStyle.setLayoutParams(layoutParams);
    }
}
