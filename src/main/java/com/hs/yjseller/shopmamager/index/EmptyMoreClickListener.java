package com.hs.yjseller.shopmamager.index;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;

/**
 * "去逛逛" under an empty shop: back to the main screen's home page.
 */
class EmptyMoreClickListener implements View.OnClickListener {
    final ShopHomeActivity activity;

    EmptyMoreClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VkerApplication.getInstance().goToMainActivityHomePage();
    }
}
