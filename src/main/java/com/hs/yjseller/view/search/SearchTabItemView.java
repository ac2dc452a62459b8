/*
 * Holds the views and sort state of one SearchTabView tab. The tab whose orderTypes apply is the
 * tab itself, or, when a drop-down exists, the sub-tab at the menu's selected position.
 * cycleOrderType steps currentOrderType through those types and getOrderType reads it, falling
 * back to the first type. toggleChecked flips the checkbox state and its drawable.
 */
package com.hs.yjseller.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.utils.OrderMenuListPopWindow;
import com.hs.yjseller.utils.Util;

class SearchTabItemView {

    final SearchTabView tabView;

    View itemView;
    SearchTabView.SearchTab tab;
    TextView titleView;
    ImageView checkBox;
    OrderMenuListPopWindow popWindow;
    String currentOrderType;
    boolean checked;

    SearchTabItemView(SearchTabView tabView, SearchTabView.SearchTab tab, View itemView, TextView titleView, ImageView checkBox, OrderMenuListPopWindow popWindow) {
        this.tabView = tabView;
        this.tab = tab;
        this.itemView = itemView;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.popWindow = popWindow;
    }

    public void cycleOrderType() {
        // An out-of-range selected position leaves this null, which clears currentOrderType below.
        SearchTabView.SearchTab searchTab = null;
        if (popWindow != null) {
            int selectedPosition = popWindow.getSelectedPosition();
            if (tab.getSearchTabList() != null && tab.getSearchTabList().size() > 0) {
                if (tab.getSearchTabList().size() > selectedPosition) {
                    searchTab = tab.getSearchTabList().get(selectedPosition);
                }
            }
        } else {
            searchTab = tab;
        }
        if (searchTab != null && searchTab.orderTypes != null && searchTab.orderTypes.length >= 1) {
            if (searchTab.orderTypes.length == 1) {
                // With a single type there is nothing to cycle, so the result is that type,
                // lowercased.
                currentOrderType = searchTab.orderTypes[0].toLowerCase();
            } else if (currentOrderType != null) {
                int index = 0;
                for (int i = 0; i < searchTab.orderTypes.length; i++) {
                    if (searchTab.orderTypes[i].equalsIgnoreCase(currentOrderType)) {
                        index = i;
                        break;
                    }
                }
                // Advances to the next type and wraps after the last. With {asc, desc} and current
                // "desc", index 1 is the last, so it wraps to 0 and gives "asc". A current value
                // not found in the array leaves index 0, so the second type is chosen.
                if (index >= searchTab.orderTypes.length - 1 || index >= searchTab.orderTypes.length) {//当前去最小
                    index = 0;
                } else {
                    index++;
                }
                currentOrderType = searchTab.orderTypes[index].toLowerCase();
            } else {
                // When no type is set yet, cycling starts at the first one.
                currentOrderType = searchTab.orderTypes[0].toLowerCase();
            }
        } else {
            currentOrderType = null;
        }

    }

    public String getOrderType() {
        String orderType = null;
        // A stored order type wins; otherwise the resolved tab's first type is returned without
        // being stored, or null when there is none.
        if (!Util.isEmpty(currentOrderType)) {
            orderType = currentOrderType;
        } else {
            SearchTabView.SearchTab searchTab = null;
            if (popWindow != null) {
                int selectedPosition = popWindow.getSelectedPosition();
                if (tab.getSearchTabList() != null && tab.getSearchTabList().size() > 0) {
                    if (tab.getSearchTabList().size() > selectedPosition) {
                        searchTab = tab.getSearchTabList().get(selectedPosition);
                    }
                }
            } else {
                searchTab = tab;
            }
            if (searchTab != null && searchTab.orderTypes != null && searchTab.orderTypes.length != 0) {
                orderType = searchTab.orderTypes[0].toLowerCase();
            }
        }
        return orderType;
    }

    /**
     * 是否勾选
     */
    public void toggleChecked() {
        if (checked) {
            checked = false;
            checkBox.setImageDrawable(tabView.checkBoxNormalDrawable);
        } else {
            checked = true;
            checkBox.setImageDrawable(tabView.checkBoxCheckedDrawable);
        }
    }

}
