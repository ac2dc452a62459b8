/*
 * Forwards each click to searchImgViewClick on the held fragment, ignoring the clicked view.
 */
package com.hs.yjseller.market;

import android.view.View;

class ConsignmentSearchListener implements View.OnClickListener {
    final ConsignmentFragment_ fragment;
    ConsignmentSearchListener(ConsignmentFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.searchImgViewClick();
    }
}
