/*
 * Slides the camera icon sideways on each animation frame, interpolating its left and right edges
 * between fixed start and end values while keeping its current top and bottom.
 */
package com.hs.yjseller.market;

class CameraLocationAnimListener
        implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final int endLeft;
    final int endRight;
    final AlbumsActivity activity;
    final int startLeft;
    final int startRight;

    CameraLocationAnimListener(AlbumsActivity activity,
                               int startLeft,
                               int endLeft,
                               int startRight,
                               int endRight) {
        this.activity = activity;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startRight = startRight;
        this.endRight = endRight;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
        // The animated value is parsed from its string form, so the animator must yield a number;
        // it acts as a fraction where 0 gives the start edges and 1 the end edges.
        float fraction = Float.parseFloat(animator.getAnimatedValue().toString());
        // Example: startLeft 300, endLeft 0 and fraction 0.25 give 300 - 0.25 * 300 = 225.
        int left = (int) (this.startLeft - fraction * (this.startLeft - this.endLeft));
        int right = (int) (this.startRight - fraction * (this.startRight - this.endRight));
        this.activity.cameraImgView.layout(left, this.activity.cameraImgView.getTop(), right,
                this.activity.cameraImgView.getBottom());
    }
}
