package com.hs.yjseller.ordermanager.buys;

import android.view.View;

import java.util.List;

/**
 * Passes a popup button's position in the full list on to bottomClick.
 */
class BottomButtonClickListener implements View.OnClickListener {
    final BuyerOrderListActivity activity;
    final int position;
    final List<BottomButtonInfo> datas;

    BottomButtonClickListener(BuyerOrderListActivity activity, int position, List<BottomButtonInfo> datas) {
        this.activity = activity;
        this.position = position;
        this.datas = datas;
    }

    public void onClick(View v) {
        activity.bottomClick(position, datas);
    }
}
