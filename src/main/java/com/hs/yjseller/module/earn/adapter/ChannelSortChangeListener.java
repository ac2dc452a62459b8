/*
 * Relays menu events from a channel list to the shared ChannelAdapter. A category or sort choice
 * updates the adapter's category ids and current sort, records a statistics event, and passes both
 * current values to the adapter's listener. A style change stores the new exhibit field and
 * redraws the list.
 */
package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder.OnSortChangeListener;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.GoodSort;

class ChannelSortChangeListener implements OnSortChangeListener {
    final ChannelAdapter adapter;

    ChannelSortChangeListener(ChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSortChange(MaterialInfo materialInfo, GoodSort sort) {
        // Either argument may be null, so one call can change only the category, only the sort, or
        // neither. The listener is still called with both values the adapter holds.
        if (materialInfo != null) {
            adapter.categoryIds = materialInfo.getExtInfo();
            IStatistics.getInstance(adapter.context).pageStatisticWithCategory(adapter.pageName, "category", "tap", adapter.categoryIds);
        }
        if (sort != null) {
            adapter.curSort = sort;
            IStatistics.getInstance(adapter.context).pageStatistic(adapter.pageName, "sort", "tap");
        }
        if (adapter.listener != null) {
            adapter.listener.onChanged(adapter.categoryIds, adapter.curSort);
        }
    }

    @Override
    public void onStyleChange(String field) {
        // An empty field is ignored, so the current exhibit style and the list stay as they are.
        if (!Util.isEmpty(field)) {
            adapter.exhibit = field;
            adapter.notifyDataSetChanged();
        }
    }
}
