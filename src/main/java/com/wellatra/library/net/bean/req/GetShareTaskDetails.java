/*
 * Write-only request naming a share task by shopId, taskId and wid. TaskId is an int, so it is 0
 * until setTaskId is called.
 */
package com.wellatra.library.net.bean.req;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetShareTaskDetails extends BaseObject {
    private String shopId;
    private int taskId;
    private String wid;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
