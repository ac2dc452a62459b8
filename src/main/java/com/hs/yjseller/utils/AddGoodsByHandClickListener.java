package com.hs.yjseller.utils;

import android.view.View;

import com.hs.yjseller.market.AddSelfRunActivity;

/** Closes the dialog and opens the goods editor to add a product by hand. */
class AddGoodsByHandClickListener implements View.OnClickListener {
    final SelectAddGoodsDialog dialog;

    AddGoodsByHandClickListener(SelectAddGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAddGoodsDialog();
        AddSelfRunActivity.startAddActivity(dialog.context);
    }
}
