/*
 * Relays three events of the sort tab view holder to adapter.sortViewChangeListener: a tab change,
 * a horizontal scroll offset and a pull-to-more click. Each event checks for a listener and is
 * dropped when none is set. The field is read on every event, so a listener assigned later still
 * receives the events that follow.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderSortTabViewHolder$OnTabchangeListener;

class OrderSortTabListener implements ForOrderSortTabViewHolder$OnTabchangeListener {
    final ForOrderAdapter adapter;

    OrderSortTabListener(ForOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTabChange(int position) {
        if (adapter.sortViewChangeListener != null)
            adapter.sortViewChangeListener.onSortViewTabChanged(position);
    }

    @Override
    public void onScrollXChange(int scrollX) {
        if (adapter.sortViewChangeListener != null)
            adapter.sortViewChangeListener.onSortViewScrollXChanged(scrollX);
    }

    @Override
    public void onPullToMoreClick() {
        if (adapter.sortViewChangeListener != null)
            adapter.sortViewChangeListener.onSortViewPullToMoreClick();
    }
}
