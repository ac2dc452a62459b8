package com.hs.yjseller.home;

import com.hs.yjseller.entities.resp.BuyerGetPageInfoResp;

/**
 * A pull-down on the recommend page reloads the home reply; the buyer home keeps it.
 */
class ChannelRecommendRefreshListener implements RecommendFragment.OnRecommendRefreshListener {

    final BuyerFragment fragment;

    ChannelRecommendRefreshListener(BuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(BuyerGetPageInfoResp homeInfoResp) {
        if (homeInfoResp != null) {
            fragment.homeInfoResp = homeInfoResp;
        }
        // The channel menu shows the refreshed channel names and labels.
        if (homeInfoResp != null && homeInfoResp.getNavChannel() != null) {
            fragment.menuView.setDataTxTAndLable(homeInfoResp.getNavChannel());
        }
    }
}
