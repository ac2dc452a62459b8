/*
 * Write-only set of chat group attributes: the name and description, invite, approval and public
 * flags, a member limit, a group type, a topic id and the requesting shop id. The primitive fields
 * default to false and 0 when never set.
 */
package com.hs.yjseller.entities;

public class ChatGroupAttrMap extends BaseEntities {
    private String groupname;
    private String groupDescription;
    private boolean allowinvites;
    private boolean approval;
    private boolean isPublic;
    private int maxusers;
    /**
     * A boxed Integer, unlike maxusers, so a group type that was never set stays null instead of
     * reading as 0.
     */
    private Integer groupType;
    private String topicId;
    private String requestUserShopId;

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
    }

    public void setApproval(boolean approval) {
        this.approval = approval;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setRequestUserShopId(String requestUserShopId) {
        this.requestUserShopId = requestUserShopId;
    }
}
