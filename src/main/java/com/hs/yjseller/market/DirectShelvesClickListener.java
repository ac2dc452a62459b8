/*
 * Routes any click on the attached view to the activity's directShelvesClick handler, without
 * looking at the view.
 */
package com.hs.yjseller.market;

import android.view.View;

class DirectShelvesClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  DirectShelvesClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.directShelvesClick();
  }
}
