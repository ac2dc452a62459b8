/*
 * Closes the order form: a tap calls finish on the FillIndOrderActivity given at construction,
 * with no check or save first.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FillIndOrderActivity activity;

    BackClickListener(FillIndOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
