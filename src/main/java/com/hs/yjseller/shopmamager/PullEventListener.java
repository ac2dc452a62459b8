/*
 * Relabels the loading layout each time a pull enters the pull-to-refresh state, choosing the
 * refresh texts for a pull from the start and the load-more texts for any other direction.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnPullEventListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.State;

/**
 * Sets the pull labels for the direction being pulled: refresh at the top, more goods at the bottom.
 */
class PullEventListener implements OnPullEventListener {
    final CloudGoodsFragment fragment;

    PullEventListener(CloudGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullEvent(PullToRefreshBase refreshView, State state, Mode direction) {
        // Other states, such as release-to-refresh, keep whatever labels were set when the pull
        // began.
        if (state == State.PULL_TO_REFRESH) {
            boolean top = direction == Mode.PULL_FROM_START;
            refreshView.getLoadingLayoutProxy().setPullLabel(top ? "下拉刷新" : "上拉加载更多");
            refreshView.getLoadingLayoutProxy().setReleaseLabel(top ? "松开刷新" : "松开加载更多");
        }
    }
}
