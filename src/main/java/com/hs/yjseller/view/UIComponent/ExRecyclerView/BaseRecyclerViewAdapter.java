package com.hs.yjseller.view.UIComponent.ExRecyclerView;

import android.support.v7.widget.RecyclerView;

/**
 * The adapters of ExRecyclerView: each says which of its items stay pinned (span the whole row).
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract boolean isPinnedItem(int position);
}
