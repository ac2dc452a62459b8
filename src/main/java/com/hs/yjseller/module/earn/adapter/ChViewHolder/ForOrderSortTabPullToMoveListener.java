/*
 * Passes the sort tab view's pull-to-move click on to the OnTabchangeListener's onPullToMoreClick,
 * and does nothing when no listener was given.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderSortTabViewHolder$OnTabchangeListener;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView.OnPullToMoveClickListener;

class ForOrderSortTabPullToMoveListener implements OnPullToMoveClickListener {
    /**
     * May be null; each click checks it before calling.
     */
    final ForOrderSortTabViewHolder$OnTabchangeListener listener;
    final ForOrderSortTabViewHolder viewHolder;

    ForOrderSortTabPullToMoveListener(ForOrderSortTabViewHolder forOrderSortTabViewHolder, ForOrderSortTabViewHolder$OnTabchangeListener onTabchangeListener) {
        this.viewHolder = forOrderSortTabViewHolder;
        this.listener = onTabchangeListener;
    }

    @Override
    public void setOnPullToMoveClickListener() {
        if (this.listener != null) {
            this.listener.onPullToMoreClick();
        }
    }
}
