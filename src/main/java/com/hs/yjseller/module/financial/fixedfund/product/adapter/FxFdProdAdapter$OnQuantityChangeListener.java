/*
 * Receives each non-empty quantity typed into the quantity view, parsed as Double.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

public interface FxFdProdAdapter$OnQuantityChangeListener {
    void onQuantityChange(Double quantity);
}
