/*
 * When curProductDetail is loaded, passes a CartLoginRunnable to CheckLoginTool.startActivity;
 * otherwise the tap does nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;

class CartClickListener2 implements View.OnClickListener {

    final BaseGoodsDetActivityOld activity;

    CartClickListener2(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before the product detail are ignored. CartLoginRunnable relies on this
        // check.
        if (this.activity.curProductDetail != null) {
            CheckLoginTool.startActivity(this.activity, new CartLoginRunnable(this));
        }
    }
}
