/*
 * Once the partner layout in MentorshipActivity reports a width, sizes the partner line image to
 * half that width and stores the same half as the activity's offsetX. It then unregisters itself.
 */
package com.hs.yjseller.homepage;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.Util;

class MentorshipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MentorshipActivity activity;

    MentorshipLayoutListener(MentorshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The layout is measured here by hand, with the screen width as an upper bound and the
        // screen height as exact, so a width can be read inside this callback.
        activity.partnerReLay.measure(View.MeasureSpec.makeMeasureSpec(Util.getScreenWidth(activity), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Util.getScreenHeight(activity), View.MeasureSpec.EXACTLY));
        // A zero width leaves the listener registered, so it retries on the next layout pass.
        // Example: a 720 px width gives a 360 px line and offsetX 360.
        if (activity.partnerReLay.getMeasuredWidth() > 0) {
            ViewGroup.LayoutParams layoutParams = activity.partnerLineImgView.getLayoutParams();
            layoutParams.width = activity.partnerReLay.getMeasuredWidth() / 2;
            activity.partnerLineImgView.setLayoutParams(layoutParams);
            activity.offsetX = activity.partnerReLay.getMeasuredWidth() / 2;

            // removeOnGlobalLayoutListener exists from API 16; older versions only offer the
            // removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT >= 16) {
                activity.partnerReLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                activity.partnerReLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
