/*
 * Turns a single tap detected by a GestureDetector into the activity's cameraClick call.
 */
package com.hs.yjseller.market;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CameraTapGestureListener extends GestureDetector.SimpleOnGestureListener{
  final AlbumsActivity activity;

  CameraTapGestureListener(AlbumsActivity activity){
    this.activity = activity;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    activity.cameraClick();
    // Returning false reports the tap as not consumed.
    return false;
  }
}
