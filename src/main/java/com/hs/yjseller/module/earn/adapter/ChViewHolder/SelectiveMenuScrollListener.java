/*
 * On every scroll step of the list, asks the anchor menu holder to recheck whether the pinned menu
 * copy should show.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.support.v7.widget.RecyclerView;

class SelectiveMenuScrollListener extends RecyclerView.OnScrollListener {
    final SelectiveMenuViewViewHolder viewHolder;

    SelectiveMenuScrollListener(SelectiveMenuViewViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        viewHolder.switchPinnedView();
    }
}
