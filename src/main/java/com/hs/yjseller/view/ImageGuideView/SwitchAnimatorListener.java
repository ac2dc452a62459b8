/*
 * Keeps the carousel cycling: it marks ImageGuideView busy while a slide runs and, when the slide
 * ends, recycles the page that left the screen.
 */
package com.hs.yjseller.view.ImageGuideView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SwitchAnimatorListener extends AnimatorListenerAdapter{
    final ImageGuideView imageGuideView;

    SwitchAnimatorListener(ImageGuideView imageGuideView) {
        this.imageGuideView = imageGuideView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        imageGuideView.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        float transX = 0;
        imageGuideView.isAniming = false;
        View v = null;
        // With width W, the first slide leaves the first view at -W, so it is rebound and set to
        // +W, off the right edge. The next slide leaves the second view at -2W, so it is reset to
        // 0, also off the right edge.
        if(imageGuideView.mFirstView.getTranslationX() < 0) {
            v = imageGuideView.mFirstView;
            transX = imageGuideView.mAdverWidth;
        }else if((imageGuideView.mSecondView.getTranslationX()) < -imageGuideView.mAdverWidth) {
            v = imageGuideView.mSecondView;
        }

        if(v != null)
        {
            ++ imageGuideView.mPosition;
            imageGuideView.mAdapter.getView(imageGuideView.mPosition % imageGuideView.mAdapter.getCount(), v, imageGuideView);
            v.setTranslationX(transX);
        }
    }
}
