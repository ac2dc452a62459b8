/*
 * Handles the open tap on the new red-packet dialog. It logs an open statistic, spins the envelope
 * button, and schedules RedPacketFlipRunnable to switch the dialog to its next layout.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class RedPacketOpenClickListener implements android.view.View.OnClickListener  {
    final NewRedPacketDialog dialog;

    RedPacketOpenClickListener(NewRedPacketDialog newredpacketdialog)
    {
        dialog = newredpacketdialog;
    }

    @Override
    public void onClick(View view)
    {
        IStatistics.getInstance(dialog).pageStatistic(VkerApplication.getInstance().getPageName(), "open", "tap");
        // The button spins from 0 to 36000 degrees over 100000 ms with a linear interpolator. That
        // is 100 turns at one turn per second.
        final com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(dialog.envBtn, "rotationY", new float[] {
            0.0F, 36000F
        });
        animator.setDuration(100000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        dialog.envBtn.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v)
            {
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                // When the button leaves the window, this listener removes itself and the animator
                // is cancelled, so the spin does not run on a detached view.
                v.removeOnAttachStateChangeListener(this);
                animator.cancel();
            }
        });
        // The runnable is always stored on the dialog, but it is posted, one second later, only
        // when vo is set. Without vo, the button keeps spinning and the layout never switches.
        dialog.runnable = new RedPacketFlipRunnable(this);
        if(dialog.vo != null)
            dialog.layoutEnvelope.postDelayed(dialog.runnable, 1000L);
    }
}
