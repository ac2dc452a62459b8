package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title bar back area.
 */
class p implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    p(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
