/*
 * Forwards every click to the layout's select_btn_bottom method, ignoring which view was clicked.
 */
package com.hs.yjseller.view;

import android.view.View;

class BottomButtonClickListener implements View.OnClickListener {

    final GoodsDetialSkuSelectLayout layout;

    BottomButtonClickListener(GoodsDetialSkuSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.select_btn_bottom();
    }
}
