/*
 * Animates a ScrollUpAndDownLayout from one scroll position to another by posting itself to the
 * layout about every 16 ms. Each run sets a position eased by a DecelerateInterpolator, and stop
 * ends the loop.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
    private boolean running;
    private long startTime;
    private int currentPos;
    private final int fromPos;
    private final int toPos;
    private final long duration;
    private final Interpolator interpolator;

    final ScrollUpAndDownLayout layout;

    public SmoothScrollRunnable(ScrollUpAndDownLayout layout, int fromY, int toY, long duration) {
        this.layout = layout;
        this.running = true;
        // -1 means "not started"; the first run only records the clock, so the time is measured
        // from the first frame rather than from construction.
        this.startTime = -1L;
        this.currentPos = -1;
        this.fromPos = fromY;
        this.toPos = toY;
        this.duration = duration;
        this.interpolator = new DecelerateInterpolator();
    }

    @Override
    public void run() {
        // A zero or negative duration jumps straight to the target and posts no further frames.
        if (this.duration <= 0L) {
            this.layout.setScrollTo(this.toPos);
        } else {
            float normalized;
            if (this.startTime != -1L) {
                // Elapsed time is scaled to 0..1000 and clamped: with a 300 ms duration, 150 ms
                // elapsed gives 500.
                normalized = (float) Math.max(Math.min((System.currentTimeMillis() - this.startTime) * 1000L / this.duration, 1000L), 0L);
                // From 0 to 600 at 500, the decelerated fraction is 1-(1-0.5)^2 = 0.75, so deltaY
                // is -450 and the position becomes 450; at 1000 the position equals toPos exactly.
                int deltaY = Math.round((float) (this.fromPos - this.toPos) * this.interpolator.getInterpolation(normalized / 1000.0F));
                this.currentPos = this.fromPos - deltaY;
                this.layout.setScrollTo(this.currentPos);
            } else {
                this.startTime = System.currentTimeMillis();
            }

            // Frames repeat until the target is reached or stop clears running; after the first
            // run, currentPos is still -1, so a frame is posted.
            if (this.running && this.toPos != this.currentPos) {
                this.layout.postDelayed(this, 16L);
            }
        }

    }

    /**
     * Clearing the flag stops a run already executing from posting again, and removeCallbacks
     * drops any frame that is already queued.
     */
    public void stop() {
        this.running = false;
        this.layout.removeCallbacks(this);
    }
}
