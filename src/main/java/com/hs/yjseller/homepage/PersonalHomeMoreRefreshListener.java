/*
 * Loads more category goods in PersonalHomeMoreActivity when its grid is pulled up; pulling down
 * does nothing.
 */
package com.hs.yjseller.homepage;

import com.hs.yjseller.view.HeaderGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class PersonalHomeMoreRefreshListener implements com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2<HeaderGridView> {
    final PersonalHomeMoreActivity activity;

    PersonalHomeMoreRefreshListener(PersonalHomeMoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike PersonalHomeAdapterRefreshListener, nothing here calls onRefreshComplete on
     * pull-down.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> pullToRefreshBase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> pullToRefreshBase) {
        activity.requestCategoryGoods();
    }
}
