package com.hs.yjseller.module.treasure.fragment;

import android.view.View;

import com.hs.yjseller.module.treasure.IndSearchActivity;

/** The top-right button of the all-goods tab opens the treasure goods search. */
class DropDownClickListener implements View.OnClickListener {
    final AllIndGoodsFragment fragment;

    DropDownClickListener(AllIndGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IndSearchActivity.startActivity(fragment.getActivity());
    }
}
