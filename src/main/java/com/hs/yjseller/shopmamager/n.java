package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title bar back text.
 */
class n implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    n(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
