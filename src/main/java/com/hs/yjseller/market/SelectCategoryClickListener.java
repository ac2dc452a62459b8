/*
 * Routes any click on the attached view to the activity's selectCategoryClick handler, without
 * looking at the view.
 */
package com.hs.yjseller.market;

import android.view.View;

class SelectCategoryClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  SelectCategoryClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.selectCategoryClick();
  }
}
