package com.hs.yjseller.ordermanager;

import android.view.ViewGroup;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Grows the express list from its first rows to its full height as the animation runs.
 */
class LogisticsShowAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LogisticsInfoActivity activity;

    LogisticsShowAnimUpdateListener(LogisticsInfoActivity activity) {
        this.activity = activity;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        int height = activity.totalShowHeight + (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = activity.expressProcessListView.getLayoutParams();
        params.height = height;
        activity.expressProcessListView.setLayoutParams(params);
    }
}
