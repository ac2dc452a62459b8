/*
 * Decodes a tap on a second-level category, sends a statistics call, and forwards the chosen
 * Category to the adapter's onItemClick.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Category;
import com.hs.yjseller.istatistics.IStatistics;

import java.util.ArrayList;

class SubCategoryClickListener implements View.OnClickListener {

    final GoodsCategoriesAdapter adapter;

    SubCategoryClickListener(GoodsCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int tag = (Integer) view.getTag();
        // The tag packs both indexes as group * 100 + child; for example, tag 305 gives group 3
        // and child 5. Child indexes therefore must stay below 100.
        int categoryId = tag / 100;
        int childId = tag - categoryId * 100;
        ArrayList<Category> categories = (ArrayList<Category>) adapter.getItem(categoryId);
        // A child index outside the group's list is ignored.
        if (childId >= 0 && childId < categories.size()) {
            IStatistics.getInstance(adapter.context).pageStatisticWithCategory("category", "secondcategory", "tap", categories.get(childId));
            adapter.onItemClick(categories.get(childId));
        }
    }
}
