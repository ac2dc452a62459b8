package com.hs.yjseller.icenter;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pull down reloads the followed shops from page 1; pull up asks for the next page. */
class ShopAttentionRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
	final ShopAttentionActivity activity;

	ShopAttentionRefreshListener(ShopAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		activity.pageNum = 1;
		activity.mList.clear();
		activity.getShopAttention();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		activity.pageNum++;
		activity.getShopAttention();
	}
}
