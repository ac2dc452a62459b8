/*
 * Maps a customer-service contact to the ORMLite table "CustomerService", one row per imucId, with
 * name, image, business ids, relation and two flags as columns. Some columns have only setters and
 * others only getters, so what the class can write and what it can read differ. Values without a
 * setter are filled when ORMLite loads a row or keep their defaults.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CustomerService")
public class CustomerService extends BaseEntities {
    /**
     * id = true makes imucId the primary key, supplied by the caller rather than generated, so two
     * objects with the same imucId map to the same row.
     */
    @DatabaseField(id = true)
    private String imucId;
    @DatabaseField
    private String imgUrl;
    @DatabaseField
    private String nickName;
    /**
     * Stored as a boolean column even though its name reads like an id; its getter uses the get
     * prefix rather than is.
     */
    @DatabaseField
    private boolean cusServiceId;
    /**
     * parentBizType, parentBizId and parentImucId can be written through setters but have no
     * getters in this class.
     */
    @DatabaseField
    private String parentBizType;
    /**
     * bizId, bizType, relation and officialCusService have getters but no setters, so they hold
     * whatever a loaded row put there, or null and false otherwise.
     */
    @DatabaseField
    private String bizId;
    @DatabaseField
    private String bizType;
    @DatabaseField
    private String relation;
    @DatabaseField
    private boolean officialCusService;
    @DatabaseField
    private String parentBizId;
    @DatabaseField
    private String parentImucId;

    public String getImucId() {
        return imucId;
    }

    public void setImucId(String imucId) {
        this.imucId = imucId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean getCusServiceId() {
        return cusServiceId;
    }

    public void setCusServiceId(boolean cusServiceId) {
        this.cusServiceId = cusServiceId;
    }

    public void setParentBizType(String parentBizType) {
        this.parentBizType = parentBizType;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getRelation() {
        return relation;
    }

    public boolean isOfficialCusService() {
        return officialCusService;
    }

    public void setParentBizId(String parentBizId) {
        this.parentBizId = parentBizId;
    }

    public void setParentImucId(String parentImucId) {
        this.parentImucId = parentImucId;
    }
}
