package com.hs.yjseller.utils;

import android.view.View;

/** Closes the dialog and adds a self-run product after the login and real-name check. */
class AddGoodsSelfRunClickListener implements View.OnClickListener {
    final SelectAddGoodsDialog dialog;

    AddGoodsSelfRunClickListener(SelectAddGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAddGoodsDialog();
        dialog.goToAddSelfRunActivity();
    }
}
