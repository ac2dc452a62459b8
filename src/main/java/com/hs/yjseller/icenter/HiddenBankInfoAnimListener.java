/*
 * Only onAnimationEnd is overridden from the adapter, so the panel stays on screen for the whole
 * slide-out and is removed only after the last frame.
 */
package com.hs.yjseller.icenter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The picker panel of BindBankCardActivity is hidden once its slide-out ends.
 */
class HiddenBankInfoAnimListener extends AnimatorListenerAdapter {

    final BindBankCardActivity activity;

    HiddenBankInfoAnimListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE also frees the panel's layout space.
        activity.bottomWheelViewReLay.setVisibility(View.GONE);
    }
}
