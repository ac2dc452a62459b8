/*
 * Relays a click on a suggestion row to the adapter's OnItemClickListener, passing the holder plus
 * the position and id captured when the row was bound.
 */
package com.hs.yjseller.module.search.viewholder;

import android.view.View;

import com.hs.yjseller.base.CustomRecyclerBaseAdapter;

class RelatedItemClickListener implements View.OnClickListener {
    final RelatedViewHolder holder;
    final CustomRecyclerBaseAdapter.OnItemClickListener listener;
    final int position;
    final long id;


    RelatedItemClickListener(RelatedViewHolder holder, CustomRecyclerBaseAdapter.OnItemClickListener onItemClickListener, int position, long id) {
        this.holder = holder;
        this.listener = onItemClickListener;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the click a no-op.
        if (listener != null) {
            listener.onItemClick(holder, position, id);
        }
    }
}
