/*
 * Shows the top bar again during its animation by writing each animated value into the bar's top
 * margin.
 */
package com.hs.yjseller.module.search;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/** Brings the top search bar back down with the animated (negative) top margin. */
class ShowTopLayoutListener implements ValueAnimator.AnimatorUpdateListener {
    final AbstractSearchResultActivity activity;

    ShowTopLayoutListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.topLinLayout.getLayoutParams();
        params.topMargin = (Integer) animation.getAnimatedValue();
        // The params are set back so the new margin takes effect in layout.
        activity.topLinLayout.setLayoutParams(params);
    }
}
