/*
 * Represents a group command message. It holds identifiers for the group, the sender and a member,
 * a type, an action and a cmd_type, two face-to-face flags and a timestamp. Most fields are
 * read-only. type and action can be both read and written, while cmd_type and msgTimeStamp can
 * only be written, so nothing in this class reads them back.
 */
package com.hs.yjseller.entities;

public class CMDGroupMessageObj extends BaseEntities {
    private String groupId;
    private String groupImucId;
    private String fromImucId;
    private String type;
    private String action;
    private String cmd_type;
    /**
     * userJoinFaceToFace and userOutFaceToFace are independent booleans, so both can be true or
     * both false at once, and callers cannot assume that exactly one is set.
     */
    private boolean userJoinFaceToFace;
    private boolean userOutFaceToFace;
    private String imucId;
    private String imucUid;
    private long msgTimeStamp;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupImucId() {
        return groupImucId;
    }

    public String getFromImucId() {
        return fromImucId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCmd_type(String cmd_type) {
        this.cmd_type = cmd_type;
    }

    public boolean isUserJoinFaceToFace() {
        return userJoinFaceToFace;
    }

    public boolean isUserOutFaceToFace() {
        return userOutFaceToFace;
    }

    public String getImucId() {
        return imucId;
    }

    public String getImucUid() {
        return imucUid;
    }

    public void setMsgTimeStamp(long msgTimeStamp) {
        this.msgTimeStamp = msgTimeStamp;
    }
}
