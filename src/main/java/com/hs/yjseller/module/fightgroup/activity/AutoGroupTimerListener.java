/*
 * Countdown-finish callback for one row in the activity's auto-group container. It removes that
 * row, or clears the whole container when it holds exactly two children, then asks the activity to
 * fetch auto-group data again.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.widget.LinearLayout;

import com.hs.yjseller.module.fightgroup.view.GBCountDownView;

class AutoGroupTimerListener implements GBCountDownView.OnTimerListener {
  final BaseGoodsDetActivity activity;
  final LinearLayout layout;

  AutoGroupTimerListener(BaseGoodsDetActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onTimerFinish() {

    if (activity.layoutAutoTuan.getChildCount() == 2) {
      activity.layoutAutoTuan.removeAllViews();
    } else {
      activity.layoutAutoTuan.removeView(layout);
    }
    activity.getAutoGroupInfo();

  }
}
