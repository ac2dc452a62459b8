package com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Recycler view holder of the component lists: keeps the context and the screen width rows size to. */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public int width;

    public BaseRecyclerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.width = context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the row spans all columns of a staggered grid. */
    public boolean isFullSpan() {
        return true;
    }

    /** Click hook of a row's item; subclasses handle it. */
    protected void onItemClick(int index, Object object) {
    }
}
