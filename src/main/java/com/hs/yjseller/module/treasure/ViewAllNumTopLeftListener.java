/*
 * Forwards a tap on the top bar's left view to common_toplayout_left of the given
 * ViewAllNumActivity_.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class ViewAllNumTopLeftListener implements View.OnClickListener {
    final ViewAllNumActivity_ activity;

    ViewAllNumTopLeftListener(ViewAllNumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
