/*
 * Describes one user lookup or update: the subject imucUid with its business type and id, a
 * relation value and an attrs object. It also takes write-only inputs: a messaging type, attribute
 * and setting key lists, a sender id and a list of further ids.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class GetUserObject extends BaseEntities {
    private String imucUid;
    private String bizType;
    private String bizId;
    private String relation;
    /**
     * No method here assigns this field, so getAttrs returns null unless the field is filled by
     * other means.
     */
    private GetUserAttrsObject attrs;
    private String imType;
    private List<String> attrKeys;
    private List<String> settingKeys;
    private String fromImucUid;
    /**
     * imucUids sits beside the single imucUid. Each has its own setter, and neither touches the
     * other.
     */
    private List<String> imucUids;

    public String getImucUid() {
        return imucUid;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public GetUserAttrsObject getAttrs() {
        return attrs;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    /**
     * The three list setters store the caller's lists themselves, not copies, so later edits by
     * the caller show up here.
     */
    public void setAttrKeys(List<String> attrKeys) {
        this.attrKeys = attrKeys;
    }

    public void setSettingKeys(List<String> settingKeys) {
        this.settingKeys = settingKeys;
    }

    public void setFromImucUid(String fromImucUid) {
        this.fromImucUid = fromImucUid;
    }

    public void setImucUids(List<String> imucUids) {
        this.imucUids = imucUids;
    }
}
