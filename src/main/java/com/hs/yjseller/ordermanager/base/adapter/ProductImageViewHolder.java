/*
 * Holder for a header row in the recommend grid that binds no data. Its constructor makes the item
 * view full-span when the view is laid out by a StaggeredGridLayoutManager.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;

/**
 * The fixed picture header above the recommended products; it spans both grid columns.
 */
class ProductImageViewHolder extends BaseRecyclerViewHolder {

    ProductImageViewHolder(BuyerOrderSearchRecommendAdapter adapter, View itemView) {
        super(itemView, adapter.activity);
        // The instanceof check leaves the span alone when the params are null or belong to another
        // layout manager.
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
