/*
 * Any click on its view calls NearlyYearFragment.nearly_year_arrow_top, whichever view was
 * clicked.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class NearlyYearTopArrowListener implements View.OnClickListener {
    final NearlyYearFragment fragment;

    NearlyYearTopArrowListener(NearlyYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nearly_year_arrow_top();
    }
}
