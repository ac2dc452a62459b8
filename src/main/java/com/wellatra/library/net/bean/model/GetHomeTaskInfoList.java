/*
 * Request holding a page value, a shopId and a wid, each set through its own setter.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetHomeTaskInfoList extends BaseObject {
    /**
     * The page is a String here, unlike the int page in GetProductList, so callers pass text such
     * as "1".
     */
    private String currentPage;
    private String shopId;
    private String wid;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
