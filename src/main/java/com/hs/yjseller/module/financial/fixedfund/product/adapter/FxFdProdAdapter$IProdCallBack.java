/*
 * Callback that RefreshRunnable calls so the host can refresh the product.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

public interface FxFdProdAdapter$IProdCallBack {
    void refreshFxFdProd();
}
