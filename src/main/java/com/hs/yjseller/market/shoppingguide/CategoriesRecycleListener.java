package com.hs.yjseller.market.shoppingguide;

import android.view.View;
import android.widget.AbsListView;

import com.hs.yjseller.adapters.GoodsCategoriesAdapter$ViewHolder;

/**
 * A row going out of sight stops its banner's auto-scroll; setBanner starts it again on reuse.
 */
class CategoriesRecycleListener implements AbsListView.RecyclerListener {
    final CategoriesFragment fragment;

    CategoriesRecycleListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        Object tag = view.getTag();
        if (tag instanceof GoodsCategoriesAdapter$ViewHolder && ((GoodsCategoriesAdapter$ViewHolder) tag).bannerLayout != null) {
            ((GoodsCategoriesAdapter$ViewHolder) tag).bannerLayout.stopAutoScroll();
        }
    }
}
