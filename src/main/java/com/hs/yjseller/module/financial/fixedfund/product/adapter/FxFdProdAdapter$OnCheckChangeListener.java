/*
 * Told the new check state by setCurrentCheck after each change.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

public interface FxFdProdAdapter$OnCheckChangeListener {
    void onCheckChange(boolean checked);

}
