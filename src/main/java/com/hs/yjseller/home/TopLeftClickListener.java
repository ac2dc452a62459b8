package com.hs.yjseller.home;

import android.view.View;

/**
 * The home button at the top left of the shop management page goes back to the home screen.
 */
class TopLeftClickListener implements View.OnClickListener {
    final MdFragment fragment;

    TopLeftClickListener(MdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
