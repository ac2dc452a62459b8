/*
 * Drives a SKU picker panel whose views AndroidAnnotations binds from the layout. initSkuData
 * turns the product's SKU data into tag groups in tagsMap, hands them to the TagListView and loads
 * the picture. Every tag click then reruns showSkuData. showSkuData reads the checked tag of each
 * group, builds a key and finds the matching SKU. It then updates the content text, price, stock
 * and quantity limit and stores the matched id in productSkuId. The bottom button checks that id
 * and opens the buy-now order screen with it; taps on the background and on the three small
 * adapter views hide the panel, and taps on the header are swallowed.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.SkuName;
import com.hs.yjseller.entities.SkuValue;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.tagView.TagListView;
import com.hs.yjseller.view.tagView.TagView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU panel laid over the older goods detail page: goods picture, price and stock, the SKU tags,
 * the quantity, and a bottom button that buys the chosen SKU. The background closes it.
 */
@EViewGroup(R.layout.layout_goods_detial_sku_select)
public class GoodsDetialSkuSelectLayout extends RelativeLayout {

    @ViewById
    TextView select_top_goods_stock;
    @ViewById
    RelativeLayout select_top_layout;
    @ViewById
    ImageView select_top_goods_img;
    @ViewById
    View bg_view;
    @ViewById
    MoneyTextView select_top_goods_price;
    @ViewById
    TagListView filter_tag_view;
    @ViewById
    TextView select_btn_bottom_max_number;
    @ViewById
    RelativeLayout select_layout;
    @ViewById
    NumberIncreaseView select_btn_bottom_number_view;
    @ViewById
    LinearLayout select_btn_top_layout;
    @ViewById
    LinearLayout select_anim_layout;
    @ViewById
    Button select_btn_bottom;
    @ViewById
    TextView select_top_goods_content;

    /**
     * A LinkedHashMap keeps the groups in insertion order, which is the order showSkuData joins
     * the checked ids in before comparing them with a SKU's key list.
     */
    private Map<String, List<FilterTag>> tagsMap = new LinkedHashMap<String, List<FilterTag>>();
    private List<ProductSku> skuList;
    private List<SkuName> sku_name_list;
    /**
     * true when the groups come from named dimensions; SKUs are then matched by their key list,
     * otherwise by their own id.
     */
    private boolean isDataFormSkuNameList;
    private boolean isWp;
    private String defaultSkuPrice;
    private int defaultSkuStock;
    private int buyLimit;
    private BaseSegueParams segue;
    /**
     * Stays empty until the checked tags match a SKU; select_btn_bottom refuses to buy while it is
     * empty and groups exist.
     */
    String productSkuId = "";

    public GoodsDetialSkuSelectLayout(Context context) {
        super(context);
    }

    public GoodsDetialSkuSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetialSkuSelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the generated subclass has bound the views.
        if (filter_tag_view != null) {
            // Every tag click reruns showSkuData over tagsMap, so the price, stock and limit
            // follow the current selection.
            filter_tag_view.setOnTagClickListener(new TagListView.OnTagClickListener() {
                @Override
                public void onTagClick(TagView tv, FilterTag tag) {
                    showSkuData();
                }
            });
        }
    }

    /**
     * Fills the panel from the product: one tag group per named SKU dimension, or one group "规格"
     * holding every SKU when the product has no named dimensions.
     */
    public void initSkuData(MarketProduct product, int buyLimit, boolean isWp, BaseSegueParams segue) {
        this.buyLimit = buyLimit;
        this.isWp = isWp;
        this.segue = segue;
        defaultSkuPrice = product.getSkuDefalutPrice();
        defaultSkuStock = product.getStockInt();
        skuList = product.getSku();
        sku_name_list = product.getSku_name_list();
        // Clearing makes a second call replace the groups of an earlier product instead of adding
        // to them.
        tagsMap.clear();
        isDataFormSkuNameList = sku_name_list != null && sku_name_list.size() > 0;
        if (isDataFormSkuNameList) {
            for (SkuName skuName : sku_name_list) {
                List<SkuValue> values = skuName.getList_val();
                // A dimension without values gets no group at all, so it can never be reported as
                // missing.
                if (values == null || values.isEmpty()) {
                    continue;
                }
                List<FilterTag> tags = new ArrayList<FilterTag>();
                tagsMap.put(skuName.getName(), tags);
                for (SkuValue value : values) {
                    // A group with a single value starts checked. For example, one colour and
                    // three sizes opens with the colour chosen and only the size missing. The tag
                    // id is the value's val, which later becomes part of the key.
                    tags.add(newTag(value.getVal(), value.getName(), skuName.getName(), values.size() == 1));
                }
            }
        } else if (skuList != null && skuList.size() > 0) {
            List<FilterTag> tags = new ArrayList<FilterTag>();
            // Fallback when no dimension names exist: one group "规格" with one tag per SKU, whose
            // id is the wp or wk SKU id chosen by isWp, plus the SKU's stock number.
            tagsMap.put("规格", tags);
            for (ProductSku sku : skuList) {
                FilterTag tag = newTag(skuId(sku), sku.getSku_name(), "规格", skuList.size() == 1);
                tag.setSkuNum(sku.getSku_num());
                tags.add(tag);
            }
        }
        filter_tag_view.addTags(tagsMap, skuList, isDataFormSkuNameList);
        ImageLoaderUtil.displayImage(getContext(), product.getIndex_image(), select_top_goods_img);
        // Runs once right away so that pre-checked single-value groups already count in the shown
        // price and text.
        showSkuData();
    }

    private FilterTag newTag(String id, String title, String parentName, boolean checked) {
        FilterTag tag = new FilterTag();
        tag.setId(id);
        tag.setTitle(title);
        tag.setParentName(parentName);
        tag.setChecked(checked);
        return tag;
    }

    /**
     * isWp decides which id field identifies a SKU, both for tag ids in the fallback group and for
     * the id that is bought.
     */
    private String skuId(ProductSku sku) {
        return isWp ? sku.getWp_sku_id() : sku.getWk_itemid();
    }

    /**
     * Matches the checked tags (ids joined with ":" in group order) to a SKU and shows its price,
     * stock and the quantity limit; without a match the product defaults stay.
     */
    final void showSkuData() {
        // Three parallel results: names of groups with nothing checked, titles of the checked
        // tags, and the joined key.
        StringBuilder missing = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder key = new StringBuilder();
        for (Map.Entry<String, List<FilterTag>> entry : tagsMap.entrySet()) {
            boolean checked = false;
            for (FilterTag tag : entry.getValue()) {
                if (tag.isChecked()) {
                    checked = true;
                    // The break makes only the first checked tag of a group count.
                    names.append(" " + tag.getTitle() + " ");
                    // Example: a group checked at id 12 followed by one checked at id 34 gives the
                    // key "12:34"; a single group gives the bare id.
                    key.append(key.length() == 0 ? tag.getId() : ":" + tag.getId());
                    break;
                }
            }
            if (!checked) {
                missing.append(missing.length() == 0 ? entry.getKey() : " " + entry.getKey());
            }
        }
        // No groups gives an empty text, any unchecked group gives a "请选择" line naming them, and
        // otherwise the chosen titles are listed.
        if (tagsMap.isEmpty()) {
            select_top_goods_content.setText("");
        } else if (missing.length() > 0) {
            select_top_goods_content.setText("请选择 \"" + missing + "\"");
        } else {
            select_top_goods_content.setText("已选 \"" + names + "\"");
        }
        // The id is reset before matching so that a match from an earlier selection does not
        // survive a change; with nothing checked the key is empty and the product defaults are
        // shown.
        productSkuId = "";
        String price = defaultSkuPrice;
        int stock = defaultSkuStock;
        if (key.length() > 0 && skuList != null) {
            String checkId = key.toString();
            for (ProductSku sku : skuList) {
                // Named-dimension mode compares the whole key with the SKU's key list string, the
                // fallback mode with the SKU's own id; the first equal SKU wins.
                if (checkId.equals(isDataFormSkuNameList ? sku.getSku_key_list() : skuId(sku))) {
                    productSkuId = skuId(sku);
                    price = sku.getSale_price();
                    stock = sku.getSku_numInt();
                    break;
                }
            }
        }
        select_top_goods_price.setShowMoney(price);
        select_top_goods_stock.setText("库存: " + stock);
        // A buyLimit of 0 means no limit. Examples: stock 50 with limit 5 gives 5, stock 3 with
        // limit 5 gives 3, and stock 50 with limit 0 gives 50. The "限购" label shows this number in
        // every case.
        int max = buyLimit != 0 && stock > buyLimit ? buyLimit : stock;
        select_btn_bottom_number_view.setMaxValue(max);
        select_btn_bottom_max_number.setText("(限购" + max + "件)");
    }

    /**
     * This and the next two click handlers all just close the panel through bg_view.
     */
    @Click
    void select_top_adapter_view_add() {
        bg_view();
    }

    @Click
    void select_top_adapter_view() {
        bg_view();
    }

    @Click
    void select_top_adapter_view_reduce() {
        bg_view();
    }

    /** Buys the chosen SKU and quantity; with a SKU still to choose it names what is missing. */
    @Click
    void select_btn_bottom() {
        // With groups present but no matched SKU, the toast repeats the content text, such as the
        // line naming the missing groups; a product with no groups at all goes on with an empty
        // SKU id.
        if (!tagsMap.isEmpty() && Util.isEmpty(productSkuId)) {
            ToastUtil.show(getContext(), select_top_goods_content.getText().toString());
            return;
        }
        setVisibility(View.GONE);
        // A missing aid or shop id becomes "0". The goods id prefers the wp goods id over the
        // plain one, and the topic is passed as the tag only when it is GroupLeaderGift.
        String aid = Util.isEmpty(segue.getAid()) ? "0" : segue.getAid();
        String shop_id = Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id();
        String goods_id = Util.isEmpty(segue.getGoods().getWp_goods_id()) ? segue.getGoods().getGoods_id() : segue.getGoods().getWp_goods_id();
        String tag = "GroupLeaderGift".equals(segue.getGoods().getTopic()) ? segue.getGoods().getTopic() : "";
        // The quantity sent is at least 1 even if the number view reports 0.
        ConfirmOrderTransferActivity.startActivityBuyNow(getContext(), shop_id, aid, productSkuId, goods_id,
                String.valueOf(Math.max(1, select_btn_bottom_number_view.getCurrentValue())), tag, "0", "",
                String.valueOf(segue.getGoods().getSellType()));
    }

    /** Taps on the goods header stay in the panel instead of reaching the background. */
    @Click
    void select_top_layout() {
    }

    @Click
    void bg_view() {
        // Hiding resets nothing, so the panel shows the previous selection again until initSkuData
        // runs.
        setVisibility(View.GONE);
    }
}
