package com.hs.yjseller.home;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pull down reloads the home info; refreshUI stops the spinner. */
class HomeInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final HomeFragment fragment;

	HomeInfoRefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.getHomeInfo();
	}
}
