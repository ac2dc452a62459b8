/*
 * The title bar's back area: a click runs back, which reports RESULT_OK only if goods changed,
 * then finishes the screen.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title bar back area.
 */
class CloudGoodsBackAreaClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsBackAreaClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
