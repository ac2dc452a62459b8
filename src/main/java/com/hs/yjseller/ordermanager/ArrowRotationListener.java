/*
 * Rotates the activity's arrowLinLay to each animated value of a ValueAnimator, so the arrow turns
 * frame by frame with the animation.
 */
package com.hs.yjseller.ordermanager;

class ArrowRotationListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final LogisticsInfoActivity activity;

    ArrowRotationListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
        // The animator must produce float values, because an int animator would make this cast
        // throw ClassCastException.
        Float angle = (Float) animation.getAnimatedValue();
        activity.arrowLinLay.setRotation(angle.floatValue());
    }
}
