/*
 * Keeps a scroll position and list height record for each MaterialInfo in the adapter's
 * cacheDxMap, filled from FightScrollViewHolder callbacks. These are the same ViewPositionRecord
 * objects that FightScrollViewHolder reads through setCachePotion.
 */
package com.hs.yjseller.home.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.home.adapter.HViewHolder.FightScrollViewHolder$OnViewScrollPositionListener;

class ScrollPositionCacheListener implements FightScrollViewHolder$OnViewScrollPositionListener {
    final BuyerAdapter adapter;

    ScrollPositionCacheListener(BuyerAdapter buyerAdapter) {
        this.adapter = buyerAdapter;
    }

    @Override
    public void onViewScroll(int scrollDx, int scrollPos, MaterialInfo materialInfo) {
        // The first report creates the record; later reports overwrite the offset and position but
        // keep any cached height.
        if (adapter.cacheDxMap.get(materialInfo) == null) {
            ViewPositionRecord viewPositionRecord = new ViewPositionRecord();
            viewPositionRecord.setFirstCompleteVisbleViewDx(scrollDx);
            viewPositionRecord.setFirstCompleteVisblefPosition(scrollPos);
            adapter.cacheDxMap.put(materialInfo, viewPositionRecord);
        } else {
            adapter.cacheDxMap.get(materialInfo).setFirstCompleteVisbleViewDx(scrollDx);
            adapter.cacheDxMap.get(materialInfo).setFirstCompleteVisblefPosition(scrollPos);
        }
    }

    @Override
    public void onCacheHeight(int height, MaterialInfo materialInfo) {
        // The height goes into the existing record when there is one, so the saved offset and
        // position survive. The put only adds something new when the record was just created.
        ViewPositionRecord viewPositionRecord = adapter.cacheDxMap.get(materialInfo);
        if (viewPositionRecord == null) {
            viewPositionRecord = new ViewPositionRecord();
        }
        viewPositionRecord.setRecyclerViewHeight(height);
        adapter.cacheDxMap.put(materialInfo, viewPositionRecord);
    }
}
