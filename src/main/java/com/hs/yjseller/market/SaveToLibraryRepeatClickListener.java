/*
 * Calls the same saveToLibraryClick handler as SaveToLibraryClickListener, for whichever view it
 * is attached to.
 */
package com.hs.yjseller.market;

import android.view.View;

class SaveToLibraryRepeatClickListener implements View.OnClickListener{
  final AddSelfRunActivity_ activity;

  SaveToLibraryRepeatClickListener(AddSelfRunActivity_ activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveToLibraryClick();
  }
}
