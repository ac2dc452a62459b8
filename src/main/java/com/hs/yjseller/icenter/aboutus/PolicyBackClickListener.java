/*
 * Forwards every click on the view it is attached to to back() on the PolicyActivity_ instance
 * given at construction.
 */
package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class PolicyBackClickListener implements View.OnClickListener {

    private final PolicyActivity_ activity;

    PolicyBackClickListener(PolicyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
