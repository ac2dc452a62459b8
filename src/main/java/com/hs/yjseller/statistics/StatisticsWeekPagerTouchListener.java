package com.hs.yjseller.statistics;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the parent from taking the pager's swipes; returns false so the pager still handles them.
 */
class StatisticsWeekPagerTouchListener implements View.OnTouchListener {
    final StatisticsWeekFragment fragment;

    StatisticsWeekPagerTouchListener(StatisticsWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return fragment.onTouch(v, event);
    }
}
