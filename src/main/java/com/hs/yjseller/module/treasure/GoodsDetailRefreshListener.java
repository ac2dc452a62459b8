/*
 * Reloads the goods detail when its ScrollView is pulled down. It calls getGoodsDetail(false), the
 * same call the countdown listener makes when the draw timer ends.
 */
package com.hs.yjseller.module.treasure;

import android.widget.ScrollView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class GoodsDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final IndGoodsDetailActivity activity;

    GoodsDetailRefreshListener(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.getGoodsDetail(false);
    }
}
