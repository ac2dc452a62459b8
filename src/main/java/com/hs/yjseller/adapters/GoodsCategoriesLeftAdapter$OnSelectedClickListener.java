/*
 * Handles a tap on a left-list row by sending the item at the stored position, plus the row's
 * height and y, to the adapter's iClickedRefreshRight.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

public class GoodsCategoriesLeftAdapter$OnSelectedClickListener implements View.OnClickListener {
    final GoodsCategoriesLeftAdapter adapter;
    private int position = 0;

    public GoodsCategoriesLeftAdapter$OnSelectedClickListener(GoodsCategoriesLeftAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must be set on each bind; until then the position is 0.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MaterialInfo materialInfo = this.adapter.list.get(this.position);
        // The clicked view's tag must be the row's holder. y is layout_item's visual position
        // within its parent.
        GoodsCategoriesLeftAdapter$ViewHolder holder = (GoodsCategoriesLeftAdapter$ViewHolder) v.getTag();
        float y = holder.layout_item.getY();
        adapter.iClickedRefreshRight.clickedRefresh(this.position, materialInfo, holder.layout_item.getHeight(), y);
    }
}
