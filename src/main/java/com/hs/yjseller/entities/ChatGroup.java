/*
 * Describes one chat group and is stored by ORMLite as a row of the ChatGroup table, keyed by
 * easemobId. Most fields are persisted columns; refMsgObj and groupUsersDto carry no annotation,
 * so they live only in memory, which is why the owner lookup reads from the loaded member list.
 * Derived getters turn stored text into display values: a parsed member count, a display name with
 * a fixed fallback label, and the user's own group nickname falling back to the current shop's
 * nickname.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.utils.Util;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable(tableName = "ChatGroup")
public class ChatGroup extends BaseEntities {
    /**
     * ORMLite stores the array as one serialized value, not as separate rows, so the icon list is
     * always read and written whole.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] iconImgs;
    /**
     * Primary key of the ChatGroup table; this class offers no setter for it.
     */
    @DatabaseField(id = true)
    private String easemobId;
    @DatabaseField
    private String groupDescription;
    /**
     * Has no DatabaseField annotation, so it is not persisted and is null on a group read back
     * from the database.
     */
    private RefreshMessageObject refMsgObj;
    @DatabaseField
    private String lastDescUpdateTimeLong;
    @DatabaseField
    private String ownerImucId;
    @DatabaseField
    private String lastDescUpdateTime;
    /**
     * The text column allowInvites and the boolean column allowInvite are separate fields; neither
     * is derived from the other here.
     */
    @DatabaseField
    private String allowInvites;
    @DatabaseField
    private String groupType;
    @DatabaseField
    private boolean allowInvite;
    @DatabaseField
    private boolean shopGroup;
    @DatabaseField
    private boolean specialTopicGroup;
    @DatabaseField
    private boolean wpShopGroup;
    @DatabaseField
    private boolean top;
    @DatabaseField
    private boolean troubleFree;
    @DatabaseField
    private String groupName;
    @DatabaseField
    private String userGroupNickRemark;
    @DatabaseField
    private String defaultName;
    /**
     * Not persisted, so a group loaded from the database has a null member list until
     * setGroupUsersDto is called, and the owner lookup then returns null.
     */
    private List<ChatGroupUser> groupUsersDto;
    @DatabaseField
    private String groupId;
    @DatabaseField
    private String affiliationsCount;
    @DatabaseField
    private String icon;
    @DatabaseField
    private boolean msgNotDis;

    public String[] getIconImgs() {
        return iconImgs;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public RefreshMessageObject getRefMsgObj() {
        return refMsgObj;
    }

    /** The owner's member record among the loaded members, or null. */
    public ChatGroupUser getChatGroupUserFromMemory() {
        // Returns early when either the list or the owner id is missing, so the equals call below
        // never runs on a null ownerImucId.
        if (groupUsersDto == null || ownerImucId == null) return null;
        for (ChatGroupUser user : groupUsersDto) {
            // Compares against each member's imucId, not imucUid; if the list holds the owner
            // twice, the first match wins.
            if (ownerImucId.equals(user.getImucId())) return user;
        }
        return null;
    }

    public String getLastDescUpdateTimeLong() {
        return lastDescUpdateTimeLong;
    }

    public String getOwnerImucId() {
        return ownerImucId;
    }

    public String getLastDescUpdateTime() {
        return lastDescUpdateTime;
    }

    public void setLastDescUpdateTime(String lastDescUpdateTime) {
        this.lastDescUpdateTime = lastDescUpdateTime;
    }

    public void setAllowInvites(String allowInvites) {
        this.allowInvites = allowInvites;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isAllowInvite() {
        return allowInvite;
    }

    public boolean isShopGroup() {
        return shopGroup;
    }

    public boolean isSpecialTopicGroup() {
        return specialTopicGroup;
    }

    public boolean isWpShopGroup() {
        return wpShopGroup;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isTroubleFree() {
        return troubleFree;
    }

    public void setTroubleFree(boolean troubleFree) {
        this.troubleFree = troubleFree;
    }

    /**
     * The stored count is text. Any parse failure falls back to 0, whether the text is null,
     * empty, non-numeric or beyond int range; for example "12" gives 12 and "12a" gives 0.
     */
    public int getAffiliationsCountInt() {
        try {
            return Integer.parseInt(affiliationsCount);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserGroupNickRemark() {
        return userGroupNickRemark;
    }

    public void setUserGroupNickRemark(String userGroupNickRemark) {
        this.userGroupNickRemark = userGroupNickRemark;
    }

    /**
     * True only when defaultName is exactly the lowercase text "true"; "TRUE", "1" and null all
     * give false.
     */
    public boolean isDefaultName() {
        return "true".equals(defaultName);
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public List<ChatGroupUser> getGroupUsersDto() {
        return groupUsersDto;
    }

    public void setGroupUsersDto(List<ChatGroupUser> groupUsersDto) {
        this.groupUsersDto = groupUsersDto;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDisplayGroupName() {
        // groupName is shown only when the group is not flagged as default-named and Util.isEmpty
        // finds a name. Otherwise the fixed fallback label is returned, so defaultName "true"
        // hides any groupName.
        return !isDefaultName() && !Util.isEmpty(groupName) ? groupName : "未命名";
    }

    public String getDisplayUserGroupNickRemark() {
        // With no nickname set for this group, the shop's nickname is read through the application
        // singleton on every call, so the result follows the shop's current nickname.
        return !Util.isEmpty(userGroupNickRemark) ? userGroupNickRemark : VkerApplication.getInstance().getShop().getNickname();
    }

    public String getAffiliationsCount() {
        return affiliationsCount;
    }

    public void setAffiliationsCount(String affiliationsCount) {
        this.affiliationsCount = affiliationsCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isMsgNotDis() {
        return msgNotDis;
    }
}
