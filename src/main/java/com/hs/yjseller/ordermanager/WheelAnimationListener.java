/*
 * Makes the province panel visible when the animation starts rather than when it ends, so the
 * panel shows for the whole animation; nothing here hides it again.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Shows the wheel panel as it starts sliding up.
 */
class WheelAnimationListener extends AnimatorListenerAdapter {
    final ModifyConsigneeInfoActivity activity;

    WheelAnimationListener(ModifyConsigneeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.provincesLinLay.setVisibility(View.VISIBLE);
    }
}
