/*
 * Resizes expressProcessListView on each animation frame to totalShowHeight plus the animated
 * value, so the list follows the animator.
 */
package com.hs.yjseller.ordermanager;

import android.util.Log;
import android.view.ViewGroup;

class LogisticsExpandAnimUpdateListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final LogisticsInfoActivity activity;

    LogisticsExpandAnimUpdateListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
        // The value is parsed from its string form, so the animator must produce whole numbers;
        // totalShowHeight 300 with a value of 120 gives a height of 420.
        int contentH = Integer.parseInt(animation.getAnimatedValue().toString());
        Log.e("onAnimationUpdate", contentH + "====");
        Log.e("onAnimationUpdate--=", (activity.totalShowHeight + contentH) + "====");
        ViewGroup.LayoutParams params = activity.expressProcessListView.getLayoutParams();
        params.height = activity.totalShowHeight + contentH;
        activity.expressProcessListView.setLayoutParams(params);
        activity.expressProcessListView.measure(0, activity.totalShowHeight + contentH);
    }
}
