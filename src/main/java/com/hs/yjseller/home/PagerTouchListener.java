package com.hs.yjseller.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * While a finger is on the banner pager it stops switching by itself; lifting it starts again.
 */
class PagerTouchListener implements View.OnTouchListener {
    final MdFragment fragment;

    PagerTouchListener(MdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                fragment.cancelAutoSwitch();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.startAutoSwitch();
                break;
        }
        return false;
    }
}
