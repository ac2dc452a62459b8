/*
 * Animation that moves RefreshLoadMoreScrollView's header by changing its top padding from
 * fromPadding to toPadding, frame by frame.
 */
package com.hs.yjseller.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RefreshLoadMoreHeaderAnimation extends Animation {
    final RefreshLoadMoreScrollView scrollView;
    private int toPadding;
    private int fromPadding;

    public RefreshLoadMoreHeaderAnimation(RefreshLoadMoreScrollView scrollView2, int fromPadding, int toPadding) {
        scrollView = scrollView2;
        this.fromPadding = fromPadding;
        this.toPadding = toPadding;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The padding is linear in interpolatedTime and truncated by the int cast. From 0 to -120,
        // time 0.5 gives 0 - 120 * 0.5 = -60.
        int padding = (int) (fromPadding - (fromPadding - toPadding) * interpolatedTime);
        scrollView.headerView.setPadding(0, padding, 0,
                0);
    }
}
