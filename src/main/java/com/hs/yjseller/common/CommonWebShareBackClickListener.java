/*
 * Forwards a tap on the web share screen's back view to the activity's common_toplayout_left
 * method.
 */
package com.hs.yjseller.common;

import android.view.View;

final class CommonWebShareBackClickListener implements View.OnClickListener {

    private final CommonWebShareActivity_ activity;

    CommonWebShareBackClickListener(CommonWebShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
