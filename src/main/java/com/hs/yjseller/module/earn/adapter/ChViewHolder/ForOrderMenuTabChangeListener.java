/*
 * Relays tab clicks from a SortTabView in the for-order menu to an OnTabchangeListener. It then
 * logs a promotion tab-change statistics event of kind "activity" with the current tab name and
 * position.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderMenuViewHolder$OnTabchangeListener;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.SortTabView.OnItemClickListener;

class ForOrderMenuTabChangeListener implements OnItemClickListener {
    final ForOrderMenuViewHolder$OnTabchangeListener listener;
    final ForOrderMenuViewHolder viewHolder;

    ForOrderMenuTabChangeListener(ForOrderMenuViewHolder forOrderMenuViewHolder, ForOrderMenuViewHolder$OnTabchangeListener onTabchangeListener) {
        this.viewHolder = forOrderMenuViewHolder;
        this.listener = onTabchangeListener;
    }

    @Override
    public void setOnItemClickListener(int position, Object object) {
        // With no listener the click is ignored entirely, statistics included.
        if (this.listener != null) {
            this.listener.onMenuViewTabChange(position);
            // The name is read after onMenuViewTabChange has run, and the event is skipped when
            // the name is empty. The position is sent as a string, so 2 becomes "2".
            if (!Util.isEmpty(this.viewHolder.forOrderMenuView.getCurrentItemName())) {
                IStatistics.getInstance(this.viewHolder.context).pageStatisticPromotionTabChange("activity", this.viewHolder.forOrderMenuView.getCurrentItemName(), null, position + "");
            }
        }
    }
}
