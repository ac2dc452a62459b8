/*
 * Forwards a click on the view it is set on to the owning fragment's this_month_arrow_top method,
 * holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class ThisMonthArrowTopListener implements View.OnClickListener {
    final ThisMonthFragment fragment;

    ThisMonthArrowTopListener(ThisMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.this_month_arrow_top();
    }
}
