/*
 * Forwards each click on its view to nextClick of the ShopDecorationV1_2Fragment_ it was built
 * with.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class NextImageClickListener implements View.OnClickListener {
    final ShopDecorationV1_2Fragment_ fragment;

    NextImageClickListener(ShopDecorationV1_2Fragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nextClick();
    }
}
