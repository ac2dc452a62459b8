package com.hs.yjseller.ordermanager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the list has opened it counts as shown and the label reads "收起".
 */
class LogisticsShowAnimListener extends AnimatorListenerAdapter {
    final LogisticsInfoActivity activity;

    LogisticsShowAnimListener(LogisticsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
        activity.isShow = true;
        activity.expressProcessStatus.setText("收起");
    }
}
