/*
 * Extends MarketingGetPageInfoResp with one nested MaterialInfo, a two-dimensional array of keys
 * and a goods count held as text.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/**
 * 获取营销玩法所需要的页面元素
 */
public class BuyerGetPageInfoResp extends MarketingGetPageInfoResp {

    private MaterialInfo navChannel;
    /**
     * Each row is its own array, so rows may differ in length. The getter returns the array
     * itself, so a caller's edits change this object.
     */
    private String[][] refreshKeys;
    private String totalVerGoodsNumber;

    public String[][] getRefreshKeys() {
        return refreshKeys;
    }

    public void setRefreshKeys(String[][] refreshKeys) {
        this.refreshKeys = refreshKeys;
    }

    public String getTotalVerGoodsNumber() {
        return totalVerGoodsNumber;
    }

    public void setTotalVerGoodsNumber(String totalVerGoodsNumber) {
        this.totalVerGoodsNumber = totalVerGoodsNumber;
    }

    public MaterialInfo getNavChannel() {
        return navChannel;
    }

    public void setNavChannel(MaterialInfo navChannel) {
        this.navChannel = navChannel;
    }
}
