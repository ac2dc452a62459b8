/*
 * Routes a click on the attached view to the activity's preViewClick handler; the clicked view
 * itself is not used.
 */
package com.hs.yjseller.market;

import android.view.View;

class PreViewClickListener implements View.OnClickListener {
  final AddSelfRunActivity_ activity;
  PreViewClickListener(AddSelfRunActivity_ activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.preViewClick();
  }
}
