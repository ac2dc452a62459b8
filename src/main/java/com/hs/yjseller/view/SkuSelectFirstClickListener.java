/*
 * Sends each tap on the view it is set on to the layout's select_top_adapter_view_add, with no
 * checks or state of its own.
 */
package com.hs.yjseller.view;

import android.view.View;

class SkuSelectFirstClickListener implements View.OnClickListener {

    final GoodsDetialSkuSelectLayout layout;

    SkuSelectFirstClickListener(GoodsDetialSkuSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.select_top_adapter_view_add();
    }
}
