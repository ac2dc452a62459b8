/*
 * Hides the top bar during its animation by applying each animated value as the bar's top margin.
 */
package com.hs.yjseller.module.search;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/** Moves the top search bar up by the animated (negative) top margin. */
class HiddenTopLayoutListener implements ValueAnimator.AnimatorUpdateListener {
    final AbstractSearchResultActivity activity;

    HiddenTopLayoutListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.topLinLayout.getLayoutParams();
        params.topMargin = (Integer) animation.getAnimatedValue();
        // The params are set back because setLayoutParams is what requests the new layout.
        activity.topLinLayout.setLayoutParams(params);
    }
}
