package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;

/**
 * The newcomer icon of the buyer home shows only while signed out; a tap leads to login, after
 * which the icons are laid out again for the current page.
 */
class NewUserImageClickListener2 implements View.OnClickListener {

    final BuyerFragment fragment;

    NewUserImageClickListener2(BuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CheckLoginTool.startActivity(fragment.getActivity(), new Runnable() {
            @Override
            public void run() {
                fragment.checkViewVisbleForPos(fragment.mCurrentIndex);
            }
        });
    }
}
