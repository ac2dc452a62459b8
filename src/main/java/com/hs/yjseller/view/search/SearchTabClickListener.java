/*
 * Click handler for SearchTabView tabs, with four behaviours. Checkbox tabs toggle and report
 * their order value. The filter tab reports itself and shows or hides the filter panel. Tabs with
 * sub-tabs open their drop-down menu. Plain tabs become the current sort tab and report their
 * order type. Every branch except the filter tab first closes an open filter panel.
 */
package com.hs.yjseller.view.search;

import android.view.View;
import android.widget.ImageView;

class SearchTabClickListener implements android.view.View.OnClickListener {

    final SearchTabView tabView;
    final ImageView imageView;
    final SearchTabView.SearchTab tab;

    SearchTabClickListener(SearchTabView tabView, SearchTabView.SearchTab tab, ImageView imageView) {
        this.tabView = tabView;
        this.tab = tab;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag names the tab that is reported, while the constructor's tab
        // decides which branch runs.
        final SearchTabView.SearchTab searchTab = (SearchTabView.SearchTab) view.getTag();
        if (tab.isCheckbox()) {
            tabView.hiddenFilterView();
            SearchTabItemView searchTabItemView = tabView.getSearchTabItemViewBySearchTab(searchTab);
            if (searchTabItemView != null)
                searchTabItemView.toggleChecked();
            if (tabView.onMenuSelectedListener != null) {
                tabView.onMenuSelectedListener.onMenuSelectedListener(searchTab, searchTab.orderByValue, null);
            }
        } else if (tab.isFilter) {
            if (tabView.onMenuSelectedListener != null) {
                tabView.onMenuSelectedListener.onMenuSelectedListener(searchTab, null, null);
            }
            if (tabView.searchFilterView != null) {
                if (tabView.searchFilterView.isShow()) {
                    tabView.hiddenFilterView();
                } else {
                    tabView.switchFilterViewStatus(false);
                    tabView.searchFilterView.showFilterAnim(imageView);
                }
            }
        } else if (searchTab.searchTabList != null && searchTab.searchTabList.size() != 0) {
            tabView.hiddenFilterView();
            SearchTabItemView searchTabItemView = tabView.getSearchTabItemViewBySearchTab(searchTab);
            if (searchTabItemView != null) {
                // The menu drops down from anchorView when one was set, otherwise from the tab
                // view itself.
                searchTabItemView.popWindow.showDrawDownMenu(tabView.anchorView == null ? tabView : tabView.anchorView, imageView, 0, 0);
            }
        } else {
            tabView.hiddenFilterView();
            tabView.currSearchTab = searchTab;
            // The returned item view supplies the currentOrderType that is reported; a null result
            // skips the listener call.
            SearchTabItemView searchTabItemView = tabView.switchItemViewStatus(searchTab, false);
            if (searchTabItemView != null && tabView.onMenuSelectedListener != null) {
                tabView.onMenuSelectedListener.onMenuSelectedListener(searchTab, searchTab.orderByValue, searchTabItemView.currentOrderType);
            }
        }
    }
}
