/*
 * Callbacks for tab selection, pull-to-more taps and changes in the horizontal scroll offset.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

public interface ForOrderSortTabViewHolder$OnTabchangeListener{
        void onTabChange(int tabIndex);
        void onPullToMoreClick();
        void onScrollXChange(int offsetX);
    }
