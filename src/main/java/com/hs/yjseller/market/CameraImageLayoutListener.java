/*
 * On each global layout pass, puts the activity's camera image view back at its saved rectangle so
 * that a relayout does not move it.
 */
package com.hs.yjseller.market;

import android.view.ViewTreeObserver;

class CameraImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
  final AlbumsActivity activity;

  CameraImageLayoutListener(AlbumsActivity activity){
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // Skipped when no rectangle has been saved or when the touch route has recorded horizontal
    // drag.
    if (!activity.cameraImgViewRect.isEmpty() && (activity.touchFloatRoute.getTotalDeltaX() == 0.0f)) {
      activity.cameraImgView.layout(activity.cameraImgViewRect.left, activity.cameraImgViewRect.top, activity.cameraImgViewRect.right, activity.cameraImgViewRect.bottom);
    }
  }
}
