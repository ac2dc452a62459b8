/*
 * Changes how long ViewPager page changes take by putting a FixedSpeedScroller into the pager's
 * private mScroller field through reflection. That scroller then uses one stored duration for
 * every startScroll call. Any failure is caught and printed, and the pager keeps its own scroller.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public final class ViewPagerUtil {

    /**
     * 轮播图切换 动画时长
     *
     * @param viewPager
     * @param duration
     */
    public static void setAnimDuration(ViewPager viewPager, int duration) {

        try {

            // If the field is absent or not accessible, the exception goes to the catch below and
            // the pager is left unchanged.
            Field field = ViewPager.class.getDeclaredField("mScroller");

            field.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(),
                    new DecelerateInterpolator());

            scroller.setmDuration(duration);

            field.set(viewPager, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class FixedSpeedScroller extends Scroller {
        /**
         * Used when setmDuration is never called.
         */
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        /**
         * Takes effect on the next startScroll, since each call reads mDuration at that time.
         */
        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

}
