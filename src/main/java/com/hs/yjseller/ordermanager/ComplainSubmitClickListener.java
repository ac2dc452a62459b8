/*
 * Delegates a click to ComplainCommitActivity.submitComplaint and keeps no state besides the
 * activity reference.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class ComplainSubmitClickListener implements View.OnClickListener {
    final ComplainCommitActivity activity;

    ComplainSubmitClickListener(ComplainCommitActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        activity.submitComplaint();
    }
}
