package com.hs.yjseller.view.TipsView;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Posted with the tips view's delay: adds the view over the activity's window and measures the
 * target on the next layout (TipsLayoutListener).
 */
class ShowTipsRunnable implements Runnable {
    final ShowTipsView tipsView;
    final Activity activity;

    ShowTipsRunnable(ShowTipsView tipsView, Activity activity) {
        this.tipsView = tipsView;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || tipsView.getParent() != null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tipsView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tipsView.targetView.getViewTreeObserver().addOnGlobalLayoutListener(new TipsLayoutListener(this));
        tipsView.targetView.requestLayout();
    }
}
