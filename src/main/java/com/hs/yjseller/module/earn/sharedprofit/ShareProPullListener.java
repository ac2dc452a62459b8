/*
 * Pull-to-refresh callbacks for a ShareProActivity list: pulling down reloads the page, and
 * pulling up calls requestSharedProfitDetail.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class ShareProPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final ShareProActivity activity;

	ShareProPullListener(ShareProActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listPullToRefreshView) {
		// The footer is removed before the reload starts; it is not added back here.
		listPullToRefreshView.getRefreshableView().removeFooterView(activity.footerView);
		activity.requestRefreshPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listPullToRefreshView) {
		activity.requestSharedProfitDetail();
	}
}
