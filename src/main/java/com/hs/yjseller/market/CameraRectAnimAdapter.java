/*
 * When an animation ends, re-reads the camera icon's hit rectangle into the activity's cached
 * rect, so later drags start from the icon's new place.
 */
package com.hs.yjseller.market;

class CameraRectAnimAdapter
        extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final AlbumsActivity activity;

    CameraRectAnimAdapter(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        this.activity.cameraImgView.getHitRect(this.activity.cameraImgViewRect);
    }
}
