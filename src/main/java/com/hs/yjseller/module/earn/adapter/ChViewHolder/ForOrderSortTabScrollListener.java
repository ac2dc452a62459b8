/*
 * Forwards horizontal scroll changes of the for-order sort tab view to the OnTabchangeListener as
 * onScrollXChange(l).
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderSortTabViewHolder$OnTabchangeListener;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView.OnScrollChangedListener;

class ForOrderSortTabScrollListener implements OnScrollChangedListener {
    final ForOrderSortTabViewHolder$OnTabchangeListener listener;
    final ForOrderSortTabViewHolder viewHolder;

    ForOrderSortTabScrollListener(ForOrderSortTabViewHolder forOrderSortTabViewHolder, ForOrderSortTabViewHolder$OnTabchangeListener onTabchangeListener) {
        this.viewHolder = forOrderSortTabViewHolder;
        this.listener = onTabchangeListener;
    }

    @Override
    public void onScrollChanged(int l) {
        // When no listener was supplied, scroll updates are dropped; l is passed through
        // unchanged.
        if (this.listener != null) {
            this.listener.onScrollXChange(l);
        }
    }
}
