package com.hs.yjseller.module.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** End of the hide animation: the bar may be moved again. */
class HiddenTopLayoutEndListener extends AnimatorListenerAdapter {
    final AbstractSearchResultActivity activity;

    HiddenTopLayoutEndListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}
