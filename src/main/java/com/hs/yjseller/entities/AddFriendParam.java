/*
 * Request parameters for adding a friend: ids and shop ids on a target side and on a submit side,
 * a message text and a relation type. It only stores values and has no logic.
 */
package com.hs.yjseller.entities;

public class AddFriendParam extends BaseEntities{

    /**
     * Each side is described by a pair of fields, one id and one shop id; all fields start null
     * and no pairing or format is checked.
     */
    private String targetImucUid;
    private String targetShopId;
    private String submitId;
    private String submitShopId;
    /**
     * The message text may stay null; no length or content check is made here.
     */
    private String msg;
    /**
     * The relation type is a free string; its allowed values are not checked here.
     */
    private String relationType;

    public String getTargetImucUid() {
        return targetImucUid;
    }

    public void setTargetImucUid(String targetImucUid) {
        this.targetImucUid = targetImucUid;
    }

    public String getSubmitId() {
        return submitId;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public String getSubmitShopId() {
        return submitShopId;
    }

    public void setSubmitShopId(String submitShopId) {
        this.submitShopId = submitShopId;
    }

    public String getTargetShopId() {
        return targetShopId;
    }

    public void setTargetShopId(String targetShopId) {
        this.targetShopId = targetShopId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

}
