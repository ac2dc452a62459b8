/*
 * Forwards each click to cloudClick on the held fragment, ignoring the clicked view.
 */
package com.hs.yjseller.market;

import android.view.View;

class ConsignmentCloudListener implements View.OnClickListener {
    final ConsignmentFragment_ fragment;
    ConsignmentCloudListener(ConsignmentFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.cloudClick();
    }
}
