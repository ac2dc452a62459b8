/*
 * Forwards every click on the view it is attached to into the activity's addSpecClick handler; the
 * clicked view is ignored.
 */
package com.hs.yjseller.market;

import android.view.View;

class AddSpecClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  AddSpecClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.addSpecClick();
  }
}
