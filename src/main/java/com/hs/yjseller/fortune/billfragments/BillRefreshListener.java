/*
 * Turns pull gestures on the bill list into page requests on BillFragment. Pull-down marks a fresh
 * load and resets pageNum to 1 before requesting. Pull-up marks an appended load and requests the
 * pageNum that the last successful load left.
 */
package com.hs.yjseller.fortune.billfragments;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>{
	
	final BillFragment billFragment;

	BillRefreshListener(BillFragment billFragment) {
		this.billFragment = billFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		billFragment.isPullDownToRefresh = true;
		billFragment.pageNum = 1;
		billFragment.requestBill();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		billFragment.isPullDownToRefresh = false;
		billFragment.requestBill();
	}

}
