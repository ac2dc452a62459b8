/*
 * Listener for the dialog's exit animation. While it runs, isAniming is true; at the end,
 * dialogRootView is hidden and the stored flag, position and message go to switchDialogEndAction.
 * The follow-up step therefore runs only after the animation has finished.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageDialog;

class HideDialogAnimatorListener extends AnimatorListenerAdapter {
    HideDialogAnimatorListener(SharedProfitDialog dialog, boolean flag, int position, MessageDialog message) {
        this.dialog = dialog;
        this.flag = flag;
        this.position = position;
        this.message = message;
    }

    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.dialog.isAniming = true;
        this.dialog.dialogRootView.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.dialog.isAniming = false;
        // INVISIBLE keeps the root view's layout space, unlike GONE.
        this.dialog.dialogRootView.setVisibility(View.INVISIBLE);
        this.dialog.switchDialogEndAction(this.flag, this.position, this.message);
    }

    final SharedProfitDialog dialog;
    final boolean flag;
    final int position;
    final MessageDialog message;
}
