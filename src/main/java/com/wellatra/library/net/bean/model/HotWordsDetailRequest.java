/*
 * Request with an int searchType, a catgIds String, a shopId and a wid, each set on its own.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class HotWordsDetailRequest extends BaseObject {
    private int searchType;
    /**
     * A single String even though the name is plural; the class does not join or split ids.
     */
    private String catgIds;
    private String shopId;
    private String wid;

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setCatgIds(String catgIds) {
        this.catgIds = catgIds;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
