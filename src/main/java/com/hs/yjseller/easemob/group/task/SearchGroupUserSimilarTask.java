/*
 * Trims the text and asks the database for the group's members matching it. In select mode the
 * current user is then filtered out.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.easemob.group.GroupUserActivity;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/** 群成员搜索: the group's stored members whose nickname or group nickname holds the text; in select mode without the current user. */
public class SearchGroupUserSimilarTask extends ITask {

    private String easemobId;
    private String similarTxt;
    private int modeType;

    public SearchGroupUserSimilarTask(int flag, String easemobId, String similarTxt, int modeType) {
        super(flag);
        this.easemobId = easemobId;
        this.similarTxt = similarTxt;
        this.modeType = modeType;
    }

    @Override
    public MSG doTask() {
        List<ChatGroupUser> result = new ArrayList<ChatGroupUser>();
        // Null, empty or blank text gives a successful empty list without any query.
        if (Util.isEmpty(similarTxt) || similarTxt.trim().length() == 0) {
            return new MSG(true, result);
        }
        // The trimmed text, not the raw one, is what gets matched.
        List<ChatGroupUser> list = new ChatGroupUserOperation().queryAllByEasemobIdAndSmilerTxt(easemobId, similarTxt.trim());
        String selfId = EasemobHolder.getInstance().getImucUid();
        for (int i = 0; list != null && i < list.size(); i++) {
            // A member without an imucId is always kept, and outside select mode every row is
            // kept. In select mode only the row whose imucId equals the current user's is dropped.
            if (modeType != GroupUserActivity.MODE_TYPE_SELECT || list.get(i).getImucId() == null || !list.get(i).getImucId().equals(selfId)) {
                result.add(list.get(i));
            }
        }
        return new MSG(true, result);
    }
}
