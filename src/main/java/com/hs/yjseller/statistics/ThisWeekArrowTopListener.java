/*
 * Forwards a click on the view it is set on to the owning fragment's this_week_arrow_top method,
 * holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class ThisWeekArrowTopListener implements View.OnClickListener {
    final ThisWeekFragment fragment;

    ThisWeekArrowTopListener(ThisWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.this_week_arrow_top();
    }
}
