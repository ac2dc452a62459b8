package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.view.search.SearchTabView;

/**
 * A new sort tab reloads the goods with its order; the shop page always shows a grid.
 */
class MenuSelectedListener2 implements SearchTabView.OnMenuSelectedListener {
    final ShopHomeActivity activity;

    MenuSelectedListener2(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelectedListener(SearchTabView.SearchTab curTab, String orderByValue, String orderType) {
        activity.goodsGridView.setTopRefreshing();
    }

    @Override
    public void onSwitchListGrid(String exhibitType) {
    }
}
