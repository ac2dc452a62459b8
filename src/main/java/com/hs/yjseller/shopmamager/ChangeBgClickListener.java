/*
 * Opens the background picker for one decoration template, passing along the fragment's decoration
 * info. The result returns to the fragment under SELECT_BG_REQUEST_CODE.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;

class ChangeBgClickListener implements View.OnClickListener {
    final ShopDecorationV1_2Fragment fragment;
    final ShopDecorationTemplate template;

    ChangeBgClickListener(ShopDecorationV1_2Fragment fragment, ShopDecorationTemplate template) {
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    public void onClick(View v) {
        // shopDecorationInfo is read at click time, not when the listener was built.
        SelectRecomitoV1_2Activity.startActivityForResult(fragment, ShopDecorationV1_2Fragment.SELECT_BG_REQUEST_CODE,
                template, fragment.shopDecorationInfo);
    }
}
