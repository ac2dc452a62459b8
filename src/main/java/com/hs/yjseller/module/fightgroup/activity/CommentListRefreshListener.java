/*
 * Feeds pull-to-refresh gestures on the comment list into the activity's comment request, with
 * pageNum as the paging state the two share.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	private final BaseGoodsDetActivityOld activity;


	CommentListRefreshListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		// Pull-down restarts paging at page 1 before it makes the request.
		activity.pageNum = 1;
		activity.requestCommentListWpAndMd();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		// pageNum is left untouched here, so the request uses whatever page the activity currently
		// holds.
		activity.requestCommentListWpAndMd();
	}
}
