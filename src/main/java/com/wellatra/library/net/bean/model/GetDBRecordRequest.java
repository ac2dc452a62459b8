/*
 * Request for records, sharing the getDBRecord tag with GetDBRecord. It carries wId and periodsId,
 * both null until set, with page starting at 1 and findType at 0.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

/**
 * @Title: GetDBRecordRequest.java
 * @Package com.wellatra.library.net.bean.model
 * @Description: 获取夺宝记录实体类
 * */
@BeanName("getDBRecord")
public class GetDBRecordRequest extends BaseObject {
    private Long wId; //商品id
    private Long periodsId; //夺宝期次id
    private int page = 1; //分页标识

    private int findType = 0;

    /**
     * Title has a getter and setter like the query fields, so it travels with the request even
     * though it is not a paging value.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }
    public Long getwId() {
        return this.wId;
    }

    public Long getPeriodsId() {
        return this.periodsId;
    }

    public int getPage() {
        return this.page;
    }

    public int getFindType() {
        return this.findType;
    }

    public void setwId(Long wId) {
        this.wId = wId;
    }

    public void setPeriodsId(Long periodsId) {
        this.periodsId = periodsId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFindType(int findType) {
        this.findType = findType;
    }
}
