/*
 * Every click on its view is forwarded to TrainServiceMengZhuActivity.handleBtnOnClick, which
 * decides what the tap does.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

class TrainBtnClickListener implements View.OnClickListener {
    final TrainServiceMengZhuActivity activity;

    TrainBtnClickListener(TrainServiceMengZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBtnOnClick();
    }
}
