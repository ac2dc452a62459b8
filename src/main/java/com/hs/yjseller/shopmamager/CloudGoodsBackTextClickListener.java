/*
 * A click runs back, the same path as the system back key: it reports RESULT_OK only after a
 * change, then finishes.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title bar back text.
 */
class CloudGoodsBackTextClickListener implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    CloudGoodsBackTextClickListener(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
