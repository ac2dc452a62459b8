/*
 * Click handler that first hides the soft keyboard from QuantityView's edit box, then dismisses
 * the quantity dialog when one exists.
 */
package com.hs.yjseller.view;

import android.view.View;

class QuantityDialogDismissClickListener implements View.OnClickListener {
    final QuantityView quantityView;

    QuantityDialogDismissClickListener(QuantityView quantityNumberView) {
        this.quantityView = quantityNumberView;
    }

    @Override
    public void onClick(View view) {
        quantityView.hiddenSoftInput(quantityView.editNumber);
        if (quantityView.alertDialog != null) {
            quantityView.alertDialog.dismiss();
        }
    }
}
