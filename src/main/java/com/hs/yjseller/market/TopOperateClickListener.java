package com.hs.yjseller.market;

import android.view.View;

/**
 * Keeps the activity so the click can reach its top handler.
 */
class TopOperateClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  TopOperateClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.topOperateReLayClick();
  }
}
