/*
 * Request identifying a task by taskId within a shopId for a wid; all three are Strings set
 * through setters.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetTaskShareInfo extends BaseObject {
    private String taskId;
    private String shopId;
    private String wid;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
