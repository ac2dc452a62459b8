/*
 * Status tab handler that stores the tapped position in selectedIndex and then switches the
 * fragment.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.view.UIComponent.MenuView;

/**
 * Remembers the tapped status tab and loads its fragment.
 */
class MenuItemClickListener implements MenuView.OnItemClickListener {
    final BuyerOrderListActivity activity;

    MenuItemClickListener(BuyerOrderListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        // selectedIndex is set before switchFragment runs, so it already holds the new tab while
        // the fragment loads.
        activity.selectedIndex = position;
        activity.switchFragment(position);
    }
}
