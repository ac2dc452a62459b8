/*
 * Forwards a click to RefuseActivity.saveClick and holds no state besides the activity reference.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class RefuseSaveClickListener implements View.OnClickListener {
    final RefuseActivity activity;

    RefuseSaveClickListener(RefuseActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        activity.saveClick();
    }
}
