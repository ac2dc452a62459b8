package com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder;

import android.content.Context;
import android.view.View;

/** A row that takes the whole line; pop-ups it opens anchor to anchorView. */
public class SingleLineRecyclerViewHolder extends BaseRecyclerViewHolder {
    protected View anchorView;

    public SingleLineRecyclerViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public SingleLineRecyclerViewHolder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }
}
