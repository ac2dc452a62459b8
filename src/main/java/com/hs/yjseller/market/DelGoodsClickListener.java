/*
 * Routes a click on the attached view to the activity's delGoodsClick handler; the clicked view
 * itself is not used.
 */
package com.hs.yjseller.market;

import android.view.View;

class DelGoodsClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  DelGoodsClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.delGoodsClick();
  }
}
