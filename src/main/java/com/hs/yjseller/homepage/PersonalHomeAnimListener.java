/*
 * Keeps PersonalHomeActivity's isAniming flag true while the animation runs. When it ends, the
 * listener hides the triangle icon with INVISIBLE, so the icon still keeps its layout space.
 */
package com.hs.yjseller.homepage;

import android.view.View;

class PersonalHomeAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final PersonalHomeActivity activity;

    PersonalHomeAnimListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = true;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = false;
        activity.iconTriangleImgView.setVisibility(View.INVISIBLE);
    }
}
