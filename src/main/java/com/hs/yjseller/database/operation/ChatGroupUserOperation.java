package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.ChatGroupUser;

import java.util.List;

public class ChatGroupUserOperation extends BaseOperation<ChatGroupUser> {

    public List<ChatGroupUser> queryByGroupId(String easemobId, String ownerImucId, String limit) {
        return queryRaw("select * from " + getTableName() + " where easemobId = ? order by imucId = ? desc limit ?", easemobId, ownerImucId, limit);
    }

    public ChatGroupUser queryMasterByGroupId(String easemobId, String ownerImucId) {
        return queryObjArguments("select * from " + getTableName() + " where easemobId = ? and imucId = ?", easemobId, ownerImucId);
    }

    public List<ChatGroupUser> queryAllByEasemobIdAndSmilerTxt(String easemobId, String similarTxt) {
        String like = "%" + similarTxt + "%";
        return queryRaw("select * from " + getTableName() + " where easemobId = ? and (nickName like ? or userGroupNickRemark like ?)", easemobId, like, like);
    }

    public String queryImgUrlByImucId(String imucId) {
        List<String> urls = queryRawArgumentsOneField("select headImgUrl from " + getTableName() + " where imucId = ?", imucId);
        return urls.isEmpty() ? null : urls.get(0);
    }

    public String queryNickNameByImucId(String imucId) {
        List<String> names = queryRawArgumentsOneField("select nickName from " + getTableName() + " where imucId = ?", imucId);
        return names.isEmpty() ? null : names.get(0);
    }
}
