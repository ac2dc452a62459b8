/*
 * On click, calls the activity's oOthernEndGuideTaskViewClick and then removes the guide overlay
 * from its parent FrameLayout, so the callback runs while the overlay is still on screen.
 */
package com.hs.yjseller.base;

import android.view.View;
import android.widget.FrameLayout;

class GuideEndClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final FrameLayout parentLayout;
    final FrameLayout guideView;

    GuideEndClickListener(final BaseActivity activity, FrameLayout parentLayout, FrameLayout guideView) {
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        this.activity.oOthernEndGuideTaskViewClick();
        this.parentLayout.removeView(this.guideView);
    }
}
