package com.hs.yjseller.statistics;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the parent from taking the pager's swipes; returns false so the pager still handles them.
 */
class ThisMonthPagerTouchListener implements View.OnTouchListener {
    final ThisMonthFragment fragment;

    ThisMonthPagerTouchListener(ThisMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return fragment.onTouch(v, event);
    }
}
