/*
 * Click handler that raises the number in QuantityView's edit box by one, capped at maxCountNum,
 * and writes it back through setEditTextAndSection.
 */
package com.hs.yjseller.view;

import android.view.View;

import com.hs.yjseller.utils.TextUtils;

class QuantityIncrementClickListener implements View.OnClickListener {
    final QuantityView quantityView;

    QuantityIncrementClickListener(QuantityView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View view) {
        // Empty text writes minCountNum without incrementing. Unparsable text keeps num at
        // minCountNum before the increment, so with minimum 1 it writes 2. "9" with maximum 9
        // stays 9.
        int num = quantityView.minCountNum;
        if (!TextUtils.isEmpty(quantityView.editNumber.getText().toString())) {
            try {
                num = Integer.parseInt(quantityView.editNumber.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (++num > quantityView.maxCountNum) {
                num = quantityView.maxCountNum;
            }
        }
        quantityView.setEditTextAndSection(quantityView.editNumber, String.valueOf(num));
    }
}
