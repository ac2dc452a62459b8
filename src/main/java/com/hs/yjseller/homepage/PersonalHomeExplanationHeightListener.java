/*
 * Drives the explanation text view's height in PersonalHomeActivity from a ValueAnimator, applying
 * each frame's value as the layout height.
 */
package com.hs.yjseller.homepage;

import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class PersonalHomeExplanationHeightListener implements AnimatorUpdateListener {
    final PersonalHomeActivity activity;

    PersonalHomeExplanationHeightListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The value is parsed from its string form, so a float such as 12.5 would make parseInt
        // throw NumberFormatException.
        int height = Integer.parseInt(animator.getAnimatedValue().toString());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.explanationTxtView.getLayoutParams();
        layoutParams.height = height;
        activity.explanationTxtView.setLayoutParams(layoutParams);
        // Notifying the adapter each frame refreshes the grid with the new height.
        activity.personHomeAdapter.notifyDataSetChanged();
    }
}
