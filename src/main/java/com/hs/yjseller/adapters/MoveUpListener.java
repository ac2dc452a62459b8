/*
 * Swaps the category at the set position with the one above it in the adapter's dataList, then
 * notifies the adapter so the rows redraw.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Category;

class MoveUpListener implements View.OnClickListener {

    private int position;
    final GoodsCategoryAdapter adapter;

    MoveUpListener(GoodsCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position 0 is already at the top, so a click there leaves the list unchanged.
        if (position - 1 >= 0) {
            Category category = adapter.dataList.remove(position);
            adapter.dataList.add(position - 1, category);
            adapter.notifyDataSetChanged();
        }
    }
}
