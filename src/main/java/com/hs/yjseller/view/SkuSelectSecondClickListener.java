/*
 * Sends each tap on the view it is set on to the layout's select_top_adapter_view, with no checks
 * or state of its own.
 */
package com.hs.yjseller.view;

import android.view.View;

class SkuSelectSecondClickListener implements View.OnClickListener {

    final GoodsDetialSkuSelectLayout layout;

    SkuSelectSecondClickListener(GoodsDetialSkuSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.select_top_adapter_view();
    }
}
