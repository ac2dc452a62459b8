package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ChatGroupUser")
public class ChatGroupUser extends BaseEntities {
    /**
     * Filled by the database on insert and unrelated to the member's ids; no column here is marked
     * unique, so nothing in the table stops two rows for the same member.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String headImgUrl;
    @DatabaseField
    private String userGroupNickRemark;
    /**
     * imucUid and imucId are distinct columns; ChatGroup matches its owner against imucId.
     */
    @DatabaseField
    private String imucUid;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String contactRemarkName;
    @DatabaseField
    private String shopId;
    @DatabaseField
    private String mdNo;
    @DatabaseField
    private String phoneNo;
    @DatabaseField
    private String easemobId;
    @DatabaseField
    private String imucId;
    @DatabaseField
    private String imgUrl;
    @DatabaseField
    private boolean master;
    /**
     * A plain int, so it reads 0 when never set, separate from the imgUrl text column.
     */
    @DatabaseField
    private int imgResId;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getUserGroupNickRemark() {
        return userGroupNickRemark;
    }

    public void setUserGroupNickRemark(String userGroupNickRemark) {
        this.userGroupNickRemark = userGroupNickRemark;
    }

    public String getImucUid() {
        return imucUid;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContactRemarkName() {
        return contactRemarkName;
    }

    public void setContactRemarkName(String contactRemarkName) {
        this.contactRemarkName = contactRemarkName;
    }

    public String getImucId() {
        return imucId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getMdNo() {
        return mdNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    /** The name shown in a group: the group nickname, else the contact remark, else the nickname. */
    public String getGroupNameForUI() {
        // A name counts only when it is non-null and non-empty, so an empty group nickname falls
        // through: nickname "" with contact remark "shop A" gives "shop A".
        if (userGroupNickRemark != null && userGroupNickRemark.length() > 0) return userGroupNickRemark;
        // The last step returns nickName even when it is null or empty, so the result can be null.
        return contactRemarkName != null && contactRemarkName.length() > 0 ? contactRemarkName : nickName;
    }
}
