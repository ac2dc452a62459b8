/*
 * Shows one product card whose inflated layout supplies an image with labels, a title with tag
 * images and price fields. setGoodsData passes a MarketProduct to the image view and the title,
 * but not to the prices, so callers set those through the two price setters, which format and show
 * them separately. The child views are public fields, so callers can also reach them directly.
 */
package com.hs.yjseller.module.optimization.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelFrescoView;

import java.math.BigDecimal;
import java.util.List;

public class ComponentSingleGoodsView extends FrameLayout {

    public GoodsWithLabelFrescoView goodsLabelView;
    public MoneyTextView tvPrice3;
    public LinearLayout layTag;
    public TextView tvGoodsTitle;
    public TextView tvGoodsTag;
    public MoneyTextView tvPrice1;
    public MoneyTextView tvPrice2;

    public ComponentSingleGoodsView(Context context) {
        this(context,null);
    }

    public ComponentSingleGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated unattached and then added as the only child of this frame.
        View component = LayoutInflater.from(context).inflate(R.layout.component_single_goods,this,false);
        goodsLabelView = (GoodsWithLabelFrescoView) component.findViewById(R.id.goods_label_view);
        tvGoodsTitle = (TextView) component.findViewById(R.id.tv_goods_title);
        tvPrice1 = (MoneyTextView) component.findViewById(R.id.goods_moneyText1);
        tvPrice2 = (MoneyTextView) component.findViewById(R.id.goods_moneyText2);
        tvGoodsTag = (TextView) component.findViewById(R.id.tv_tag);
        tvPrice3 = (MoneyTextView) component.findViewById(R.id.goods_moneyText3);
        layTag = (LinearLayout) component.findViewById(R.id.ll_tag);
        addView(component);
    }

    public void setGoodsData(MarketProduct product){
        goodsLabelView.setGoods(product);
        setGoodsTitle(product.getTitle(),product.getTagImgUrlList());
        // The 0.6f argument and the product's double-eleven value are passed straight to the label
        // view's setActiveLabel.
        goodsLabelView.setActiveLabel(0.6f,product.getDoubleEleven());
    }

    public void setGoodsTitle(String str, List<String> tagImageUrlList) {
        // Title text and tag image URLs are handed together to ImageLoaderUtil, which fills
        // tvGoodsTitle.
        ImageLoaderUtil.displayGoodsTagImage(getContext(), tvGoodsTitle, str, tagImageUrlList);
    }

    public void setGoodsPrice1(String price) {
        // Rounds to two decimals half up, so "12.345" becomes "12.35" and "8" becomes "8.00". Any
        // text BigDecimal cannot parse, including null, throws, is caught and is shown unchanged.
        try {
            BigDecimal b = new BigDecimal(price);
            price = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
        }
        tvPrice1.setShowMoney(price);
    }

    /**
     * Uses the same formatting as setGoodsPrice1 and writes to the second price view.
     */
    public void setGoodsPrice2(String price) {
        try {
            BigDecimal b = new BigDecimal(price);
            price = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
        }
        tvPrice2.setShowMoney(price);
    }
}
