/*
 * Write-only request carrying a shopId and wid for share-task report statistics; both are null
 * until set.
 */
package com.wellatra.library.net.bean.req;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetShareTaskReportStatistics extends BaseObject {
    private String shopId;
    private String wid;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
