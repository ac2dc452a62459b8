/*
 * A ViewPager built in code for GalleryPictureViewHolder. It removes the holder's auto-switch task
 * when a touch starts and restarts the 3000 ms delay when the touch ends, so a swipe is not
 * followed at once by an automatic page change.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * Gallery pager that pauses the automatic switching while it is touched.
 */
class GalleryViewPager extends ViewPager {
    final GalleryPictureViewHolder viewHolder;

    GalleryViewPager(GalleryPictureViewHolder viewHolder, Context context) {
        super(context);
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(viewHolder.adSwitchTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Records the page the user left the pager on. The timer restarts only if
                // switching is on, and the touch still reaches the pager below.
                viewHolder.curPosition = getCurrentItem();
                if (viewHolder.isTurning) {
                    removeCallbacks(viewHolder.adSwitchTask);
                    postDelayed(viewHolder.adSwitchTask, 3000);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
