/*
 * Starts the login check when a type 1 row is tapped for a user whose status is not 1, passing a
 * RefreshRunnable so the adapter's callback can refresh the product.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.view.View;

import com.hs.yjseller.module.financial.fixedfund.FxFdCheckLogin;

class LoginClickListener implements View.OnClickListener {
    final FxFdProdAdapter adapter;

    LoginClickListener(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FxFdCheckLogin.startActivity(adapter.context, new RefreshRunnable(this), "FxFdProdItem", false);
    }
}
