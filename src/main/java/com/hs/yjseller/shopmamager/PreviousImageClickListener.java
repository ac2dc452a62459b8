/*
 * Forwards each click on its view to preClick of the ShopDecorationV1_2Fragment_ it was built
 * with.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class PreviousImageClickListener implements View.OnClickListener {
    final ShopDecorationV1_2Fragment_ fragment;

    PreviousImageClickListener(ShopDecorationV1_2Fragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.preClick();
    }
}
