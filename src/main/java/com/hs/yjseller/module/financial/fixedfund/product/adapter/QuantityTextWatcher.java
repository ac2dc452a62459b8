/*
 * Carries each quantity typed into the quantity view back to the adapter's shared quantity and,
 * when a listener is registered, notifies it and redraws the totals.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.QuantityView2$OnTextWatcherListener;

class QuantityTextWatcher implements QuantityView2$OnTextWatcherListener {
    final FxFdProdAdapter adapter;

    QuantityTextWatcher(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void afterTextChanged(String orderNum) {
        // Empty text is ignored, which leaves the previous quantity in use.
        if (!Util.isEmpty(orderNum)) {
            adapter.quantity = Double.parseDouble(orderNum);
            // Both the listener call and the total refresh run only when a quantity listener is
            // registered.
            if (adapter.onQuantityChangeListener != null) {
                adapter.onQuantityChangeListener.onQuantityChange(Double.parseDouble(orderNum));
                adapter.refreshQPPInfo();
            }
        }
    }
}
