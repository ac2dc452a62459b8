package com.hs.yjseller.home;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

/**
 * Near the end of the list the next page of materials is appended while the last page was full;
 * after a short page there is nothing more to load.
 */
class RecommendLastItemListener implements ExRecyclerView.OnLastItemVisibleListener {
    final RecommendFragment fragment;

    RecommendLastItemListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.currentPageSize >= 20) {
            fragment.isLoadMore = true;
            fragment.getHomeInfo();
        } else {
            fragment.recyclerView.onLoadNoMoreComplete();
        }
    }
}
