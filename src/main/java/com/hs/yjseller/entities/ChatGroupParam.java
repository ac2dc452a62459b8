/*
 * Write-only request parameter holding the union of fields used by different chat group and
 * contact requests. Each field starts null and stays null until its own setter is called, and no
 * setter touches another field. Apart from attrMap, every field is a String or a list of strings,
 * so numbers and flags such as pageNum, pageSize and isBlack travel as text.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ChatGroupParam extends BaseEntities {
    /**
     * imucIds and imucUids are two independent lists; setting one leaves the other untouched.
     */
    private List<String> imucIds;
    /**
     * Holds the attribute object by reference, so later changes to that ChatGroupAttrMap also show
     * up here.
     */
    private ChatGroupAttrMap attrMap;
    private String groupId;
    private String imucUid;
    /**
     * Paging values are strings, so a caller turns page numbers into text before setting them.
     */
    private String pageNum;
    private String pageSize;
    private String esmobId;
    /**
     * Kept as text, not as a boolean, like the other flag-style fields isBlack and relationType.
     */
    private String ignoreUserDetail;
    private String lastUpdateTimeStamp;
    private String targetImucUid;
    private String targetShopId;
    private String relationType;
    private String isBlack;
    private String remark;
    private String type;
    private String submitId;
    private String adminUid;
    private List<String> imucUids;
    private String alertMessage;
    private String ownerId;
    private String newName;
    private String submitShopId;
    private String imucId;

    public void setImucIds(List<String> imucIds) {
        this.imucIds = imucIds;
    }

    public void setAttrMap(ChatGroupAttrMap attrMap) {
        this.attrMap = attrMap;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setEsmobId(String esmobId) {
        this.esmobId = esmobId;
    }

    public void setIgnoreUserDetail(String ignoreUserDetail) {
        this.ignoreUserDetail = ignoreUserDetail;
    }

    public void setLastUpdateTimeStamp(String lastUpdateTimeStamp) {
        this.lastUpdateTimeStamp = lastUpdateTimeStamp;
    }

    public void setTargetImucUid(String targetImucUid) {
        this.targetImucUid = targetImucUid;
    }

    public void setTargetShopId(String targetShopId) {
        this.targetShopId = targetShopId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public void setAdminUid(String adminUid) {
        this.adminUid = adminUid;
    }

    public void setImucUids(List<String> imucUids) {
        this.imucUids = imucUids;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setSubmitShopId(String submitShopId) {
        this.submitShopId = submitShopId;
    }

    public void setImucId(String imucId) {
        this.imucId = imucId;
    }
}
