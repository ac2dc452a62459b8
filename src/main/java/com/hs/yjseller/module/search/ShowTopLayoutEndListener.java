package com.hs.yjseller.module.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** End of the show animation: the results get their padding under the bar back, then the caller's listener runs. */
class ShowTopLayoutEndListener extends AnimatorListenerAdapter {
    final AbstractSearchResultActivity activity;
    final AnimatorListenerAdapter listener;

    ShowTopLayoutEndListener(AbstractSearchResultActivity activity, AnimatorListenerAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
        activity.resetSearchPaddingScroll();
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
