/*
 * Ties the four wave views around SingleChatActivity's voice button to the recording animation.
 * They become visible when the animation starts and invisible when it ends.
 */
package com.hs.yjseller.easemob;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The waves around the voice button show only while recording.
 */
class VoiceAnimListener extends AnimatorListenerAdapter {
    final SingleChatActivity activity;

    VoiceAnimListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        setWavesVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setWavesVisibility(View.INVISIBLE);
    }

    /**
     * All four views always get the same visibility, so they show and hide together. Any added
     * wave view needs a line here.
     */
    private void setWavesVisibility(int visibility) {
        activity.im_voice_touch_icon_anim.setVisibility(visibility);
        activity.im_voice_touch_icon_anim2.setVisibility(visibility);
        activity.im_voice_touch_icon_anim3.setVisibility(visibility);
        activity.im_voice_touch_icon_anim4.setVisibility(visibility);
    }
}
