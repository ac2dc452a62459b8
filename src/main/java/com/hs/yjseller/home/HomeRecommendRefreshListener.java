package com.hs.yjseller.home;

import com.hs.yjseller.entities.resp.BuyerGetPageInfoResp;

/**
 * A pull-down on the recommend page reloads the home reply; the buyer home keeps it.
 */
class HomeRecommendRefreshListener implements RecommendFragment.OnRecommendRefreshListener {

    final BuyerFragment fragment;

    HomeRecommendRefreshListener(BuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(BuyerGetPageInfoResp homeInfoResp) {
        if (homeInfoResp != null) {
            fragment.homeInfoResp = homeInfoResp;
        }
    }
}
