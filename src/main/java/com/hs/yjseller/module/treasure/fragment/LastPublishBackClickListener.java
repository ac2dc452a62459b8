package com.hs.yjseller.module.treasure.fragment;

import android.view.View;

import com.hs.yjseller.module.treasure.IndianaActivity;

/** The back arrow of the latest-draws tab goes back to the first tab. */
class LastPublishBackClickListener implements View.OnClickListener {
    final LastPublishFragment fragment;

    LastPublishBackClickListener(LastPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof IndianaActivity) {
            ((IndianaActivity) fragment.getActivity()).goToFirstTabPage();
        }
    }
}
