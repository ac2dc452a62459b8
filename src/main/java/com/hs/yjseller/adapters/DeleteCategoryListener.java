/*
 * Asks the hosting CategoriesActivity to delete the category at the row position given to
 * setPosition, which stays 0 until setPosition is called.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Category;
import com.hs.yjseller.market.CategoriesActivity;

class DeleteCategoryListener implements View.OnClickListener {

    private int position;
    final GoodsCategoryAdapter adapter;

    DeleteCategoryListener(GoodsCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the adapter's context is another kind of context or when no
        // category exists at that position.
        if (adapter.context instanceof CategoriesActivity) {
            Category category = adapter.getItem(position);
            if (category != null)
                ((CategoriesActivity) adapter.context).delCategory(category);
        }
    }
}
