/*
 * Routes any click on the attached view to the activity's saveToLibraryClick handler, without
 * looking at the view.
 */
package com.hs.yjseller.market;

import android.view.View;

class SaveToLibraryClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  SaveToLibraryClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveToLibraryClick();
  }
}
