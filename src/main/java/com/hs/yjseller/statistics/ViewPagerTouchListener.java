package com.hs.yjseller.statistics;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the parent from taking the pager's swipes; the touch itself goes on to the fragment.
 */
class ViewPagerTouchListener implements View.OnTouchListener {
    final View.OnTouchListener fragment;

    ViewPagerTouchListener(View.OnTouchListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return fragment.onTouch(v, event);
    }
}
