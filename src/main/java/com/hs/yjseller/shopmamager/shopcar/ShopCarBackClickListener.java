/*
 * On click, finishes the host activity through a cast to ShopCarActivity, so the fragment must be
 * attached to a ShopCarActivity.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

import com.hs.yjseller.shopmamager.ShopCarActivity;

class ShopCarBackClickListener implements View.OnClickListener {

    final ShopCarFragment fragment;

    ShopCarBackClickListener(ShopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ShopCarActivity) fragment.getActivity()).finish();
    }
}
