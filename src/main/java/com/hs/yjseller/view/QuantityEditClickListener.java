package com.hs.yjseller.view;

import android.view.View;

/**
 * Tapping the number opens the quantity entry dialog.
 */
class QuantityEditClickListener implements View.OnClickListener {
    final QuantityView view;

    QuantityEditClickListener(QuantityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.chooseDialog();
    }
}
