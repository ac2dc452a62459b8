/*
 * Follows the show animation of ForOrderSortGridPopupWindow. It keeps the window's shared
 * isAniming flag true from start to end, and it makes the mask and menu visible at the start so
 * that they are drawn from the first frame.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** Shows the menu and its mask as the slide-down starts; clears the animating flag at the end. */
class ShowMenuAnimatorEndListener extends AnimatorListenerAdapter {
    final ForOrderSortGridPopupWindow popupWindow;
    final View maskView;
    final View menuView;

    ShowMenuAnimatorEndListener(ForOrderSortGridPopupWindow popupWindow, View maskView, View menuView) {
        this.popupWindow = popupWindow;
        this.maskView = maskView;
        this.menuView = menuView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Set at the start, not when the animation is created, so the flag covers only the time
        // the animation actually runs.
        popupWindow.isAniming = true;
        maskView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popupWindow.isAniming = false;
    }
}
