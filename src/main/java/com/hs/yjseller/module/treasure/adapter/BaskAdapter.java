/*
 * A RecyclerView adapter that shows GoodsDetialComment entries, each bound to a BaskHolder.
 * setListsAndRefresh replaces the list and redraws it, and a null list gives no rows.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;

import java.util.List;

public class BaskAdapter extends BaseRecyclerViewAdapter {
    List<GoodsDetialComment> lists;
    Context context;

    public BaskAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every row.
     */
    public void setListsAndRefresh(List<GoodsDetialComment> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.adapter_ind_bask, parent, false);
        // BaskHolder reads the screen width through a MyBaskActivity cast, so this adapter must be
        // built with that activity as its context.
        return new BaskHolder(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaskHolder) holder).setInfo(lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }
}
