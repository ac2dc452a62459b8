/*
 * Lets the user drag the albums screen's camera icon with a finger. Every event goes to the
 * activity's gesture detector first. On down, the icon's hit rectangle is cached in the activity
 * and the raw start point goes to touchFloatRoute. Each move shifts that cached rectangle by the
 * route's total delta, clamps it and lays the icon out there, and up or cancel resets the route
 * and calls restoreLocationAnim.
 */
package com.hs.yjseller.market;

import android.view.MotionEvent;
import android.view.View;

class AlbumsTouchListener
        implements View.OnTouchListener {
    final AlbumsActivity activity;

    AlbumsTouchListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.activity.gestureDetector.onTouchEvent(event);
        // Action 0 is ACTION_DOWN, 1 and 3 are ACTION_UP and ACTION_CANCEL, and 2 is ACTION_MOVE.
        switch (event.getAction()) {
            case 0:
                this.activity.cameraImgView.getHitRect(this.activity.cameraImgViewRect);
                this.activity.touchFloatRoute.setDown(event.getRawX(), event.getRawY());
                break;
            case 1:
            case 3:
                this.activity.touchFloatRoute.reset();
                this.activity.restoreLocationAnim();
                break;
            case 2:
                this.activity.touchFloatRoute.setCurrent(event.getRawX(), event.getRawY());
                float totalDeltaX = this.activity.touchFloatRoute.getTotalDeltaX();
                float totalDeltaY = this.activity.touchFloatRoute.getTotalDeltaY();
                // Edges are rebuilt from the rectangle cached on down, not from the last layout;
                // e.g. a cached left of 40 and a delta of -55.7 truncate to -15, which the clamp
                // below turns into 0.
                int left = (int) (totalDeltaX + this.activity.cameraImgViewRect.left);
                int right = (int) (totalDeltaX + this.activity.cameraImgViewRect.right);
                int top = (int) (totalDeltaY + this.activity.cameraImgViewRect.top);
                int bottom = (int) (totalDeltaY + this.activity.cameraImgViewRect.bottom);
                // keep the camera icon inside the root layout and below the top bar
                if (left < 0) {
                    left = 0;
                    right = 0 + this.activity.cameraImgView.getMeasuredWidth();
                } else if (right > this.activity.rootReLay.getMeasuredWidth()) {
                    left = this.activity.rootReLay.getMeasuredWidth() - this.activity.cameraImgView.getMeasuredWidth();
                    right = this.activity.rootReLay.getMeasuredWidth();
                }
                if (top < this.activity.topReLay.getMeasuredHeight()) {
                    // Example: with a top bar 96 tall and an icon 80 tall, a drag to top 50 gives
                    // top 96 and bottom 176.
                    top = this.activity.topReLay.getMeasuredHeight();
                    bottom = top + this.activity.cameraImgView.getMeasuredHeight();
                } else if (bottom > this.activity.rootReLay.getMeasuredHeight()) {
                    top = this.activity.rootReLay.getMeasuredHeight() - this.activity.cameraImgView.getMeasuredHeight();
                    bottom = this.activity.rootReLay.getMeasuredHeight();
                }
                this.activity.cameraImgView.layout(left, top, right, bottom);
                break;
            default:
                break;
        }
        // Returning true consumes each event, including down, so the later move and up events of
        // the gesture keep arriving here.
        return true;
    }
}
