/*
 * Click listener that passes every click on to the activity's back() method.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final BaseGoodsDetActivity activity;

  BackClickListener(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.back();
  }
}
