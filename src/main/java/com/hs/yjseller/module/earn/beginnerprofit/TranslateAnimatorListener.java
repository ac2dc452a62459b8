package com.hs.yjseller.module.earn.beginnerprofit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * After the slide the copy takes the new background and goes back in place, hidden, for the next
 * slide; then the front image is shown.
 */
class TranslateAnimatorListener extends AnimatorListenerAdapter {
    final BeginnerProfitCourseActivity activity;

    TranslateAnimatorListener(BeginnerProfitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ImageLoaderUtil.displayImage(activity, "file://" +
                activity.showTipsTask.getCurrentShowTipsObject().getBackImageUrl(), activity.tmpBackImgView);
        activity.tmpBackImgView.setVisibility(View.GONE);
        activity.tmpBackImgView.setTranslationX(0);
        activity.showFront();
    }
}
