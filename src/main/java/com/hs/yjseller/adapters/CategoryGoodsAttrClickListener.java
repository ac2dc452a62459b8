/*
 * Toggles one product's selection in a category-attribute list. A click flips the product's entry
 * in the adapter's selectedMap, keyed by wk item id, swaps the check icon, keeps delSelectedMap in
 * step with oldSelectedMap, and asks the adapter to redraw the attribute views.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.AutoWrapView;

import java.util.ArrayList;

/**
 * 商品列表点击监听器
 */
class CategoryGoodsAttrClickListener implements View.OnClickListener {
    final CategoryGoodsAttrAdapter adapter;
    private int position;
    private AutoWrapView attrWrapView;
    private ImageView image;

    CategoryGoodsAttrClickListener(CategoryGoodsAttrAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Must run before any click, since onClick reads the position, image and wrap view set here;
     * rebinding points the listener at a reused row.
     */
    public void bind(AutoWrapView view, ImageView image,int position){
        attrWrapView = view;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MarketProduct product = adapter.getItem(position);
        if(product != null){
            String wk_id = product.getWk_itemid();
            boolean flag;
            if(product.getCategory_list() == null){
                product.setCategory_list(new ArrayList<>());
            }

            if(adapter.selectedMap.containsKey(wk_id)){
                adapter.selectedMap.remove(wk_id);
            }else{
                adapter.selectedMap.put(wk_id,product);
            }

            flag = adapter.selectedMap.get(wk_id) != null;
            image.setImageDrawable(flag ? adapter.checkedDrawable : adapter.noCheckedDrawable);
            // A product that was in oldSelectedMap sits in delSelectedMap only while it is
            // unselected: unselecting it adds it, and selecting it again removes it.
            if(flag){
                if(adapter.oldSelectedMap.containsKey(wk_id)){
                    adapter.delSelectedMap.remove(wk_id);
                }
            }else{
                if(adapter.oldSelectedMap.containsKey(wk_id) && !adapter.delSelectedMap.containsKey(wk_id)){
                    adapter.delSelectedMap.put(wk_id,product);
                }
            }

            adapter.addCategoryView(attrWrapView,image,product);
        }
    }
}
