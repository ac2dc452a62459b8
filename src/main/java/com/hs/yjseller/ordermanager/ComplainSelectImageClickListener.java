/*
 * Forwards a click to ComplainCommitActivity.startSelectImageActivity and passes it the activity's
 * evalDragLinearView.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class ComplainSelectImageClickListener implements View.OnClickListener {
    final ComplainCommitActivity activity;

    ComplainSelectImageClickListener(ComplainCommitActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        activity.startSelectImageActivity(activity.evalDragLinearView);
    }
}
