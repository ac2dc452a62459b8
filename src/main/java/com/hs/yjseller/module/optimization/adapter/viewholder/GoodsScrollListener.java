package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports where a horizontal goods list came to rest, and only once scrolling is idle.
 */
class GoodsScrollListener extends RecyclerView.OnScrollListener {

    final HorizontalGoodsViewHolderV2 viewHolder;

    GoodsScrollListener(HorizontalGoodsViewHolderV2 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Left edge in pixels of the first completely visible item. The layout manager
                // must be a LinearLayoutManager or the cast throws.
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                View firstView = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(firstPosition);
                if (firstView == null) {
                    break;
                }
                int offsetY = firstView.getLeft();
                // The listener is optional. With none set, idle scrolls are ignored.
                if (viewHolder.listener != null) {
                    viewHolder.listener.onViewScroll(offsetY, firstPosition, viewHolder.componentInfo);
                }
                break;
        }
    }
}
