package com.hs.yjseller.module.optimization;

import android.support.v7.widget.RecyclerView;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final ComponentFragment fragment;

    BannerScrollListener(ComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        notifyScroll(fragment);
    }

    /**
     * Reports how far the banner (position 1, after the refresh header) has scrolled out: 0 at
     * the top, 1 once it is gone or when there is no banner below the first row.
     */
    static void notifyScroll(ComponentFragment fragment) {
        if (fragment.onComponentRefreshListener == null) {
            return;
        }
        fragment.bannerView = fragment.adapter.getBannerView();
        float per = 1f;
        if (fragment.exRecyclerView.getFirstVisiblePosition() <= 1 && fragment.bannerView != null) {
            per = 0f;
            if (fragment.bannerView != null && fragment.bannerView.getParent() != null && fragment.bannerView.getHeight() > 0) {
                per = Math.min(1f, Math.max(0f, -fragment.bannerView.getTop() / (float) fragment.bannerView.getHeight()));
            }
        }
        fragment.onComponentRefreshListener.onScroll(per);
    }
}
