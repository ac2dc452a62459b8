package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.resp.CheckAndAttentionResp;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * When the follow icon has turned edge-on, shows the new state (kept in its tag) and the new count, and turns it back.
 */
class RotateEndCallback extends AnimatorListenerAdapter {
    final ShopIndexActivity activity;
    final CheckAndAttentionResp resp;

    RotateEndCallback(ShopIndexActivity activity, CheckAndAttentionResp resp) {
        this.activity = activity;
        this.resp = resp;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        boolean collected = Boolean.TRUE.equals(activity.enshrineImageView.getTag());
        activity.enshrineImageView.setImageResource(collected ? R.drawable.shop_enshrine : R.drawable.shop_enshrine_seletor);
        if (resp != null) {
            activity.setAttention(resp.getCollectNum());
        }
        ObjectAnimator.ofFloat(activity.enshrineImageView, "rotationY", new float[]{90.0F, 0.0F}).setDuration(500L).start();
    }
}
