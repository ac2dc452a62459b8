/*
 * Click handler for a category's more control. It opens PersonalHomeMoreActivity for a result with
 * request code 103, passing the adapter's shop id and the bound category's id, name and goods
 * count.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.homepage.PersonalHomeMoreActivity;

class CategoryMoreClickListener implements View.OnClickListener {
    private CategoryInfo category;
    final PersonHomeCategoryGoodsAdapter adapter;

    CategoryMoreClickListener(PersonHomeCategoryGoodsAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Must be called before any click, since onClick reads category whenever the adapter's shopId
     * is set.
     */
    public void setCategory(CategoryInfo category){
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // Without a shop id the click does nothing.
        if (this.adapter.shopId != null) {
            PersonalHomeMoreActivity.startActivityForResult( this.adapter.context,
                    103, this.adapter.shopId, category.getCategory_id(), category.getCategory_name(),
                    category.getGoods_sum());
        }
    }
}
