package com.hs.yjseller.module.search;

import android.animation.ValueAnimator;

/** Scrolls the result frame with the top bar, so the results follow the bar while it moves. */
class HiddenPaddingListener implements ValueAnimator.AnimatorUpdateListener {
    final AbstractSearchResultActivity activity;

    HiddenPaddingListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        activity.searchResultFrameLay.scrollTo(0, value);
        if (activity.currFragment != null) {
            activity.currFragment.setAnimScrollY(value);
        }
    }
}
