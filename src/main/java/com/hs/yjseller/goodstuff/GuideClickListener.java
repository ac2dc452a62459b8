/*
 * Hides MultiImageDetailActivity's guide overlay when it is tapped, stopping its animation.
 */
package com.hs.yjseller.goodstuff;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final MultiImageDetailActivity activity;

    GuideClickListener(MultiImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The animation may not be set, and it is stopped before the drawable is dropped.
        if (activity.animDrawable != null) {
            activity.animDrawable.stop();
        }
        activity.guideImageView.setImageDrawable(null);
        activity.guideImageView.setVisibility(View.GONE);
    }
}
