/*
 * On click, finishes the activity hosting the fragment; the fragment must be attached, because
 * getActivity() returns null otherwise.
 */
package com.hs.yjseller.market;

import android.view.View;

class ConsignmentCloseListener implements View.OnClickListener {
    final ConsignmentFragment fragment;
    ConsignmentCloseListener(ConsignmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
