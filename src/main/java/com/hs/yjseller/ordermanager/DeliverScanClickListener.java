/*
 * Forwards a click to DeliverInfoActivity.scandeliveryNoClick and keeps no state besides the
 * activity reference.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

class DeliverScanClickListener implements View.OnClickListener {
    final DeliverInfoActivity activity;

    DeliverScanClickListener(DeliverInfoActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        activity.scandeliveryNoClick();
    }
}
