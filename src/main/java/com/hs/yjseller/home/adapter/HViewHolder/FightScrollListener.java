/*
 * Reports where a horizontal goods list came to rest so that its scroll position can be restored
 * later.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FightScrollListener extends RecyclerView.OnScrollListener {

    final FightScrollViewHolder holder;

    FightScrollListener(FightScrollViewHolder fightScrollViewHolder) {
        this.holder = fightScrollViewHolder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state reports, so nothing is sent while the list is being dragged or is
        // settling.
        switch (newState) {

            case RecyclerView.SCROLL_STATE_IDLE: {
                // Assumes a LinearLayoutManager, which FightScrollViewHolder installs. If no item
                // is fully visible, the position is NO_POSITION (-1), no view is found and nothing
                // is reported.
                View first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                if (first == null) {
                    break;
                }
                // This is the item's left edge inside the list; for example, item 3 fully visible
                // at 12 px gives onViewScroll(12, 3, info).
                int dx = first.getLeft();
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if(holder.listener!=null) {
                    holder.listener.onViewScroll(dx,position,holder.materialInfo);
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }

    }
}
