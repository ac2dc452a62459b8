/*
 * Reads the clicked view's Integer tag and calls switchEditStatus with 1 when it is 0, otherwise
 * with 0.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class ShopCarEditClickListener implements View.OnClickListener {
    final ShopCarActivity activity;

    ShopCarEditClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchEditStatus((Integer) v.getTag() == 0 ? 1 : 0);
    }
}
