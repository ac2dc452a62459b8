/*
 * Sends a tap on the top bar's left view to common_toplayout_left of the given BaskActivity_.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class BaskTopLeftListener implements View.OnClickListener {
    final BaskActivity_ activity;

    BaskTopLeftListener(BaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
