package com.hs.yjseller.icenter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The picker panel of BindBankCardActivity is made visible as its slide-in starts.
 */
class ShowBankInfoAnimListener extends AnimatorListenerAdapter {

    final BindBankCardActivity activity;

    ShowBankInfoAnimListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.bottomWheelViewReLay.setVisibility(View.VISIBLE);
    }
}
