package com.hs.yjseller.market.shoppingguide;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/** Scrolls the tapped left item toward the middle of the list, marks it selected and fills the right list with its materials. */
class LeftListRefreshRunnable implements Runnable {
    final CategoriesNewFragment fragment;
    final int itemHeight;
    final int position;
    final float top;
    final MaterialInfo materialInfo;

    LeftListRefreshRunnable(CategoriesNewFragment fragment, int itemHeight, int position, float top, MaterialInfo materialInfo) {
        this.fragment = fragment;
        this.itemHeight = itemHeight;
        this.position = position;
        this.top = top;
        this.materialInfo = materialInfo;
    }

    @Override
    public void run() {
        if (itemHeight > 0) {
            fragment.leftListView.smoothScrollBy(fragment.calcItemPosition(position, itemHeight, top), 300);
        }
        fragment.lastPosition = position;
        fragment.refreshRecycle(position, materialInfo);
    }
}
