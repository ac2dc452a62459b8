/*
 * Routes any click on the attached view to the activity's distriDescriptionClick handler, without
 * looking at the view.
 */
package com.hs.yjseller.market;

import android.view.View;

class DistriDescriptionClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  DistriDescriptionClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.distriDescriptionClick();
  }
}
