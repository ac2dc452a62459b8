/*
 * Receives a tapped left-list item with its row's height and y position.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

public interface GoodsCategoriesLeftAdapter$IClickedRefreshRight {
    void clickedRefresh(int position, MaterialInfo materialInfo, int height, float y);
}
