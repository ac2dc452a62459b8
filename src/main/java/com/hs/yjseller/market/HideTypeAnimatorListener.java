/*
 * Only the end of the attached animation is handled; all other animation events fall to the
 * adapter's empty methods.
 */
package com.hs.yjseller.market;

import android.view.View;

/** Hides the type panel once its slide-out ends. */
class HideTypeAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final SearchActivity activity;

    HideTypeAnimatorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // INVISIBLE rather than GONE keeps the panel's space in the layout, so the views around it
        // do not shift.
        activity.typeLinLay.setVisibility(View.INVISIBLE);
    }
}
