/*
 * Hands the clicked row's category and its check icon to the adapter's
 * addSelectCategoryAndSwitchView. setSelection must be called with the row's position and icon
 * before a click, because both fields are read only in onClick.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.entities.Category;

class SelectCategoryClickListener implements View.OnClickListener {

    final SelectCategoryAdapter adapter;
    private int position;
    private ImageView checkIcon;

    SelectCategoryClickListener(SelectCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSelection(int position, ImageView checkIcon) {
        this.position = position;
        this.checkIcon = checkIcon;
    }

    /**
     * <p/>
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        Category category = adapter.dataList.get(position);
        adapter.addSelectCategoryAndSwitchView(category, checkIcon);
    }
}
