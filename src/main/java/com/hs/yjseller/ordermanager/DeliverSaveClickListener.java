/*
 * Forwards a click to DeliverInfoActivity.saveClick and keeps no state besides the activity
 * reference.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class DeliverSaveClickListener implements View.OnClickListener {
    final DeliverInfoActivity activity;

    DeliverSaveClickListener(DeliverInfoActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        activity.saveClick();
    }
}
