/*
 * Runs the adapter's product refresh callback, reached through the LoginClickListener that created
 * it.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

class RefreshRunnable implements Runnable {
    final LoginClickListener clickListener;

    RefreshRunnable(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.adapter.iProdCallBack.refreshFxFdProd();
    }
}
