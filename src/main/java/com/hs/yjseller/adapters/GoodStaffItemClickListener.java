package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.market.ProductDetailActivity;

/**
 * Opens the detail page of the GoodStaffAdapter row it was last bound to with setPosition(position).
 */
final class GoodStaffItemClickListener implements View.OnClickListener {
    final GoodStaffAdapter adapter;
    private int position;

    GoodStaffItemClickListener(GoodStaffAdapter adapter) {
        this.adapter = adapter;
    }

    void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ProductDetailActivity.startActivityDistributionForResult(adapter.context, 101, adapter.getItem(position), 0);
    }
}
