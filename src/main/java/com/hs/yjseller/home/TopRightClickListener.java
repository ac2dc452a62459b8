package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;

/**
 * The top-right button of the shop management page opens the shop settings.
 */
class TopRightClickListener implements View.OnClickListener {
    final MdFragment fragment;

    TopRightClickListener(MdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            ShopManagerSettingActivity.startActivity(fragment.getActivity());
        }
    }
}
