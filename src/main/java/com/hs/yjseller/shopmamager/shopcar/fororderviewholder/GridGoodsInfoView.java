/*
 * Goods card view that shows a product's image, title with optional tag images, sale and market
 * prices, and either an add-to-cart button or a quantity stepper. setData fills it from a
 * PromotionGoodsInfo and keeps the stock string for later click checks. Taps on the card go to the
 * OnItemClickListener. Taps on the add-cart button and on either side of the stepper go through
 * the one OnPlusOrMinusListener, the stepper's by way of StepperClickListener. The layout is
 * inflated and listeners attached once in init, so rebinding only changes content and visibility.
 */
package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import android.annotation.TargetApi;
import android.content.Context;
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
import com.hs.yjseller.entities.PromotionGoodsInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.NumberIncreaseView;
import com.hs.yjseller.view.UIComponent.GoodsMaskView;

import java.util.List;

public class GridGoodsInfoView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout item_layout;
    private GoodsMaskView goodsMaskView;
    private TextView name;
    private MoneyTextView moneyView;
    private MoneyTextView makitPrice;
    private NumberIncreaseView numberIncreaseView;
    /**
     * Stock string from the last setData; the add-cart button checks it at tap time.
     */
    private String stock;
    private TextView add_cart;

    private GridGoodsInfoView.OnItemClickListener onItemClickListener;

    /**
     * Package-visible so StepperClickListener can forward stepper taps to it; it is set through
     * setOnPlusOrMinusLister.
     */
    OnPlusOrMinusListener listener;
    /**
     * Kept for loading tag images in setGoodsNameAndTag.
     */
    private Context context;

    public GridGoodsInfoView(Context context) {
        this(context, null);
    }

    public GridGoodsInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridGoodsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GridGoodsInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.view_gridgoods_info, null);
        // Added with match-parent params so the inflated card fills this view.
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        item_layout = (RelativeLayout) view.findViewById(R.id.item_layout);
        item_layout.setOnClickListener(this);

        goodsMaskView = (GoodsMaskView) view.findViewById(R.id.goods_maskimg_view);

        name = (TextView) view.findViewById(R.id.name);
        moneyView = (MoneyTextView) view.findViewById(R.id.moneyview);
        makitPrice = (MoneyTextView) view.findViewById(R.id.makit_price);
        add_cart = (TextView) view.findViewById(R.id.add_cart);
        add_cart.setOnClickListener(this);
        numberIncreaseView = (NumberIncreaseView) view.findViewById(R.id.number_view);
        // StepperClickListener reads this view's listener at each tap, so a listener set later
        // through setOnPlusOrMinusLister is still used.
        numberIncreaseView.setOnItemClickLister(new StepperClickListener(this));

    }

    public void setData(PromotionGoodsInfo promotionGoodsInfo) {
        // A null info leaves every field, including stock, as it was.
        if (promotionGoodsInfo != null) {
            setAddCart(promotionGoodsInfo);
            setGoods(promotionGoodsInfo);
            setMakitPrice(promotionGoodsInfo.getMarket_price());
            setSalePrice(promotionGoodsInfo.getSale_price());
            setGoodsNameAndTag(promotionGoodsInfo.getTitle(), promotionGoodsInfo.getTagImgUrlList());
            stock = promotionGoodsInfo.getStock();
        }
    }

    public void setAddCart(PromotionGoodsInfo promotionGoodsInfo) {
        // With nothing in the cart the add-cart button shows. Otherwise the stepper shows with the
        // cart count and a maximum parsed from stock, so stock must then be an integer string. For
        // stock "5" and 2 in the cart, the stepper shows 2 and caps at 5.
        if (promotionGoodsInfo.getTotalGoods() == 0) {
            numberIncreaseView.setVisibility(GONE);
            add_cart.setVisibility(VISIBLE);
        } else {
            numberIncreaseView.setVisibility(VISIBLE);
            add_cart.setVisibility(GONE);
            numberIncreaseView.setMaxValue(Integer.valueOf(promotionGoodsInfo.getStock()));
            numberIncreaseView.setNumberTxtCount(promotionGoodsInfo.getTotalGoods());
        }
    }

    public void setMakitPrice(String price) {
        // An empty price leaves the previous text, which on a reused view is the last bound
        // product's price.
        if (!Util.isEmpty(price)) {
            makitPrice.setShowMoney(price);
        }
    }

    public void setSalePrice(String price) {
        if (!Util.isEmpty(price)) {
            moneyView.setShowMoney(price);
        }
    }


    public void setMaskInfo(String maskTitle, String maskText) {
        goodsMaskView.setMaskInfo(maskTitle, maskText);
    }

    /**
     * @param size  商品图片宽度（像素）
     * @param ratio 宽度／高度
     */
    public void setGoodsImageRatioByWidth(int size, float ratio) {
        goodsMaskView.setGoodsImageRatioByWidth(size, ratio);
    }


    public void setGoods(MarketProduct product) {
        goodsMaskView.setGoods(product);
    }

    public void setGoods(String titleText, String imgUrl, String wp_goods_id) {
        goodsMaskView.setGoods(titleText, imgUrl, wp_goods_id);
    }

    /**
     * 设置商品活动标签
     */
    public void setActiveLabel(float rateyByWitdth, DoubleEleven doubleEleven) {
        goodsMaskView.setActiveLabel(rateyByWitdth, doubleEleven);
    }

    public void setGoodsNumber(String number) {
        goodsMaskView.setGoodsNumber(number);
    }

    /**
     * 设置商品标题，有标签图片时一并显示在标题前
     */
    public GridGoodsInfoView setGoodsNameAndTag(String name, List<String> tagUrlList) {
        // With at least one tag URL, the title and tags go to ImageLoaderUtil; a null or empty
        // list sets plain text.
        if (null != tagUrlList && tagUrlList.size() > 0) {
            ImageLoaderUtil.displayGoodsTagImage(this.context, this.name, name, tagUrlList);
        } else {
            this.name.setText(name);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.item_layout:
                if (null != onItemClickListener) {
                    onItemClickListener.onItemclick();
                }
                break;
            case R.id.add_cart:
                // Add-cart is reported only when stock is non-empty and parses above zero and a
                // listener is set; stock "0" does nothing.
                if (!Util.isEmpty(stock)) {
                    if (Integer.valueOf(stock) > 0) {
                        if (listener != null) {
                            listener.onAddCart();
                        }
                    }
                }
                break;
        }
    }

    public void setOnPlusOrMinusLister(OnPlusOrMinusListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces any earlier listener; with none set, card taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemclick();
    }

    /**
     * PlusMinusClickListener reports onAddCart to its owner as a plus, just like the stepper's plus.
     */
    public interface OnPlusOrMinusListener {
        void onPluslistener();

        void onMinsListener();

        void onAddCart();
    }
}
