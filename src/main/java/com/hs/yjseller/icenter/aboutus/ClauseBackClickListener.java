/*
 * Forwards every click on the view it is attached to to back() on the ClauseActivity_ instance
 * given at construction.
 */
package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class ClauseBackClickListener implements View.OnClickListener {

    private final ClauseActivity_ activity;

    ClauseBackClickListener(ClauseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
