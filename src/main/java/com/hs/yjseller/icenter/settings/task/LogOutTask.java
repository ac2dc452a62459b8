package com.hs.yjseller.icenter.settings.task;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.task.ITask;

/**
 * Tells the server the session ends. Its outcome does not matter: the screen signs out locally
 * whatever comes back.
 */
public class LogOutTask extends ITask {

    public LogOutTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        if (GlobalHolder.getHolder().getUser() == null) {
            return new MSG(false, "未登录");
        }
        try {
            UserRestUsage.logoutSync(context);
        } catch (Exception e) {
            e.printStackTrace();
            return new MSG(false, e.getMessage());
        }
        return new MSG(true, (Object) null);
    }
}
