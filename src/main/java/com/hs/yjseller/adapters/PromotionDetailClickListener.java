/*
 * Click listener for a GoodsPromotionDetailAdapter row. It keeps the row position handed to
 * setPosition, which defaults to 0.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class PromotionDetailClickListener implements View.OnClickListener {

    final GoodsPromotionDetailAdapter adapter;
    private int position;

    PromotionDetailClickListener(GoodsPromotionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {

    }
}
