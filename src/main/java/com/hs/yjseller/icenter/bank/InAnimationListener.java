/*
 * pageIndex is checked first, so page 0 always gets the input box whatever getPosition() says. On
 * other pages, position 2 selects the short-message box and position 1 the confirm box. Any other
 * position leaves the keyboard's current listener in place.
 */
package com.hs.yjseller.icenter.bank;

import android.view.animation.Animation;

import com.hs.yjseller.view.SplitBoxEditText;

/**
 * End of a page's slide-in: the custom keyboard is pointed at the box of the page now shown.
 */
class InAnimationListener implements Animation.AnimationListener {

    final PayPasswordSettingActivity activity;

    InAnimationListener(PayPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SplitBoxEditText box;
        if (activity.pageIndex == 0) {
            box = activity.splitBoxEditTxt_input;
        } else if (activity.getPosition() == 2) {
            box = activity.splitBoxEditTxt_shortMsg;
        } else if (activity.getPosition() == 1) {
            box = activity.splitBoxEditTxt_confirm;
        } else {
            return;
        }
        // A fresh PasswordKeyBoardListener is created on each animation end, bound to the box
        // chosen above.
        activity.customKeyBoardView.setClickKeyBoardListener(new PasswordKeyBoardListener(activity, box));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
