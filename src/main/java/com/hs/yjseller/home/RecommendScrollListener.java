package com.hs.yjseller.home;

import android.support.v7.widget.RecyclerView;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

/**
 * While the list moves, the goods counter shows in place of the back-to-top button and counts the
 * goods scrolled past; once it rests, the button comes back.
 */
class RecommendScrollListener implements ExRecyclerView.OnExScrollListener {
    final RecommendFragment fragment;

    RecommendScrollListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.isNeedChangeCount = newState != RecyclerView.SCROLL_STATE_IDLE;
        fragment.showBackToTopBtn(fragment.recyclerView, 0, 0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.showBackToTopBtn(fragment.recyclerView, dx, dy);
        if (fragment.isShowBackTop) {
            fragment.caculateCount();
        }
    }
}
