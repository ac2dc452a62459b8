/*
 * On each animation frame, moves ShopCarActivity's layout_titlebar by setting its top margin to
 * the animator's current Integer value.
 */
package com.hs.yjseller.shopmamager;

import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;

class ShowTitleBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ShopCarActivity activity;

    ShowTitleBarUpdateListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.layout_titlebar.getLayoutParams();
        lp.topMargin = (Integer) animation.getAnimatedValue();
        // Setting the params back requests a new layout, without which the changed margin would
        // not show.
        activity.layout_titlebar.setLayoutParams(lp);
    }
}
