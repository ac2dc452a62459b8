/*
 * Shows a bottom popup where the user picks product SKU options as grouped tags and a buy count.
 * initData fills the tag map and SKU list, and must run before the first showMenu, because
 * showMenu builds the view from that map only once and later calls reuse it. Each tag click joins
 * the checked tag ids into a key and resolves it against the SKU list to set productSkuId, price
 * and stock, then caps the number picker by stock and buyLimit. Showing and hiding are animated as
 * a slide of the content plus a fade of the background, and both skip while isAniming is true. The
 * button handlers are created with this object, and onBtnClickListener is kept here for them.
 */
package com.hs.yjseller.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.SkuName;
import com.hs.yjseller.entities.SkuValue;
import com.hs.yjseller.view.CustomPopupWindow;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.NumberIncreaseView;
import com.hs.yjseller.view.tagView.TagListView;
import com.hs.yjseller.view.tagView.TagListView.OnTagClickListener;
import com.hs.yjseller.view.tagView.TagView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @deprecated 产品选择
 */
@Deprecated
public class GoodsMenuSelectPopWindow implements TagListView.OnTagClickListener {
    /**
     * Durations are in milliseconds. On show, the background fade is delayed by the slide's
     * duration, so a full show takes 1000 ms, while a hide runs both parts together in 400 ms.
     */
    private final long SHOW_ANIM_DURATION = 500;
    private final long HIDE_ANIM_DURATION = 400;
    /**
     * Created on the first showMenu and reused afterwards, so all setup inside that method's null
     * check runs once per instance.
     */
    CustomPopupWindow orderFieldPopupWindow;
    private PopupWindow.OnDismissListener onDismissListener;
    Context context;
    TextView select_top_goods_content;
    private TextView select_top_goods_stock;
    private MoneyTextView select_top_goods_price;
    private TextView max_number_view;
    private NumberIncreaseView number_view;
    /**
     * Set to null at the start of every tag click and refilled by getProductSkuId. For a Wp
     * product with exactly one SKU, initData sets it up front because no tag is offered.
     */
    String productSkuId;
    private boolean isWp;
    /**
     * Price and stock start from the first showMenu arguments and are replaced whenever a
     * selection matches a SKU; a non-matching selection keeps the previous values.
     */
    private String productSkuPrice;
    private int productSkuNum;//库存
    /**
     * Holds one of the STYLE_ constants; showMenu maps any unknown type to STYLE_TWO_BTN.
     */
    int currentType;
    boolean isAniming;
    /**
     * Zero means no purchase limit, so the picker maximum is the stock alone.
     */
    private int buyLimit;
    //sku_name_list
    private boolean isDataFormSkuNameList = true;
    //判断是否点击空白处隐藏
    private boolean isOutSideClick=false;
    public static final int STYLE_ONE_BTN_LEFT = 0;//左按钮
    public static final int STYLE_ONE_BTN_RIGHT = 1;//右按钮
    public static final int STYLE_TWO_BTN = 2;//左右按钮

    /**
     * Maps a group name to its tags. LinkedHashMap keeps the insertion order, so groups and the
     * "请选择" prompt follow sku_name_list order. The map is only ever added to, so a second initData
     * overwrites same-named groups and keeps the others.
     */
    private Map<String, List<FilterTag>> map = new LinkedHashMap<>();

    /**
     * SKUs from getSku, used only to resolve a selection into id, price and stock.
     */
    private List<ProductSku> skuList;

    public GoodsMenuSelectPopWindow(Context context) {
        this.context = context;
    }

    public GoodsMenuSelectPopWindow(Context context, boolean isOutSideClick) {
        this.context = context;
        this.isOutSideClick=isOutSideClick;
    }

    /**
     * The price and stock arguments are stored only when the window is first built; on later calls
     * they are ignored, while type and buyLimit apply on every call.
     */
    public void showMenu(View anchor, int type, int buyLimit, int productSkuNum, String productSkuPrice, String skuImage) {
        if (orderFieldPopupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_goods_select_top_view, null);
            TagListView mTagListView = (TagListView) view.findViewById(R.id.select_top_goods_tag);
            ImageView select_top_goods_image = (ImageView) view.findViewById(R.id.select_top_goods_image);
            select_top_goods_content = (TextView) view.findViewById(R.id.select_top_goods_content);
            select_top_goods_stock = ((TextView) view.findViewById(R.id.select_top_goods_stock));
            select_top_goods_price = ((MoneyTextView) view.findViewById(R.id.select_top_goods_price));
            max_number_view = (TextView) view.findViewById(R.id.max_number_view);
            number_view = (NumberIncreaseView) view.findViewById(R.id.number_view);
            // The content is padded at the bottom by the navigation bar height, and only when the
            // context is an Activity whose device has such a bar.
            int navHeight = 0;
            if (context instanceof Activity) {
                if (Util.checkDeviceHasNavigationBar(context)) {
                    navHeight = Util.getNavigationBarHeight(context);
                }
            }
            view.findViewById(R.id.layout_select_popwin).setPadding(0, 0, 0, navHeight);
            // The prompt lists every group name. For example, the keys "Color" and "Size" give
            // "请选择 Color Size ", and an empty map gives "请选择 数量".
            StringBuilder stringBuilder = new StringBuilder();
            for (String name : map.keySet()) {
                stringBuilder.append(name + " ");
            }

            if (map.size() > 0) {
                select_top_goods_content.setText("请选择 " + stringBuilder.toString());
            } else {
                select_top_goods_content.setText("请选择 数量");
            }
            this.productSkuPrice = productSkuPrice;
            this.productSkuNum = productSkuNum;
            select_top_goods_stock.setText("库存：" + this.productSkuNum);
            ((MoneyTextView) view.findViewById(R.id.select_top_goods_price)).setShowMoney(productSkuPrice);

            ImageLoaderUtil.displayImage(context, skuImage, select_top_goods_image, getDisplayImageOptions(select_top_goods_image.getLayoutParams().width, select_top_goods_image.getLayoutParams().height));
            mTagListView.setOnTagClickListener(this);
            mTagListView.addTags(map);
            view.findViewById(R.id.select_ensure_btn).setOnClickListener(new MenuFirstButtonClickListener(this));
            view.findViewById(R.id.select_cancel_btn).setOnClickListener(new MenuSecondButtonClickListener(this));
            view.findViewById(R.id.btn_sure_goods_select).setOnClickListener(new MenuThirdButtonClickListener(this));
            view.findViewById(R.id.pop_bg).setOnClickListener(new MenuBackgroundClickListener(this));
            view.findViewById(R.id.btn_close_goods_select).setOnClickListener(new MenuCloseButtonClickListener(this));
            // The empty BitmapDrawable gives the window a non-null background, which PopupWindow
            // needs to react to outside touches on older platform releases.
            orderFieldPopupWindow = new CustomPopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
            orderFieldPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
            //是否点击空白处隐藏
            if(isOutSideClick){
                setPopupWindowTouchModal(orderFieldPopupWindow,false);
            }else{
                orderFieldPopupWindow.setOutsideTouchable(true);
            }
            orderFieldPopupWindow.setFocusable(true);
            orderFieldPopupWindow.setOnDismissListener(onDismissListener);
        }
        // Both one-button styles show the same single button and differ only in the currentType
        // they record.
        View layout_two_btn = orderFieldPopupWindow.getContentView().findViewById(R.id.menu_two_button_layout);
        Button btn_sure_goods_select = (Button) orderFieldPopupWindow.getContentView().findViewById(R.id.btn_sure_goods_select);
        switch (type) {
            case STYLE_ONE_BTN_LEFT:
                currentType = STYLE_ONE_BTN_LEFT;
                btn_sure_goods_select.setVisibility(View.VISIBLE);
                layout_two_btn.setVisibility(View.GONE);
                break;
            case STYLE_ONE_BTN_RIGHT:
                currentType = STYLE_ONE_BTN_RIGHT;
                btn_sure_goods_select.setVisibility(View.VISIBLE);
                layout_two_btn.setVisibility(View.GONE);
                break;
            case STYLE_TWO_BTN:
            default:
                currentType = STYLE_TWO_BTN;
                layout_two_btn.setVisibility(View.VISIBLE);
                btn_sure_goods_select.setVisibility(View.GONE);
                break;
        }

        // buyLimit is refreshed on every show, then the picker is capped using the stored stock,
        // which may come from an earlier selection.
        this.buyLimit = buyLimit;
        updateNumberView(this.productSkuNum);
        orderFieldPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        View bg = orderFieldPopupWindow.getContentView().findViewById(R.id.pop_bg);
        TagListView mTagListView = (TagListView) orderFieldPopupWindow.getContentView().findViewById(R.id.select_top_goods_tag);
        // The slide animation starts from the content's measured height, so the view is measured
        // here if layout has not happened yet; otherwise the slide would start from 0 and not be
        // visible.
        if (mTagListView.getMeasuredHeight() <= 0) {
            ViewUtils.measureView(orderFieldPopupWindow.getContentView());
        }
        // Given this object and the background view, the same pair that hiddenTopMenuAnim works
        // on.
        orderFieldPopupWindow.setOnDismissBeforeListener(new PopupDismissBeforeListener(this, bg));
        showTopMenuAnim(orderFieldPopupWindow.getContentView().findViewById(R.id.layout_select_popwin), bg);
    }

    private void showTopMenuAnim(View topView, View bg) {
        if (!isAniming) {
            // The content slides from its own height below its final place up to 0, decelerating.
            ObjectAnimator oa = ObjectAnimator.ofFloat(topView, "translationY", topView.getMeasuredHeight(), 0);
            oa.setDuration(SHOW_ANIM_DURATION);
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(bg, "alpha", 0, 1);
            oa1.setDuration(SHOW_ANIM_DURATION);
            // With playTogether, this start delay makes the background fade in only after the
            // slide has finished.
            oa1.setStartDelay(SHOW_ANIM_DURATION);
            AnimatorSet dbAnimSet1 = new AnimatorSet();
            dbAnimSet1.playTogether(oa, oa1);
            dbAnimSet1.setInterpolator(new DecelerateInterpolator());
            dbAnimSet1.addListener(new GoodsMenuShowAnimListener(this, bg, topView));
            dbAnimSet1.start();
        }
    }

    final void hiddenTopMenuAnim(View topView, View bg) {
        // A view that is already INVISIBLE is taken as hidden, so no second hide animation starts.
        if (!isAniming && topView.getVisibility() != View.INVISIBLE) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(topView, "translationY", 0, topView.getMeasuredHeight());
            oa.setDuration(HIDE_ANIM_DURATION);
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(bg, "alpha", 1, 0);
            oa1.setDuration(HIDE_ANIM_DURATION);
            AnimatorSet dbAnimSet1 = new AnimatorSet();
            dbAnimSet1.playTogether(oa, oa1);
            dbAnimSet1.setInterpolator(new AccelerateInterpolator());
            dbAnimSet1.addListener(new GoodsMenuHideAnimListener(this, bg, topView));
            dbAnimSet1.start();
        }
    }

    /**
     * Reads the picker found in the window's content, and returns 0 before the first showMenu.
     */
    public int getCurrentValue() {
        if (orderFieldPopupWindow != null) {
            NumberIncreaseView number_view = (NumberIncreaseView) orderFieldPopupWindow.getContentView().findViewById(R.id.number_view);
            int value = number_view.getCurrentValue();
            return value;
        }
        return 0;

    }

    public void dismissPopWin() {
        if (orderFieldPopupWindow != null) {
            orderFieldPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (orderFieldPopupWindow != null) {
            return orderFieldPopupWindow.isShowing();
        }
        return false;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener mOnDismissListener) {
        onDismissListener = mOnDismissListener;
    }

    /**
     * Builds the tag map in one of three ways. A non-empty sku_name_list gives one group per name
     * with value ids. Otherwise, more than one getSkuDel entry gives a single 规格 group of
     * non-deleted SKUs. Exactly one entry gives either a preset id or a one-tag group. A null or
     * empty getSkuDel adds no tags and leaves isDataFormSkuNameList as it was (true by default).
     */
    public void initData(MarketProduct marketProduct, boolean isWp) {
        this.isWp = isWp;
        List<SkuName> skuNameList = marketProduct.getSku_name_list();
        if (skuNameList != null && skuNameList.size() > 0) {
            for (SkuName skuName : skuNameList) {
                List<FilterTag> tagList = new ArrayList<>();
                List<SkuValue> valueList = skuName.getList_val();
                if (valueList != null && valueList.size() > 0) {
                    for (SkuValue skuValue : valueList) {
                        FilterTag filterTag = new FilterTag();
                        filterTag.setId(skuValue.getVal());
                        filterTag.setChecked(false);
                        filterTag.setTitle(skuValue.getName());
                        filterTag.setParentName(skuName.getName());
                        tagList.add(filterTag);
                    }
                }
                // A name with no values still gets a group, with an empty tag list.
                map.put(skuName.getName(), tagList);
            }
            isDataFormSkuNameList = true;
        } else {
            List<ProductSku> skuList = marketProduct.getSkuDel();
            if (skuList != null && skuList.size() > 1) {
                List<FilterTag> tagList = new ArrayList<>();
                for (ProductSku productSku : skuList) {
                    if (productSku.getWp_is_del() != null && productSku.getWp_is_del()) {
                        continue;
                    }
                    FilterTag filterTag = new FilterTag();
                    // The tag id is the Wp SKU id for Wp products and the Wk item id otherwise;
                    // getProductSkuId compares against the same choice.
                    filterTag.setId(isWp ? productSku.getWp_sku_id() : productSku.getWk_itemid());
                    filterTag.setChecked(false);
                    filterTag.setTitle(productSku.getSku_name());
                    filterTag.setParentName("规格");
                    tagList.add(filterTag);
                }
                map.put("规格", tagList);
                isDataFormSkuNameList = false;
            } else if (skuList != null && skuList.size() == 1) {
                // A Wp product with one SKU gets no tags at all, and its id is preset so the order
                // can go ahead without a choice; isWp is always true inside this branch.
                if (isWp) {
                    ProductSku defaultSku = skuList.get(0);
                    productSkuId = isWp ? defaultSku.getWp_sku_id() : defaultSku.getWk_itemid();
                } else {
                    List<FilterTag> tagList = new ArrayList<>();
                    for (ProductSku productSku : skuList) {
                        if (productSku.getWp_is_del() != null && productSku.getWp_is_del()) {
                            continue;
                        }
                        FilterTag filterTag = new FilterTag();
                        filterTag.setId(isWp ? productSku.getWp_sku_id() : productSku.getWk_itemid());
                        filterTag.setChecked(false);
                        filterTag.setTitle(productSku.getSku_name());
                        filterTag.setParentName("规格");
                        tagList.add(filterTag);
                    }
                    map.put("规格", tagList);
                }
                isDataFormSkuNameList = false;
            }
        }
        // This assigns the field, since the local skuList is out of scope here. It reads getSku,
        // not the getSkuDel list that built the 规格 tags.
        skuList = marketProduct.getSku();
    }

    @Override
    public void onTagClick(TagView tagView, FilterTag filterTag) {
        // Cleared first, so in sku_name_list mode a selection that matches no live SKU leaves the
        // id null.
        productSkuId = null;
        TagListView mTagListView = (TagListView) orderFieldPopupWindow.getContentView().findViewById(R.id.select_top_goods_tag);
        Map<String, List<FilterTag>> selectedMap = mTagListView.getSelectedMap();
        final StringBuilder selcetdStringBuilder = new StringBuilder();
        final StringBuilder productSkuParam = new StringBuilder();
        final StringBuilder nameStringBuilder = new StringBuilder();
        // Only the first checked tag of each group counts. In sku_name_list mode, ids 12 and 34
        // yield "12:34:"; in 规格 mode the single checked id is appended bare.
        for (String parentName : selectedMap.keySet()) {
            List<FilterTag> tags = selectedMap.get(parentName);
            for (FilterTag selectedFilterTag : tags) {
                if (selectedFilterTag.isChecked()) {
                    nameStringBuilder.append(" " + selectedFilterTag.getTitle() + " ");
                    if (isDataFormSkuNameList) {
                        productSkuParam.append(selectedFilterTag.getId() + ":");
                        break;
                    }
                    productSkuParam.append(selectedFilterTag.getId());
                    break;
                }
            }
        }
        // This may replace productSkuPrice and productSkuNum, which the lines below then display.
        getProductSkuId(productSkuParam);
        String str = nameStringBuilder.toString().trim();
        // With nothing checked, the group names are shown instead. For example, "Color Size "
        // loses its trailing space, giving 已选 "Color Size".
        if (Util.isEmpty(str)) {
            for (String name : selectedMap.keySet()) {
                selcetdStringBuilder.append(name + " ");
            }
            if (selcetdStringBuilder.length() > 1) {
                selcetdStringBuilder.deleteCharAt(selcetdStringBuilder.length() - 1);
            }
            select_top_goods_content.setText("已选 \"" + selcetdStringBuilder.toString() + "\"");
        } else {
            // The titles keep their padding spaces, for example 已选 " Red  XL ".
            select_top_goods_content.setText("已选 \"" + nameStringBuilder.toString() + "\"");
        }
        select_top_goods_price.setShowMoney(productSkuPrice);
        select_top_goods_stock.setText("库存：" + productSkuNum);
        updateNumberView(productSkuNum);
    }

    /**
     * The maximum is the stock, capped by buyLimit when that is non-zero: stock 8 with limit 5
     * gives 5 and "(限购 5件)", and limit 0 gives 8. Before the first showMenu there is no picker, so
     * nothing happens.
     */
    private void updateNumberView(int number) {
        if (number_view != null) {
            if (buyLimit == 0) {
                number_view.setMaxValue(number);
                max_number_view.setText("(限购 " + number + "件)");
            } else {
                if (number > buyLimit) {
                    number = buyLimit;
                }
                number_view.setMaxValue(number);
                max_number_view.setText("(限购 " + number + "件)");

            }
        }
    }

    /**
     * In 规格 mode the id string is compared with each SKU's Wp SKU id, or its Wk item id when isWp
     * is not set. In sku_name_list mode the
     * trailing ":" is removed and the key is compared with getSku_key_list. Deleted SKUs are
     * skipped, and the first live match sets id, price and stock.
     */
    private void getProductSkuId(StringBuilder stringBuilder) {
        if (!isDataFormSkuNameList) {
            // In this mode the joined id string becomes productSkuId even when no SKU matches, and
            // it is empty when nothing is checked. This loop checks no deletion flag, so the first
            // SKU whose id matches wins.
            productSkuId = stringBuilder.toString();
            for (ProductSku productSku : skuList) {
                if (null != productSkuId && productSkuId.equals(isWp ? productSku.getWp_sku_id() : productSku.getWk_itemid())) {
                    this.productSkuPrice = productSku.getSale_price();
                    this.productSkuNum = productSku.getSku_numInt();
                    break;
                }
            }
            return;
        }
        // An empty key means nothing is checked, so nothing is resolved. Otherwise the trailing
        // ":" is removed, so "12:34:" is compared as "12:34".
        if (stringBuilder.length() >= 1) {
            String sbStr = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
            if (skuList != null && skuList.size() > 0) {
                for (ProductSku productSku : skuList) {
                    if (sbStr != null && sbStr.equals(productSku.getSku_key_list())) {
                        // A deleted SKU with the same key is skipped, and the search goes on to a
                        // later live SKU with that key.
                        if (productSku.isDel()) {
                            continue;
                        }
                        productSkuId = isWp ? productSku.getWp_sku_id() : productSku.getWk_itemid();
                        this.productSkuPrice = productSku.getSale_price();
                        this.productSkuNum = productSku.getSku_numInt();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the live map, so changes a caller makes before the first showMenu change the tags
     * that are built.
     */
    public Map<String, List<FilterTag>> getMap() {
        return map;
    }

    public void setOnBtnClickListener(GoodsMenuSelectPopWindow$OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Package-visible and not called in this file; the button handler classes receive this object.
     */
    GoodsMenuSelectPopWindow$OnBtnClickListener onBtnClickListener;


    /**
     * Calls PopupWindow's non-public setTouchModal by reflection. If that fails, for example
     * because the method is absent, the stack trace is printed and the window keeps its default
     * touch behaviour; a null window is ignored.
     */
    public void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if(null == popupWindow) {
			return;
		}
		Method method = null;
		try {
			method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
			method.setAccessible(true);
			method.invoke(popupWindow, touchModal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * The image fades in over 200 ms, is cached in memory and on disk, shows default_orderlist
     * while loading or for an empty URI, and is preprocessed to the given width and height.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int imageWidth, int imageHeight) {
        return (new Builder()).displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_orderlist).showImageForEmptyUri(R.drawable.default_orderlist).preProcessor(new BitmapPreProcessor(imageWidth, imageHeight)).build();
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductContent() {
        // Returns the current prompt or selection text, or "请选择" before the first showMenu.
        if (select_top_goods_content!=null) {
            return select_top_goods_content.getText().toString();
        }
        return "请选择";
    }
}
