package com.hs.yjseller.goodstuff;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the banner (which then reloads the first page); pulling up loads the next
 * page of recommended goods.
 */
class GoodStuffRefreshListener implements OnRefreshListener2 {

    final GoodStuffFragment fragment;

    GoodStuffRefreshListener(GoodStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.isPullDownToRefresh = true;
        fragment.pageNum = 1;
        fragment.requestMultiimages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.isPullDownToRefresh = false;
        fragment.pageNum++;
        fragment.requestDailyRecommend();
    }
}
