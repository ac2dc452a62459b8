/*
 * Queries the group member rows (ChatGroupUser) for one group's members, its owner's row, member
 * ids and nickname or remark matches, and finds a member's head image or nickname by IM id. The
 * group lookups join through the ChatGroup table, so either the group id or the Easemob id finds
 * the members.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.ChatGroupUser;

import java.util.List;

public class ChatGroupUserOperation extends BaseOperation<ChatGroupUser> {

    /** The members of a stored group, given its id or its Easemob id. */
    private static final String OF_GROUP = " where easemobId in (select easemobId from ChatGroup where groupId = ? or easemobId = ?)";

    /**
     * Puts the owner's row first: imucId = ? is 1 for that row and 0 for the others, so desc sorts
     * it to the top. A null limit becomes -1, which SQLite reads as no limit.
     */
    public List<ChatGroupUser> queryByGroupId(String groupId, String ownerImucId, String limit) {
        return queryRaw("select * from " + getTableName() + OF_GROUP + " order by imucId = ? desc limit ?", groupId, groupId, ownerImucId, limit == null ? "-1" : limit);
    }

    public ChatGroupUser queryMasterByGroupId(String groupId, String ownerImucId) {
        // groupId is bound twice to fill both ? marks of OF_GROUP. The result is null when the
        // owner isn't a member.
        return queryObjArguments("select * from " + getTableName() + OF_GROUP + " and imucId = ?", groupId, groupId, ownerImucId);
    }

    public List<String> queryImucIdsByGroupId(String groupId) {
        return queryRawArgumentsOneField("select imucId from " + getTableName() + OF_GROUP, groupId, groupId);
    }

    public List<ChatGroupUser> queryAllByEasemobIdAndSmilerTxt(String easemobId, String similarTxt) {
        // The % on each side lets the text match anywhere in the nickname or the remark.
        String like = "%" + similarTxt + "%";
        return queryRaw("select * from " + getTableName() + " where easemobId = ? and (nickName like ? or userGroupNickRemark like ?)", easemobId, like, like);
    }

    public String queryImgUrlByImucId(String imucId) {
        // There is no order by, so when the same imucId is a member of several groups, the
        // database picks which row comes first.
        List<String> urls = queryRawArgumentsOneField("select headImgUrl from " + getTableName() + " where imucId = ?", imucId);
        return urls.isEmpty() ? null : urls.get(0);
    }

    public String queryNickNameByImucId(String imucId) {
        List<String> names = queryRawArgumentsOneField("select nickName from " + getTableName() + " where imucId = ?", imucId);
        return names.isEmpty() ? null : names.get(0);
    }
}
