/*
 * Relays tab clicks from the for-order sort tab view to an OnTabchangeListener, then logs a
 * promotion tab-change event of kind "classify". Unlike the menu handler, the current title goes
 * in the third argument and the second argument is null.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.ForOrderSortTabViewHolder$OnTabchangeListener;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView.OnItemClickListener;

class ForOrderSortTabChangeListener implements OnItemClickListener {
    final ForOrderSortTabViewHolder$OnTabchangeListener listener;
    final ForOrderSortTabViewHolder viewHolder;

    ForOrderSortTabChangeListener(ForOrderSortTabViewHolder forOrderSortTabViewHolder, ForOrderSortTabViewHolder$OnTabchangeListener onTabchangeListener) {
        this.viewHolder = forOrderSortTabViewHolder;
        this.listener = onTabchangeListener;
    }

    @Override
    public void setOnItemClickListener(int position, Object object) {
        // A null listener suppresses both the callback and the statistics.
        if (this.listener != null) {
            this.listener.onTabChange(position);
            // Skipped when the current title is empty; the position is sent as a decimal string,
            // e.g. 3 becomes "3".
            if (!Util.isEmpty(this.viewHolder.forOrderSortTabView.getForOrderSortTabCurrentTitle())) {
                IStatistics.getInstance(this.viewHolder.context).pageStatisticPromotionTabChange("classify", null, this.viewHolder.forOrderSortTabView.getForOrderSortTabCurrentTitle(), position + "");
            }
        }
    }
}
