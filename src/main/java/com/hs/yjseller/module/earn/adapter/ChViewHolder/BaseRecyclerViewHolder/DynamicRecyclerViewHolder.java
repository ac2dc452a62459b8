package com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder;

import android.content.Context;
import android.view.View;

/** A row that takes one column of a grid (subclasses decide per item through isFullSpan). */
public class DynamicRecyclerViewHolder extends BaseRecyclerViewHolder {

    public DynamicRecyclerViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public boolean isFullSpan() {
        return false;
    }
}
