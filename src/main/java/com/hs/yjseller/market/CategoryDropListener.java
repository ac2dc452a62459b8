/*
 * Drag-and-drop reorder handler: it moves the category at position from to position to in the
 * adapter's data list and refreshes the list.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.entities.Category;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

class CategoryDropListener implements DragSortListView.DropListener {
    final CategoriesActivity activity;
    CategoryDropListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drop(int from, int to) {
        // A null item at from means nothing is moved or redrawn.
        Category category = activity.goodsCategoryAdapter.getItem(from);
        if (category != null) {
            // remove(Object) drops the first element equal to category, so two equal categories in
            // the list could swap the wrong one.
            activity.goodsCategoryAdapter.getDataList().remove(category);
            // Insert after removal; e.g. from 0 to 2 in [A, B, C, D] gives [B, C, A, D].
            activity.goodsCategoryAdapter.getDataList().add(to, category);
            activity.goodsCategoryAdapter.notifyDataSetChanged();
        }
    }
}
