/*
 * Flips the adapter's check state each time the check image on the last type 1 row is tapped.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final FxFdProdAdapter adapter;

    CheckClickListener(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes the inverse of isChecked, and setCurrentCheck redraws the image and notifies the
        // listener.
        adapter.setCurrentCheck(adapter.isChecked ? false : true);
    }
}
