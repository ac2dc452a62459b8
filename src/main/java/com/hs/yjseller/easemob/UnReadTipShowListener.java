package com.hs.yjseller.easemob;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The unread tip slides in: it shows from the start, and no other slide runs meanwhile.
 */
class UnReadTipShowListener extends AnimatorListenerAdapter {
    final SingleChatActivity activity;

    UnReadTipShowListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.isAniming = true;
        activity.imUnReadMsgTipLinlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}
