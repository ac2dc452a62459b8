/*
 * Hide-animation listener for the unread tip. It holds the activity's isAniming flag true for as
 * long as the slide runs.
 */
package com.hs.yjseller.easemob;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The unread tip slides out and is hidden at the end.
 */
class UnReadTipHideListener extends AnimatorListenerAdapter {
    final SingleChatActivity activity;

    UnReadTipHideListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The tip becomes INVISIBLE only once the slide ends, so it stays visible while moving.
        // INVISIBLE also keeps its layout space.
        activity.imUnReadMsgTipLinlay.setVisibility(View.INVISIBLE);
        activity.isAniming = false;
    }
}
