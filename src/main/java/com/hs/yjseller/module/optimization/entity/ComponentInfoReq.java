/*
 * Request parameters asking for components of one channel, page by page, for a given component id.
 * The fields are write-only here, and nothing in this class reads them back.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.BaseEntities;

public class ComponentInfoReq extends BaseEntities {
    private String channel;
    private int page;
    private int pageSize;
    private String componentId;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }
}
