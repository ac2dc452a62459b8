package com.hs.yjseller.module.treasure.fragment;

import android.view.View;

import com.hs.yjseller.module.treasure.IndianaActivity;

/** The back arrow of the all-goods tab goes back to the first tab. */
class LeftTitleClickListener implements View.OnClickListener {
    final AllIndGoodsFragment fragment;

    LeftTitleClickListener(AllIndGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof IndianaActivity) {
            ((IndianaActivity) fragment.getActivity()).goToFirstTabPage();
        }
    }
}
