package com.hs.yjseller.home.task;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/**
 * After a new login: fetches the user's chat groups from the server and stores them locally.
 */
public class HandleGroupListTask extends ITask {

    private static final String PAGE_SIZE = "500";

    public HandleGroupListTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        final List<ChatGroup> groups = new ArrayList<ChatGroup>();
        final String[] error = new String[1];
        EasemobRestUsage.listUserGroupSync(context, EasemobHolder.getInstance().getImucUid(), "1", PAGE_SIZE,
                new GsonHttpResponseHandler(null, new TypeToken<List<ChatGroup>>() {}.getType()) {
                    @Override
                    public void onSuccess(Object requestFlag, Object result) {
                        if (result != null) {
                            groups.addAll((List<ChatGroup>) result);
                        }
                    }

                    @Override
                    public void onFailure(Object requestFlag, String message) {
                        error[0] = message;
                    }
                }.setCallIM(true));
        if (error[0] != null) {
            return new MSG(false, error[0]).setIsCallSuperRefreshUI(false);
        }
        if (!groups.isEmpty()) {
            new ChatGroupOperation().addOrUpdateBatchChatGroup(groups);
        }
        return new MSG(true, groups);
    }
}
