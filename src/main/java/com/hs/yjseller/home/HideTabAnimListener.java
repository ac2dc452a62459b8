package com.hs.yjseller.home;

import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Copies each animated value into the tab bar's bottom margin while the bar slides out.
 */
class HideTabAnimListener implements ValueAnimator.AnimatorUpdateListener {

    final VDNewMainActivity activity;

    HideTabAnimListener(VDNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.main_tabview.getLayoutParams();
        params.bottomMargin = (Integer) animation.getAnimatedValue();
        activity.main_tabview.setLayoutParams(params);
    }
}
