package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.view.search.SearchTabView;

/**
 * A new sort tab reloads the goods in its order; the list/grid switch changes the columns.
 */
class MenuSelectedListener implements SearchTabView.OnMenuSelectedListener {
    final ShopDistribBuyFragment fragment;

    MenuSelectedListener(ShopDistribBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuSelectedListener(SearchTabView.SearchTab curTab, String orderByValue, String orderType) {
        fragment.label = orderByValue;
        fragment.orderType = orderType;
        fragment.staggeredGridView.setTopRefreshing();
    }

    @Override
    public void onSwitchListGrid(String exhibitType) {
        fragment.switchListGrid(exhibitType);
    }
}
