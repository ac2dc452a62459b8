/*
 * Countdown-finish callback that reloads the goods detail data by calling the activity's
 * getGoodsDetailInfo() when the timer ends.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.module.fightgroup.view.GBCountDownView;

class DetailRefreshOnTimerListener implements GBCountDownView.OnTimerListener {
  final BaseGoodsDetActivity activity;

  DetailRefreshOnTimerListener(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimerFinish() {
    activity.getGoodsDetailInfo();
  }
}
