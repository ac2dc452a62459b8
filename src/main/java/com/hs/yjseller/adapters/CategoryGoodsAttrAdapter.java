/*
 * Binds products while one category is being edited. Each row shows the title, a self-run or
 * consignment label, the image, a check badge and the product's category labels. The badge
 * drawable depends on whether selectedMap holds the product's wk_itemid, and addCategoryView then
 * reads that drawable back to decide whether editCategory appears, so the badge must be set first.
 * Row taps go to a listener kept with each view and rebound to the row on every bind.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.AutoWrapView;

/**
 * Products with a check badge for putting them into editCategory or taking them out. The three maps are keyed by
 * wk_itemid: oldSelectedMap the members when loaded, selectedMap the checked products, delSelectedMap the loaded
 * members unchecked. A checked product shows editCategory among its category labels.
 */
public class CategoryGoodsAttrAdapter extends CustomBaseAdapter<MarketProduct> {
    final ArrayMap<String, MarketProduct> selectedMap = new ArrayMap<String, MarketProduct>();
    final ArrayMap<String, MarketProduct> oldSelectedMap = new ArrayMap<String, MarketProduct>();
    final ArrayMap<String, MarketProduct> delSelectedMap = new ArrayMap<String, MarketProduct>();
    /**
     * These are loaded once and compared by identity in addCategoryView, so the badge must be
     * given these exact instances.
     */
    final Drawable checkedDrawable;
    final Drawable noCheckedDrawable;
    private final Category editCategory;

    public CategoryGoodsAttrAdapter(Activity context, Category editCategory) {
        super(context);
        this.editCategory = editCategory;
        checkedDrawable = context.getResources().getDrawable(R.drawable.check_box_checked);
        noCheckedDrawable = context.getResources().getDrawable(R.drawable.check_box_unchecked);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryGoodsAttrViewHolder holder;
        CategoryGoodsAttrClickListener listener;
        if (convertView == null) {
            holder = new CategoryGoodsAttrViewHolder(this);
            listener = new CategoryGoodsAttrClickListener(this);
            convertView = inflater.inflate(R.layout.category_goods_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.market_marketfrag_base_name);
            holder.price = (TextView) convertView.findViewById(R.id.market_marketfrag_base_code);
            holder.image = (ImageView) convertView.findViewById(R.id.market_marketfrag_base_image);
            holder.badge = (ImageView) convertView.findViewById(R.id.delete_rightview);
            holder.attrs = (AutoWrapView) convertView.findViewById(R.id.attrs_wrapview);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setOnClickListener(listener);
            convertView.setTag(holder);
            // The listener is stored under the badge's id, so a recycled view gives back both its
            // holder and its listener.
            convertView.setTag(holder.badge.getId(), listener);
        } else {
            holder = (CategoryGoodsAttrViewHolder) convertView.getTag();
            listener = (CategoryGoodsAttrClickListener) convertView.getTag(holder.badge.getId());
        }
        MarketProduct product = dataList.get(position);
        // Rebinding points the recycled listener at this row's label view, badge and position.
        listener.bind(holder.attrs, holder.badge, position);
        holder.title.setText(product.getTitle());
        holder.price.setText(product.isSelfGoods() ? "自营商品" : "代销商品");
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.image, getDisplayImageOptions());
        // This must run before addCategoryView, which reads the drawable back. For example, a
        // product whose wk_itemid is in selectedMap gets checkedDrawable and therefore the
        // editCategory label.
        holder.badge.setImageDrawable(selectedMap.containsKey(product.getWk_itemid()) ? checkedDrawable : noCheckedDrawable);
        addCategoryView(holder.attrs, holder.badge, product);
        return convertView;
    }

    /**
     * Rebuilds the labels of a row: the product's categories other than editCategory, then editCategory when the
     * product is checked (the badge shows the checked drawable).
     */
    final void addCategoryView(AutoWrapView layout, ImageView badge, MarketProduct product) {
        // Cleared first because the row view is recycled.
        layout.removeAllViews();
        if (product.getCategory_list() != null) {
            for (Category category : product.getCategory_list()) {
                // The product's own entry for editCategory is skipped so that label never appears
                // twice; with no editCategory, every category is listed.
                if (editCategory == null || !TextUtils.equals(editCategory.getId(), category.getCategory_id())) {
                    layout.addView(newLabel(category.getName()));
                }
            }
        }
        // This label follows the badge rather than the product's stored categories, so checking a
        // product adds it and unchecking removes it on the next rebuild.
        if (editCategory != null && badge.getDrawable() == checkedDrawable) {
            layout.addView(newLabel(editCategory.getName()));
        }
    }

    private TextView newLabel(String name) {
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        // Long names are cut with an ellipsis on a single line.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setBackgroundResource(R.drawable.item_text_bg);
        tv.setTextColor(Color.BLACK);
        tv.setText(name);
        return tv;
    }
}
