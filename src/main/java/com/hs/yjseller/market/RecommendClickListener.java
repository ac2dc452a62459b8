/*
 * Routes a click on the attached view to the activity's recommendClick handler; the clicked view
 * itself is not used.
 */
package com.hs.yjseller.market;

import android.view.View;

class RecommendClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  RecommendClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.recommendClick();
  }
}
