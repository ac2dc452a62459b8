package com.hs.yjseller.module.optimization.adapter;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.module.optimization.adapter.viewholder.HorizontalGoodsViewHolderV2;

/**
 * Keeps each horizontal row's scroll position and measured height per component, so a rebound
 * row is restored from cacheDxMap.
 */
class ScrollPositionCacheListener implements HorizontalGoodsViewHolderV2.OnViewScrollPositionListener {
    final OptimizationAdapter adapter;

    ScrollPositionCacheListener(OptimizationAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The scroll listeners pass the left offset of the first completely visible item first, then
     * its position.
     */
    @Override
    public void onViewScroll(int dx, int position, ComponentInfo componentInfo) {
        ViewPositionRecord record = getRecord(componentInfo);
        record.setFirstCompleteVisbleViewDx(dx);
        record.setFirstCompleteVisblefPosition(position);
    }

    @Override
    public void onCacheHeight(int height, ComponentInfo componentInfo) {
        getRecord(componentInfo).setRecyclerViewHeight(height);
    }

    private ViewPositionRecord getRecord(ComponentInfo componentInfo) {
        ViewPositionRecord record = adapter.cacheDxMap.get(componentInfo);
        if (record == null) {
            record = new ViewPositionRecord();
            adapter.cacheDxMap.put(componentInfo, record);
        }
        return record;
    }
}
