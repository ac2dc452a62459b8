/*
 * Click handler that lowers the number in QuantityView's edit box by one, never below minCountNum,
 * and writes the result back through setEditTextAndSection.
 */
package com.hs.yjseller.view;

import android.view.View;

import com.hs.yjseller.utils.TextUtils;

class QuantityDecrementClickListener implements View.OnClickListener {
    final QuantityView quantityView;

    QuantityDecrementClickListener(QuantityView quantityNumberView) {
        this.quantityView = quantityNumberView;
    }

    @Override
    public void onClick(View view) {
        // Empty text writes minCountNum without decrementing. Unparsable text leaves n at
        // minCountNum, the decrement drops it below, and the clamp restores it. "5" becomes 4, and
        // "1" with minimum 1 stays 1.
        int n = quantityView.minCountNum;
        if (!TextUtils.isEmpty(quantityView.editNumber.getText().toString())) {
            try {
                n = Integer.parseInt(quantityView.editNumber.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (--n < quantityView.minCountNum) {
                n = quantityView.minCountNum;
            }
        }
        quantityView.setEditTextAndSection(quantityView.editNumber, String.valueOf(n));
    }
}
