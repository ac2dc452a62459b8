package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.market.ProductDetailActivity;

/**
 * Opens the detail page of the GoodStaffAdapter row it was last bound to with a(position).
 */
final class em implements View.OnClickListener {
    final GoodStaffAdapter adapter;
    private int position;

    em(GoodStaffAdapter adapter) {
        this.adapter = adapter;
    }

    void a(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ProductDetailActivity.startActivityDistributionForResult(adapter.context, 101, adapter.getItem(position), 0);
    }
}
