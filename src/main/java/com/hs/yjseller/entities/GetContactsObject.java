/*
 * Holds the parameters of a contacts request: messaging and business type tags, a role, paging, a
 * timestamp, an optional list of local contacts and two ids. Every value here is write-only
 * through its setter, and unset fields stay null.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class GetContactsObject extends BaseEntities {
    private String imType;
    private String bizType;
    private String roleType;
    /**
     * Paging values are kept as text, so no number or range check happens; passing "0" or "abc"
     * stores it unchanged.
     */
    private String pageSize;
    private String pageNum;
    private String timeStamp;
    private List<LocalContactInfo> contacts;
    private String bizId;
    private String submitImucId;

    public void setImType(String imType) {
        this.imType = imType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Stores the caller's list itself rather than a copy, so entries the caller adds later are
     * part of this object too.
     */
    public void setContacts(List<LocalContactInfo> contacts) {
        this.contacts = contacts;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setSubmitImucId(String submitImucId) {
        this.submitImucId = submitImucId;
    }
}
