/*
 * Confirm handler for the quantity dialog. It hides the keyboard, closes the dialog and clamps the
 * typed number into minCountNum..maxCountNum. It then writes the number to contentEditTxt when it
 * differs from the current quantity, and shows a toast when the typed value was above the maximum.
 */
package com.hs.yjseller.view;

import android.view.View;

import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;

class QuantityEditConfirmClickListener implements View.OnClickListener {
    final QuantityView quantityView;

    QuantityEditConfirmClickListener(QuantityView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        quantityView.hiddenSoftInput(quantityView.editNumber);
        if (quantityView.alertDialog != null) {
            quantityView.alertDialog.dismiss();
        }
        // Empty input leaves the quantity as it was. With range 1..10, typing 15 gives 10 plus a
        // toast, and typing 0 gives 1.
        if (!TextUtils.isEmpty(quantityView.editNumber.getText().toString())) {
            int result = Integer.parseInt(quantityView.editNumber.getText().toString());
            if (result < quantityView.minCountNum) {
                result = quantityView.minCountNum;
            }else if (result > quantityView.maxCountNum) {
                result = quantityView.maxCountNum;
                ToastUtil.showCenterForBusiness(quantityView.getContext(), "已超过最大购买数量");
            }

            // When the clamped value already equals getNumInt(), contentEditTxt is not set again.
            if (result == quantityView.getNumInt()) {
                if(result > quantityView.maxCountNum){
                    ToastUtil.showCenterForBusiness(quantityView.getContext(), "已超过最大购买数量");
                }
            } else {
                quantityView.contentEditTxt.setText(String.valueOf(result));
            }
        }
    }
}
