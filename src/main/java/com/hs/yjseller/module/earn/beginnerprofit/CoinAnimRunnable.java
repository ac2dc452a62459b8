/*
 * Run by BeginnerCompleteActivity 400 ms after creation: it plays the coin sound, shows the coin
 * image and starts its frame animation.
 */
package com.hs.yjseller.module.earn.beginnerprofit;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.SoundHelper;

class CoinAnimRunnable implements Runnable {
    final BeginnerCompleteActivity activity;

    CoinAnimRunnable(BeginnerCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SoundHelper.getInstance(activity).soundPlay(R.raw.coin_sound);
        activity.coin_img.setVisibility(View.VISIBLE);
        // The cast requires the view's drawable to be an AnimationDrawable; a null drawable skips
        // the start.
        AnimationDrawable anim = (AnimationDrawable) activity.coin_img.getDrawable();
        if (anim != null) {
            anim.start();
        }
    }
}
