/*
 * Paging request with a String currentPage next to an int pageSize and pageNo, plus a shopId and a
 * wid.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetShareChannelTaskInfoList extends BaseObject {
    /**
     * Nothing here keeps this in step with pageNo; each value is set on its own.
     */
    private String currentPage;
    private int pageSize;
    private int pageNo;
    private String shopId;
    private String wid;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
