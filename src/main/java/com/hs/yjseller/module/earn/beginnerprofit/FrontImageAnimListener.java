package com.hs.yjseller.module.earn.beginnerprofit;

import android.view.View;
import android.view.animation.Animation;

import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * When the old front image has gone, the next step's background is put on back_img and slid in.
 */
class FrontImageAnimListener implements Animation.AnimationListener {
    final BeginnerProfitCourseActivity activity;

    FrontImageAnimListener(BeginnerProfitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.front_img.setVisibility(View.INVISIBLE);
        ImageLoaderUtil.displayImage(activity, "file://" +
                activity.showTipsTask.getCurrentShowTipsObject().getBackImageUrl(), activity.back_img);
        activity.showNextImgAnim();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
