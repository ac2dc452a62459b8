/*
 * Forwards a tap on the web share screen's select view to the activity's common_toplayout_right
 * method, keeping no state.
 */
package com.hs.yjseller.common;

import android.view.View;

final class CommonWebShareSelectClickListener implements View.OnClickListener {

    private final CommonWebShareActivity_ activity;

    CommonWebShareSelectClickListener(CommonWebShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_right();
    }
}
