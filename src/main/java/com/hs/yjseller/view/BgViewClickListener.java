/*
 * Forwards every click to the layout's bg_view method, without passing on the clicked view.
 */
package com.hs.yjseller.view;

import android.view.View;

class BgViewClickListener implements View.OnClickListener {

    final GoodsDetialSkuSelectLayout layout;

    BgViewClickListener(GoodsDetialSkuSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.bg_view();
    }
}
