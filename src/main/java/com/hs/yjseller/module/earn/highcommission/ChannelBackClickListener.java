/*
 * Closes the channel page when the title bar's back button is tapped.
 */
package com.hs.yjseller.module.earn.highcommission;

import android.view.View;

class ChannelBackClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelBackClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
