package com.hs.yjseller.fortune;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The bill-type panel of FortuneListActivity and its grey mask appear as the slide-down starts.
 */
class BillTypeShowAnimatorListener extends AnimatorListenerAdapter {

    final FortuneListActivity activity;

    BillTypeShowAnimatorListener(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.popuplayout.setVisibility(View.VISIBLE);
        activity.popuplayout_grey.setVisibility(View.VISIBLE);
    }
}
