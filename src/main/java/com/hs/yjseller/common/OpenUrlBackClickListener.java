/*
 * Forwards a tap on the open-URL screen's back view to the activity's common_toplayout_left
 * method.
 */
package com.hs.yjseller.common;

import android.view.View;

final class OpenUrlBackClickListener implements View.OnClickListener {

    private final OpenUrlActivity_ activity;

    OpenUrlBackClickListener(OpenUrlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
