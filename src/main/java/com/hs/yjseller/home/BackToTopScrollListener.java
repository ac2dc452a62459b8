package com.hs.yjseller.home;

import android.widget.AbsListView;

/** Scrolling the home list shows the back-to-top button after three list heights. */
class BackToTopScrollListener implements AbsListView.OnScrollListener {
	final HomeFragment fragment;

	BackToTopScrollListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.showBackToTopBtn(view);
	}
}
