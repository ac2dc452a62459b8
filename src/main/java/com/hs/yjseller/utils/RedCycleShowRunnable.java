package com.hs.yjseller.utils;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

/** Shows the red cycle image and starts its frame animation, if it has one. */
class RedCycleShowRunnable implements Runnable {
    final RedCycleConfirmDialog dialog;

    RedCycleShowRunnable(RedCycleConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.iv_red_cycle.setVisibility(View.VISIBLE);
        if (dialog.iv_red_cycle.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) dialog.iv_red_cycle.getDrawable()).start();
        }
    }
}
