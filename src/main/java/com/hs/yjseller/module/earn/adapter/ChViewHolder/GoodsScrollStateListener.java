/*
 * Reports where a horizontal goods list came to rest. When scrolling stops, it finds the first
 * completely visible item. It sends that item's left edge and position, together with the view
 * holder's materialInfo, to the holder's listener.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.View;

class GoodsScrollStateListener extends OnScrollListener {
    final GoodsScrollViewHolderSingleLine viewHolder;

    GoodsScrollStateListener(GoodsScrollViewHolderSingleLine goodsScrollViewHolderSingleLine) {
        this.viewHolder = goodsScrollViewHolderSingleLine;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states fall through
            // to default and are ignored.
            case 0:
                // Assumes the layout manager is a LinearLayoutManager. When the lookup yields no
                // view, nothing is reported.
                View first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                if (first == null) {
                    return;
                }
                // Left edge of the item relative to the RecyclerView, in pixels; an item whose
                // left edge is 12px from the list's left gives l = 12.
                int l = first.getLeft();
                if (this.viewHolder.listener != null) {
                    this.viewHolder.listener.onViewScroll(l, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition(), this.viewHolder.materialInfo);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
