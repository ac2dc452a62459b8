package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * When the follow icon has turned edge-on, shows the new state (kept in its tag) and turns it back.
 */
class EnshrineAnimatorListener extends AnimatorListenerAdapter {
    final ShopHomeActivity activity;

    EnshrineAnimatorListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        boolean collected = Boolean.TRUE.equals(activity.enshrineBtn.getTag());
        activity.enshrineBtn.setImageResource(collected ? R.drawable.enshrine_selected : R.drawable.enshrine_unselected);
        ObjectAnimator.ofFloat(activity.enshrineBtn, "rotationY", new float[]{90.0F, 0.0F}).setDuration(500L).start();
    }
}
