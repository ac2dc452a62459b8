package com.hs.yjseller.home;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

/**
 * A pull-down reloads the recommend page from page 1 with its notice, top line and sort options,
 * and drops the products loaded so far; footer paging runs through the last-item listener.
 */
class RecommendRefreshListener implements ExRecyclerView.OnRefreshListener {
    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderRefresh() {
        fragment.currentPage = 1;
        fragment.pageNum = 1;
        fragment.productList.clear();
        fragment.getHomeInfo();
        fragment.requestNoticeViewData();
        fragment.requestTopInfo();
        fragment.requestSortConfig();
    }

    @Override
    public void onFooterRefresh() {
        fragment.recyclerView.onLoadMoreComplete();
    }
}
