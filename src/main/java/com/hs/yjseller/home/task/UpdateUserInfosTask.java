package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;

import java.util.List;

/**
 * Refreshes the nicknames and avatars of the IM users in the message list from the server (UserNickNameHandler).
 */
public class UpdateUserInfosTask extends ITask {

    public UpdateUserInfosTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        RefreshMessageOperation operation = new RefreshMessageOperation();
        List<String> imucUids = operation.queryIMUserId();
        if (imucUids != null && !imucUids.isEmpty()) {
            EasemobRestUsage.getMutilUserInfoSync(context, imucUids, EasemobHolder.getInstance().getImucUid(),
                    new UserNickNameHandler(this, null, new UserInfosListToken(this).getType(), operation).setCallIM(true));
        }
        return new MSG(true, imucUids);
    }
}
