/*
 * Binds a promotion to a sort-tab strip and relays the strip's events to one callback.
 * setMenuInfos hands the data over with a pull-to-more line count of 5. setOnTabChangeListener
 * registers three adapters over the same callback, for item clicks, scrolling and pull-to-more
 * taps. The scroll methods let the owner restore the strip's position. Every set method except
 * setAnchorView returns this holder for chaining.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;

public class ForOrderSortTabViewHolder extends SingleLineRecyclerViewHolder {
    ForOrderSortTabView forOrderSortTabView;

    public ForOrderSortTabViewHolder(View itemView, Context context) {
        super(itemView, context);
        forOrderSortTabView= (ForOrderSortTabView) itemView.findViewById(R.id.for_order_sort_tab);

    }

    public ForOrderSortTabViewHolder setMenuInfos(PromotionInfo promotionInfo){
        this.forOrderSortTabView.setData(promotionInfo);
        this.forOrderSortTabView.setPullToMoreLineCount(5);
        return this;
    }

    public ForOrderSortTabViewHolder setOnTabChangeListener(ForOrderSortTabViewHolder$OnTabchangeListener onTabchangeListener){
        this.forOrderSortTabView.setOnItemClickListener(new ForOrderSortTabChangeListener(this,onTabchangeListener));
        this.forOrderSortTabView.setOnMenuViewScrollLister(new ForOrderSortTabScrollListener(this,onTabchangeListener));
        this.forOrderSortTabView.setOnPullToMoveClickListener(new ForOrderSortTabPullToMoveListener(this,onTabchangeListener));
        return this;
    }

    public ForOrderSortTabView getForOrderSortTabView() {
        return forOrderSortTabView;
    }

    /**
     * Accepts an offset, such as one last reported through onScrollXChange, to restore the strip's
     * horizontal position.
     */
    public ForOrderSortTabViewHolder setMenuViewScrollOffsetX(int scrollX) {
        forOrderSortTabView.setMenuViewScrollOffsetX(scrollX);
        return this;
    }

    public ForOrderSortTabViewHolder setScrollToPos(int pos, boolean smooth) {
        forOrderSortTabView.scrollToPosition(pos, false);
        return this;
    }

    @Override
    public SingleLineRecyclerViewHolder setAnchorView(View anchor) {
        // The tab view receives the anchor first when it exists; the base holder always receives
        // it.
        if (forOrderSortTabView!=null) forOrderSortTabView.setAnchorView(anchor);
        return super.setAnchorView(anchor);
    }
}
