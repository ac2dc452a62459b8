/*
 * Forwards a click on the view it is attached to into the layout's select_top_layout().
 */
package com.hs.yjseller.view;

import android.view.View;

class TopLayoutClickListener implements View.OnClickListener {

    final GoodsDetialSkuSelectLayout layout;

    TopLayoutClickListener(GoodsDetialSkuSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.select_top_layout();
    }
}
