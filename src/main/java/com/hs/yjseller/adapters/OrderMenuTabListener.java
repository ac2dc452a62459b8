/*
 * Forwards a tab change from the order menu view holder to adapter.menuViewTabChangeLister along
 * with the tab position; when no listener is registered, the change is dropped.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderMenuViewHolder$OnTabchangeListener;

class OrderMenuTabListener implements ForOrderMenuViewHolder$OnTabchangeListener {
    final ForOrderAdapter adapter;

    OrderMenuTabListener(ForOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMenuViewTabChange(int position) {
        if (adapter.menuViewTabChangeLister != null)
            adapter.menuViewTabChangeLister.onMenuViewTabChanged(position);
    }
}
