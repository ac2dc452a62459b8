/*
 * Any click on its view calls NearlyYearFragment.nearly_year_arrow_bottom, whichever view was
 * clicked.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class NearlyYearBottomArrowListener implements View.OnClickListener {
    final NearlyYearFragment fragment;

    NearlyYearBottomArrowListener(NearlyYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nearly_year_arrow_bottom();
    }
}
