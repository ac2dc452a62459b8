package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable(tableName = "ChatGroup")
public class ChatGroup extends BaseEntities {
    @DatabaseField
    private String iconImgs;
    @DatabaseField(id = true)
    private String easemobId;
    @DatabaseField
    private String groupDescription;
    @DatabaseField
    private String refMsgObj;
    private ChatGroupUser chatGroupUserFromMemory;
    @DatabaseField
    private String lastDescUpdateTimeLong;
    @DatabaseField
    private String ownerImucId;
    @DatabaseField
    private String lastDescUpdateTime;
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
    private int affiliationsCountInt;
    @DatabaseField
    private int groupName;
    @DatabaseField
    private boolean userGroupNickRemark;
    @DatabaseField
    private boolean defaultName;
    private List<?> groupUsersDto;
    @DatabaseField
    private String groupId;
    @DatabaseField
    private String displayGroupName;
    @DatabaseField
    private String displayUserGroupNickRemark;
    @DatabaseField
    private String affiliationsCount;
    @DatabaseField
    private String icon;
    @DatabaseField
    private boolean msgNotDis;

    public String getIconImgs() {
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

    public String getRefMsgObj() {
        return refMsgObj;
    }

    public ChatGroupUser getChatGroupUserFromMemory() {
        return chatGroupUserFromMemory;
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

    public int getAffiliationsCountInt() {
        return affiliationsCountInt;
    }

    public int getGroupName() {
        return groupName;
    }

    public void setGroupName(int groupName) {
        this.groupName = groupName;
    }

    public boolean getUserGroupNickRemark() {
        return userGroupNickRemark;
    }

    public void setUserGroupNickRemark(boolean userGroupNickRemark) {
        this.userGroupNickRemark = userGroupNickRemark;
    }

    public boolean isDefaultName() {
        return defaultName;
    }

    public boolean getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(boolean defaultName) {
        this.defaultName = defaultName;
    }

    public List<?> getGroupUsersDto() {
        return groupUsersDto;
    }

    public void setGroupUsersDto(List<?> groupUsersDto) {
        this.groupUsersDto = groupUsersDto;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDisplayGroupName() {
        return displayGroupName;
    }

    public String getDisplayUserGroupNickRemark() {
        return displayUserGroupNickRemark;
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
