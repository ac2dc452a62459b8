/*
 * Adapts SearchTabView menu events to an OnSortChangeListener: a tab selection becomes a sort
 * change, and a list/grid switch becomes a style change. Both events do nothing when no listener
 * was given.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder.OnSortChangeListener;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.search.SearchTabView.OnMenuSelectedListener;
import com.hs.yjseller.view.search.SearchTabView.SearchTab;

class MenuSearchTabSelectedListener implements OnMenuSelectedListener {
    final OnSortChangeListener listener;
    final MenuViewHolder viewHolder;

    MenuSearchTabSelectedListener(MenuViewHolder menuViewHolder, OnSortChangeListener onSortChangeListener) {
        this.viewHolder = menuViewHolder;
        this.listener = onSortChangeListener;
    }

    @Override
    public void onMenuSelectedListener(SearchTab searchTab, String title, String order) {
        if (this.listener != null) {
            // The tab's target object must be a GoodSort. Its sort rule is overwritten with order
            // on that same object, which is then passed on with a null material.
            GoodSort sort = (GoodSort) searchTab.getTargetObj();
            sort.setSortRule(order);
            this.listener.onSortChange(null, sort);
        }
    }

    @Override
    public void onSwitchListGrid(String currentTag) {
        if (this.listener != null) {
            this.listener.onStyleChange(currentTag);
        }
    }
}
