/*
 * Forwards every click on the view it is attached to to common_toplayout_left() on the
 * FunctionActivity_ instance given at construction.
 */
package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class FunctionBackClickListener implements View.OnClickListener {

    private final FunctionActivity_ activity;

    FunctionBackClickListener(FunctionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
