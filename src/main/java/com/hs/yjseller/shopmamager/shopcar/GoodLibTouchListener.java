/*
 * Watches raw touches on the goods list to hide the host ShopCarActivity's title bar on an upward
 * swipe and show it on a downward one. The fragment's touchFloatRoute tracks the gesture from its
 * down point. Once touchAction is set false, no further toggle happens until the finger lifts or
 * the gesture is cancelled.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.shopmamager.ShopCarActivity;

class GoodLibTouchListener implements View.OnTouchListener {

    final GoodLibFragment fragment;

    GoodLibTouchListener(GoodLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent events) {
        switch (events.getAction()) {
        case MotionEvent.ACTION_DOWN:
            fragment.touchFloatRoute.setDown(events.getX(), events.getY());
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            fragment.touchFloatRoute.reset();
            // Lifting or cancelling resets the route and re-arms touchAction for the next gesture.
            fragment.touchAction = true;
            break;
        case MotionEvent.ACTION_MOVE:
            if (fragment.touchAction) {
                fragment.touchFloatRoute.setCurrent(events.getX(), events.getY());
                float deltaY = fragment.touchFloatRoute.getDeltaY();
                // Only a vertical move of more than 10 and less than 300 pixels triggers a toggle;
                // a negative deltaY hides the bar and a positive one shows it. For example, deltaY
                // -50 hides the bar, while -5 or -400 does nothing.
                if (Math.abs(deltaY) > 10 && Math.abs(deltaY) < 300) {
                    fragment.touchAction = false;
                    if (deltaY < 0) {
                        ((ShopCarActivity) fragment.getActivity()).hideTitleBar();
                    } else {
                        ((ShopCarActivity) fragment.getActivity()).showTitleBar();
                    }
                }
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the list still scrolls.
        return false;
    }

}
