/*
 * Forwards a click on the view it is set on to the owning fragment's this_week_arrow_bottom
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class ThisWeekArrowBottomListener implements View.OnClickListener {
    final ThisWeekFragment fragment;

    ThisWeekArrowBottomListener(ThisWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.this_week_arrow_bottom();
    }
}
