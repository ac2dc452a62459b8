/*
 * Pages through the collected goods of the activity's current slot, listMgr[curIndex], and keeps
 * that slot's page number and list in step.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.entities.Model.GoodsList;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pull down reloads the current slot from page 1; pull up asks for its next page. */
class SaveGoodRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
	final SaveGoodActivity activity;

	SaveGoodRefreshListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		SaveGoodActivity.GoodsListMgr mgr = activity.listMgr[activity.curIndex];
		// Page 1 is set and the list cleared before the request, so the result replaces the old
		// rows instead of adding to them.
		mgr.pageNum = 1;
		mgr.list.clear();
		request(mgr.pageNum);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		// The pre-increment stores the new page before the request; for example, after page 3 this
		// asks for page 4 and the slot then holds 4.
		request(++activity.listMgr[activity.curIndex].pageNum);
	}

	private void request(int page) {
		// The request carries only the page number, and getSaveGoods does the rest.
		GoodsList goodsList = new GoodsList();
		goodsList.setPage(page);
		activity.getSaveGoods(goodsList);
	}
}
