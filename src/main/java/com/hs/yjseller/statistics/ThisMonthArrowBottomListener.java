/*
 * Forwards a click on the view it is set on to the owning fragment's this_month_arrow_bottom
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class ThisMonthArrowBottomListener implements View.OnClickListener {
    final ThisMonthFragment fragment;

    ThisMonthArrowBottomListener(ThisMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.this_month_arrow_bottom();
    }
}
