/*
 * Ties the four ring views around IMSingleChatActivity's voice button to its recording animation.
 * They show when the animation starts and turn invisible when it ends.
 */
package com.hs.yjseller.easemob;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The rings around the voice button show only while recording.
 */
class VoiceAnimatorListener extends AnimatorListenerAdapter {
    final IMSingleChatActivity activity;

    VoiceAnimatorListener(IMSingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        setRingsVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setRingsVisibility(View.INVISIBLE);
    }

    /**
     * The four rings always share one visibility value. A new ring view must be added here to
     * follow the animation.
     */
    private void setRingsVisibility(int visibility) {
        activity.voiceAnimImgView1.setVisibility(visibility);
        activity.voiceAnimImgView2.setVisibility(visibility);
        activity.voiceAnimImgView3.setVisibility(visibility);
        activity.voiceAnimImgView4.setVisibility(visibility);
    }
}
