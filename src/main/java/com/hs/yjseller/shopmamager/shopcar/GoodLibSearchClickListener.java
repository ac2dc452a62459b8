/*
 * When clicked, starts the search screen through SearchActivity.startActivityGoodSelf, using the
 * fragment's host activity.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

import com.hs.yjseller.market.SearchActivity;

class GoodLibSearchClickListener implements View.OnClickListener {

    final GoodLibFragment fragment;

    GoodLibSearchClickListener(GoodLibFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.startActivityGoodSelf(fragment.getActivity());

    }

}
