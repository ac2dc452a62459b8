/*
 * Handles a choice in a tab's order-by drop-down. It makes that tab the active one in
 * SearchTabView, shows the chosen text as the tab title and passes the pop window to
 * performPopMenuClick.
 */
package com.hs.yjseller.view.search;

import com.hs.yjseller.utils.OrderMenuListPopWindow;

class OrderItemClickListener implements OrderMenuListPopWindow.OnItemClickListener {

    final SearchTabView tabView;
    final OrderMenuListPopWindow popWindow;
    final SearchTabView.SearchTab tab;

    OrderItemClickListener(SearchTabView tabView, SearchTabView.SearchTab tab, OrderMenuListPopWindow popWindow) {
        this.tabView = tabView;
        this.popWindow = popWindow;
        this.tab = tab;
    }

    /**
     * 订单列表排列选择
     *
     * @param item
     */
    @Override
    public void onItemClick(String item, int position) {
        // Set first so PopDismissListener can tell that the menu closed through a selection.
        tabView.isOrderBySelectClick = true;
        SearchTabItemView item2 = tabView.switchItemViewStatus(tab, false);
        if (item2 != null) {
            item2.titleView.setText(item);
            tabView.performPopMenuClick(popWindow);
        }
    }
}
