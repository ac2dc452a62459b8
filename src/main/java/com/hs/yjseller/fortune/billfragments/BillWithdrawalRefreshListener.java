/*
 * Turns pull gestures on the withdrawal list into requests on BillFlowWithdrawalFragment.
 * Pull-down marks a fresh load and resets pageNum to 1 before requesting. It uses the popup-window
 * request when idxPopuWindow is zero or more, and the plain withdrawal request otherwise.
 */
package com.hs.yjseller.fortune.billfragments;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

class BillWithdrawalRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	final BillFlowWithdrawalFragment withdrawalFragment;

	BillWithdrawalRefreshListener(BillFlowWithdrawalFragment withdrawalFragment) {
		this.withdrawalFragment = withdrawalFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		withdrawalFragment.isPullDownToRefresh = true;
		withdrawalFragment.pageNum = 1;
		// a selected popup window entry refreshes with its own request
		if (withdrawalFragment.idxPopuWindow > -1){
			withdrawalFragment.requestWithdrawalPopuWindow();
		}else{
			withdrawalFragment.requestWithdrawal();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up always calls requestWithdrawal, whatever value idxPopuWindow holds.
		withdrawalFragment.isPullDownToRefresh = false;
		withdrawalFragment.requestWithdrawal();
	}

}
