/*
 * A click on its view only closes the SelectAddGoodsDialog it was built with, through
 * dismissAddGoodsDialog().
 */
package com.hs.yjseller.utils;

import android.view.View;

class AddGoodsCloseClickListener implements View.OnClickListener {
    final SelectAddGoodsDialog dialog;

    AddGoodsCloseClickListener(SelectAddGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAddGoodsDialog();
    }
}
