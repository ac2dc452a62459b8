/*
 * One-shot global layout listener that focuses QuantityView's edit box and opens the soft keyboard
 * for it once the anchor view has been laid out.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.InputMethodUtil;

class QuantityShowKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuantityView quantityView;
    final View anchorView;

    QuantityShowKeyboardListener(QuantityView quantityNumberView, View contentView) {
        this.quantityView = quantityNumberView;
        this.anchorView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering itself first keeps the focus request and keyboard call from repeating on
        // every later layout pass.
        anchorView.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        quantityView.editNumber.requestFocus();
        // The keyboard is shown only when the context is an Activity, because
        // InputMethodUtil.showSoftInput takes an Activity.
        if (quantityView.getContext() instanceof Activity) {
            InputMethodUtil.showSoftInput((Activity) quantityView.getContext(),
                    quantityView.editNumber);
        }
    }
}
