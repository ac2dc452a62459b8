/*
 * Handles the list/grid toggle. It closes the filter panel, has SearchTabView switch layouts, then
 * reports the current menu's exhiBitType, or null when none is current, to the registered
 * listener.
 */
package com.hs.yjseller.view.search;

import android.view.View;

class SwitchListGridListener implements View.OnClickListener {

    final SearchTabView tabView;

    SwitchListGridListener(SearchTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View view) {
        tabView.hiddenFilterView();
        tabView.switchListGridView();
        if (tabView.onMenuSelectedListener != null) {
            tabView.onMenuSelectedListener.onSwitchListGrid(tabView.currSearchListGridMenu != null ? tabView.currSearchListGridMenu.exhiBitType : null);
        }
    }
}
