/*
 * Pull-to-refresh handler for the category product list: pulling down sets isPullDownToRefresh
 * true and requests the second-level categories, and pulling up sets it false and requests
 * products.
 */
package com.hs.yjseller.market;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class CategoryProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CategoryProductFragment fragment;
    CategoryProductRefreshListener(CategoryProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before the request starts, so the fragment already has the new value when
        // requestSecondCategroy runs.
        fragment.isPullDownToRefresh=true;
        fragment.requestSecondCategroy();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Cleared before requestProduct runs, so the fragment can tell a pull-up from a pull-down.
        fragment.isPullDownToRefresh=false;
        fragment.requestProduct();
    }
}
