/*
 * Turns a tap on a top-level category view into a statistics call followed by the adapter's
 * onItemClick. The Category is looked up by the Integer position stored in the view's tag.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Category;
import com.hs.yjseller.istatistics.IStatistics;

class CategoryClickListener implements View.OnClickListener {

    final GoodsCategoriesAdapter adapter;

    CategoryClickListener(GoodsCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        Category category = (Category) adapter.getItem(position);
        IStatistics.getInstance(adapter.context).pageStatisticWithCategory("category", "topcategory", "tap", category);
        adapter.onItemClick(category);
    }
}
