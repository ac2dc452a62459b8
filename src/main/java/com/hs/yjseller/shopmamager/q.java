package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title arrow: open or close the type drop-down.
 */
class q implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    q(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeClick();
    }
}
