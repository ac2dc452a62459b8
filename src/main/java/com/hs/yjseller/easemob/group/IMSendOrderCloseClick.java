package com.hs.yjseller.easemob.group;

import android.view.View;

/** The close icon: leaves the order list without picking an order. */
class IMSendOrderCloseClick implements View.OnClickListener {
    final IMSendOrderActivity activity;

    IMSendOrderCloseClick(IMSendOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
