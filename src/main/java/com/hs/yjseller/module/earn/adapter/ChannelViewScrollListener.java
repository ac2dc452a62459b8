/*
 * Keeps, for each MaterialInfo, the scroll offset, first fully visible position and height of its
 * horizontal goods row in the adapter's cacheDxMap. The two callbacks write different fields of
 * the same record, so neither erases what the other stored.
 */
package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.GoodsScrollViewHolderSingleLine.OnViewScrollPositionListener;

/**
 * @Description 各频道 滑动监听
 */
class ChannelViewScrollListener implements OnViewScrollPositionListener {
    final ChannelAdapter adapter;

    ChannelViewScrollListener(ChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewScroll(int dx, int position, MaterialInfo materialInfo) {
        // An existing record is reused so that its stored height survives. A new record is made
        // only the first time an item reports a scroll.
        ViewPositionRecord record = adapter.cacheDxMap.get(materialInfo);
        if (record == null) {
            record = new ViewPositionRecord();
        }
        record.setFirstCompleteVisbleViewDx(dx);
        record.setFirstCompleteVisblefPosition(position);
        adapter.cacheDxMap.put(materialInfo, record);
    }

    @Override
    public void onCacheHeight(int height, MaterialInfo materialInfo) {
        // Reuses the item's record so that the scroll offset and position saved by onViewScroll
        // are kept. Only the height is replaced.
        ViewPositionRecord record = adapter.cacheDxMap.get(materialInfo);
        if (record == null) {
            record = new ViewPositionRecord();
        }
        record.setRecyclerViewHeight(height);
        adapter.cacheDxMap.put(materialInfo, record);
    }
}
