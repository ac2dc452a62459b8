package com.hs.yjseller.market;

import android.widget.CompoundButton;

/** A user toggle sends the new state; a reset after a failed request (isRequestRecommend false) does not. */
class RecommendCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ProductOperateActivity activity;

    RecommendCheckedChangeListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.isRequestRecommend) {
            activity.requestEditGoodsRecommend();
        }
    }
}
