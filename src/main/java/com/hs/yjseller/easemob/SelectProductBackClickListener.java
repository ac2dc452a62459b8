/*
 * Forwards the back button of the product picker to common_toplayout_left on
 * SingleChatSelecteProductActivity_.
 */
package com.hs.yjseller.easemob;

import android.view.View;

class SelectProductBackClickListener implements View.OnClickListener {
    final SingleChatSelecteProductActivity_ activity;

    SelectProductBackClickListener(SingleChatSelecteProductActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
