package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.ChatGroupUser;

import java.util.List;

/** A member's nickname remark inside one group, read from the group member rows. */
public class ChatGroupUserRelationOperation extends BaseOperation<ChatGroupUser> {

    public String getUserGroupNickRemark(String imucId, String easemobId) {
        List<String> remarks = queryRawArgumentsOneField("select userGroupNickRemark from " + getTableName() + " where imucId = ? and easemobId = ?", imucId, easemobId);
        return remarks.isEmpty() ? null : remarks.get(0);
    }

    /** Sets the member's remark in the group, and its nickname and head image where given (null keeps the stored one). */
    public boolean updateUserGroupNickRemark(String easemobId, String imucId, String userGroupNickRemark, String nickName, String headImgUrl) {
        return executeRaw("update " + getTableName() + " set userGroupNickRemark = ?, nickName = coalesce(?, nickName), headImgUrl = coalesce(?, headImgUrl) where easemobId = ? and imucId = ?",
                userGroupNickRemark, nickName, headImgUrl, easemobId, imucId);
    }
}
