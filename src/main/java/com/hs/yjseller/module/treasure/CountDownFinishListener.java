package com.hs.yjseller.module.treasure;

import com.hs.yjseller.view.CountDownTimerView;

/**
 * When the countdown to the draw ends, the detail is loaded again to show the result.
 */
class CountDownFinishListener implements CountDownTimerView.OnTimerListener {
    final IndGoodsDetailActivity activity;

    CountDownFinishListener(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimerFinish() {
        activity.getGoodsDetail(false);
    }
}
