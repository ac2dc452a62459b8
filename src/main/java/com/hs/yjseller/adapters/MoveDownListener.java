/*
 * Moves the category at the position given to setPosition one place down in the adapter's
 * dataList, then refreshes the list.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Category;

class MoveDownListener implements View.OnClickListener {

    private int position;
    final GoodsCategoryAdapter adapter;

    MoveDownListener(GoodsCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The last row has no successor, so it is ignored; for example, with 5 rows, position 4
        // changes nothing.
        if (position + 1 < adapter.getCount()) {
            Category category = adapter.dataList.remove(position);
            adapter.dataList.add(position + 1, category);
            adapter.notifyDataSetChanged();
        }
    }
}
