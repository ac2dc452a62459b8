package com.hs.yjseller.module.treasure;

import android.view.View;

/**
 * The screen is started without order data (loadData is empty), so there is no order to submit;
 * confirming closes it.
 */
class ConfirmClickListener implements View.OnClickListener {
    final FillIndOrderActivity activity;

    ConfirmClickListener(FillIndOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
