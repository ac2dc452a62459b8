/*
 * Implements ShopCarFragment.Hide by setting the given back image and title layout to GONE, so
 * neither shows nor takes space.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.shopmamager.shopcar.ShopCarFragment;

class ShopCarHideListener implements ShopCarFragment.Hide {
    final ShopCarActivity activity;

    ShopCarHideListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideView(ImageView backImageView, LinearLayout titleLayout) {
        backImageView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
    }
}
