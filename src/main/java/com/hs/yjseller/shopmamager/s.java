package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Title text: open or close the type drop-down.
 */
class s implements View.OnClickListener {
    final CloudGoodsActivity_ activity;

    s(CloudGoodsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeClick();
    }
}
