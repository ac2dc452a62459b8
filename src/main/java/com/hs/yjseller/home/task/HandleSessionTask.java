package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.CusServiceActiveSessions;
import com.hs.yjseller.entities.CusServiceResponse;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * For each active customer-service session of the last service status, fetches the customer's user info and
 * saves it in the message list under the session (UserInfoSaveHandler).
 */
public class HandleSessionTask extends ITask {

    final RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();

    public HandleSessionTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        CusServiceResponse response = EasemobHolder.getInstance().getCusServiceResponse();
        if (response == null || response.getActiveSessions() == null) {
            return new MSG(false, "").setIsCallSuperRefreshUI(false);
        }
        for (CusServiceActiveSessions sessions : response.getActiveSessions()) {
            if (sessions != null && !Util.isEmpty(sessions.getCustomerImucId())) {
                EasemobRestUsage.getSingleUserInfoSync(context, sessions.getCustomerImucId(), EasemobHolder.getInstance().getImucUid(),
                        new UserInfoSaveHandler(this, null, GetUserObject.class, sessions).setCallIM(true));
            }
        }
        return new MSG(true, response.getActiveSessions());
    }
}
