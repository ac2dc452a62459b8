/*
 * Forwards the send button of the product picker to rightBtn on SingleChatSelecteProductActivity_.
 */
package com.hs.yjseller.easemob;

import android.view.View;

class SelectProductSendClickListener implements View.OnClickListener {
    final SingleChatSelecteProductActivity_ activity;

    SelectProductSendClickListener(SingleChatSelecteProductActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightBtn();
    }
}
