/*
 * Paging request for one item and activity, holding wp_goods_id, activityId, an int pageSize and
 * currentPage, and a wid.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GrouponParam extends BaseObject {
    /**
     * Snake case unlike its siblings; with name-based JSON mapping such as Gson's default, the
     * field name is the key, so renaming it changes what is sent.
     */
    private String wp_goods_id;
    private String activityId;
    private int pageSize;
    private int currentPage;
    private String wid;

    public void setWp_goods_id(String wp_goods_id) {
        this.wp_goods_id = wp_goods_id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
