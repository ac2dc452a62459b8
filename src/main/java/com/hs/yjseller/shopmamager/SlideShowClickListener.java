/*
 * Binds one template to a click: starts SelectRecomitoV1_2Activity for a slideshow result with
 * that template and the fragment's decoration info and response, using
 * SELECT_SINGLE_SLIDE_SHOW_REQUEST_CODE.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;

class SlideShowClickListener implements View.OnClickListener {
    final ShopDecorationV1_2Fragment fragment;
    final ShopDecorationTemplate template;

    SlideShowClickListener(ShopDecorationV1_2Fragment fragment, ShopDecorationTemplate template) {
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    public void onClick(View v) {
        SelectRecomitoV1_2Activity.startActivitySlideshowForResult(fragment, ShopDecorationV1_2Fragment.SELECT_SINGLE_SLIDE_SHOW_REQUEST_CODE,
                template, fragment.shopDecorationInfo, fragment.shopDecorationResponseObj);
    }
}
