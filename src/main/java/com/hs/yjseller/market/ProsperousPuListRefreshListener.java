/*
 * Both pull directions go through the same requestShop call; only the flag and the page number set
 * before it tell the two apart.
 */
package com.hs.yjseller.market;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pull-down reloads the shops from page 1, pull-up loads the next page. */
class ProsperousPuListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProsperousPuListFragment fragment;

    ProsperousPuListRefreshListener(ProsperousPuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.isPullDownToRefresh = true;
        // The page is reset before the request, so a refresh always starts again from the first
        // page.
        fragment.pageNum = 1;
        fragment.requestShop();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNum is left unchanged, so requestShop works from whatever page number the fragment
        // already holds.
        fragment.isPullDownToRefresh = false;
        fragment.requestShop();
    }
}
