/*
 * One address-book contact stored by ORMLite in the ContactsObjectV3 table, keyed by shopId, with
 * relation flags such as friend, partner, blacklisted and deleted. Besides the raw fields it keeps
 * three derived columns, nameForUI, pinyin and pinyinGroupForUI, which fillForUI fills. setName
 * does not update them, so fillForUI has to run after a name change and before saving or sorting
 * for the stored values to match. The shown name prefers the remark over the name, and groupId
 * ties a contact to one chat group list.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.CharacterParser;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ContactsObjectV3")
public class ContactsObjectV3 extends BaseEntities {
    @DatabaseField
    private String imucUid;
    @DatabaseField
    private String avatar;
    @DatabaseField
    private String name;
    /**
     * Primary key, so a shop has at most one row here; the same shop in two group lists shares
     * that row and its single groupId column.
     */
    @DatabaseField(id = true)
    private String shopId;
    @DatabaseField
    private String shopKey;
    @DatabaseField
    private String remarkName;
    /**
     * isBlackList is a text column kept apart from the boolean beenBlack; neither is computed from
     * the other.
     */
    @DatabaseField
    private String isBlackList;
    @DatabaseField
    private boolean mySelf;
    @DatabaseField
    private boolean friend;
    @DatabaseField
    private boolean partner;
    @DatabaseField
    private boolean master;
    @DatabaseField
    private boolean beenDelete;
    @DatabaseField
    private boolean beenBlack;
    @DatabaseField
    private String shopContribution;
    @DatabaseField
    private String partnerNum;
    @DatabaseField
    private String phoneNum;
    @DatabaseField
    private String nameForUI;
    @DatabaseField
    private String pinyinGroupForUI;
    @DatabaseField
    private String pinyin;
    @DatabaseField
    private String groupId;
    @DatabaseField
    private int relation;

    public String getImucUid() {
        return imucUid;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopKey() {
        return shopKey;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getIsBlackList() {
        return isBlackList;
    }

    public boolean isMySelf() {
        return mySelf;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isPartner() {
        return partner;
    }

    public boolean isMaster() {
        return master;
    }

    public boolean isBeenDelete() {
        return beenDelete;
    }

    public boolean isBeenBlack() {
        return beenBlack;
    }

    public String getShopContribution() {
        return shopContribution;
    }

    public String getPartnerNum() {
        return partnerNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getNameForUI() {
        return nameForUI;
    }

    public String getPinyinGroupForUI() {
        return pinyinGroupForUI;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRelation() {
        return relation;
    }

    public String getGroupId() {
        return groupId;
    }

    /** The chat group this contact is a member of, in a list made for that group. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** Fills the name the address book shows and the pinyin and letter group it sorts by, from the remark or the name. */
    public void fillForUI() {
        nameForUI = getGroupNameForUI();
        // A null display name gives empty pinyin instead of a call on null. Otherwise
        // CharacterParser spells the name out and the result is lowercased, so the range test
        // below only needs to check 'a' to 'z'.
        pinyin = nameForUI == null ? "" : CharacterParser.getInstance().getSelling(nameForUI).toLowerCase();
        // Only a first letter from a to z gives a group, upper-cased; empty pinyin, digits and
        // symbols go to "#". For example "apple" gives "A" and "3d" gives "#".
        pinyinGroupForUI = pinyin.length() > 0 && pinyin.charAt(0) >= 'a' && pinyin.charAt(0) <= 'z' ? pinyin.substring(0, 1).toUpperCase() : "#";
    }

    /** The name shown in a group list: the remark when set, else the shop's name. */
    public String getGroupNameForUI() {
        // An empty remark counts as unset, so the name is used instead; the result is null when
        // the remark is empty and the name is null.
        return remarkName != null && remarkName.length() > 0 ? remarkName : name;
    }
}
