/*
 * Listener for the dialog's entry animation. At the start it sets isAniming, makes bgView
 * transparent, shifts shareReLay down by its measured height and shows dialogRootView. At the end
 * it restores full alpha and registers the dialog as click listener on the background, both delete
 * images and shareReLay.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowDialogAnimatorListener extends AnimatorListenerAdapter {
    ShowDialogAnimatorListener(SharedProfitDialog dialog) {
        this.dialog = dialog;
    }

    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.dialog.isAniming = true;
        this.dialog.bgView.setAlpha(0.0F);
        // Moving shareReLay by its own measured height places it just below its resting position.
        this.dialog.shareReLay.setTranslationY(this.dialog.shareReLay.getMeasuredHeight());
        this.dialog.dialogRootView.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.dialog.isAniming = false;
        this.dialog.bgView.setAlpha(1.0F);
        this.dialog.bgView.setOnClickListener(this.dialog);
        this.dialog.deleteImgView1.setOnClickListener(this.dialog);
        this.dialog.deleteImgView2.setOnClickListener(this.dialog);
        this.dialog.shareReLay.setOnClickListener(this.dialog);
    }

    final SharedProfitDialog dialog;
}
