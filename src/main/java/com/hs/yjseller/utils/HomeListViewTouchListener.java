package com.hs.yjseller.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hs.yjseller.home.VDNewMainActivity;

/**
 * On the home lists: a drag up past the touch slop slides the main screen's tab bar out below the screen, a
 * drag down slides it back. The touch is never consumed, so the list scrolls as usual.
 */
class HomeListViewTouchListener implements View.OnTouchListener {
    private final Context context;
    private final int touchSlop;

    HomeListViewTouchListener(Context context) {
        this.context = context;
        this.touchSlop = context == null ? 0 : ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HomeAnimUtil.touchFloatRoute.setDown(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                HomeAnimUtil.touchFloatRoute.setCurrent(event.getRawX(), event.getRawY());
                float dy = HomeAnimUtil.touchFloatRoute.getTotalDeltaY();
                if (dy < -touchSlop) {
                    moveTabMenu(HomeAnimUtil.getTabMenuHeight(context));
                } else if (dy > touchSlop) {
                    moveTabMenu(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                HomeAnimUtil.touchFloatRoute.reset();
                break;
        }
        return false;
    }

    private void moveTabMenu(int translationY) {
        if (context instanceof VDNewMainActivity) {
            View tabView = ((VDNewMainActivity) context).main_tabview;
            if (tabView != null && tabView.getTranslationY() != translationY) {
                tabView.animate().translationY(translationY).setDuration(200).start();
            }
        }
    }
}
