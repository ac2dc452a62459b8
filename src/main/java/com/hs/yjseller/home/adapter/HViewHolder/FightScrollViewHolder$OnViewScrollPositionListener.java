/*
 * Callback that a FightScrollViewHolder uses to pass on its resting scroll position and measured
 * row height, together with the MaterialInfo they belong to.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

public interface FightScrollViewHolder$OnViewScrollPositionListener {
    void onViewScroll(int dx, int position, MaterialInfo materialInfo);
    void onCacheHeight(int height,MaterialInfo materialInfo);
}
