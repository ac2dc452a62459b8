package com.hs.yjseller.module.search;

import com.hs.yjseller.view.search.SearchTabView;

/** A sort tab or the list/grid switch of the tab row: the result page is loaded again in that order or mode. */
class MenuSelectedListener implements SearchTabView.OnMenuSelectedListener {
    final AbstractSearchResultActivity activity;

    MenuSelectedListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelectedListener(SearchTabView.SearchTab curTab, String orderByValue, String orderType) {
        activity.searchTabViewItemClick(curTab, orderByValue, orderType);
        activity.replaceResultFragment();
    }

    @Override
    public void onSwitchListGrid(String exhibitType) {
        activity.switchListGrid();
    }
}
