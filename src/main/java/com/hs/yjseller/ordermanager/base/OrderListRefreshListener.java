/*
 * Connects the list's two pull gestures to the fragment. Both call requestOrderList and store the
 * returned task id, which refreshUI later matches, and only a pull-down resets pageNum to 1.
 */
package com.hs.yjseller.ordermanager.base;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final BaseOrderListFragment fragment;
	
	OrderListRefreshListener(BaseOrderListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.pageNum = 1;
		fragment.requestOrderListTaskId = fragment.requestOrderList();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.requestOrderListTaskId = fragment.requestOrderList();
	}

}
