/*
 * Tracks the logistics list animation: isAniming is true from start to end, and when the animation
 * ends the list is marked hidden and the status label text is reset.
 */
package com.hs.yjseller.ordermanager;

import android.util.Log;

class LogisticsExpandAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final LogisticsInfoActivity activity;

    LogisticsExpandAnimListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        activity.isAniming = false;
        activity.isShow = false;
        activity.expressProcessStatus.setText("展开");
        Log.e("isShow", activity.isShow + "=show aime end");
    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        activity.isAniming = true;
    }
}
