package com.hs.yjseller.module.search;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.staggeredGridView.StaggeredGridView;

/** Pulling down loads the first page again; the list is replaced when it arrives. */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<StaggeredGridView> {
    final AbstractSearchResultFragment fragment;

    PullRefreshListener(AbstractSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
        fragment.pageNum = fragment.getStartPageNum();
        fragment.isPullDownToRefresh = true;
        fragment.requestDataTaskId = fragment.requestData();
    }
}
