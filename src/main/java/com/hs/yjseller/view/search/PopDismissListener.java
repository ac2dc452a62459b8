/*
 * Runs when an order-by pop window closes. Only a close that followed a menu selection triggers
 * performPopMenuClick; the flag is then cleared so a later plain dismissal does nothing.
 */
package com.hs.yjseller.view.search;

import android.widget.PopupWindow;

import com.hs.yjseller.utils.OrderMenuListPopWindow;

class PopDismissListener implements PopupWindow.OnDismissListener {

    final SearchTabView tabView;
    final OrderMenuListPopWindow popWindow;

    PopDismissListener(SearchTabView tabView, OrderMenuListPopWindow popWindow) {
        this.tabView = tabView;
        this.popWindow = popWindow;
    }

    @Override
    public void onDismiss() {
        if (tabView.isOrderBySelectClick) {
            tabView.performPopMenuClick(popWindow);
        }
        tabView.isOrderBySelectClick = false;
    }
}
