/*
 * On pull-to-refresh, drops the cached cart shop list, resets the select-all checkbox to its
 * default state, reloads the cart data and updates the cart count, in that order.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener;

class ShopCarRefreshListener implements OnRefreshListener<ListView> {

    final ShopCarFragment fragment;

    ShopCarRefreshListener(ShopCarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.cartShopList = null;
        fragment.setCheckboxAllDefaultStatus(true);
        fragment.dataRequest();
        fragment.updateShopCartCount();
    }
}
