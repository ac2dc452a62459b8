/*
 * Fetches one page of the current user's groups through an inline handler that collects the page
 * or records the failure text. It then stores the page and reports it with the count of all stored
 * groups. pageNum lives in the task, so the same instance must be run again to move forward.
 */
package com.hs.yjseller.easemob.group.task;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chat groups page by page (each run of the same task gives the next page), stored locally as they come.
 * The MSG carries a list: the count of stored groups (a string), then the page.
 */
public class SearchGroupListTask extends ITask {

    private static final int PAGE_SIZE = 20;
    /**
     * Starts at 1 and advances only after a non-empty page, so an empty page is asked for again on
     * the next run.
     */
    private int pageNum = 1;

    public SearchGroupListTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        final List<ChatGroup> page = new ArrayList<ChatGroup>();
        final String[] error = new String[1];
        EasemobRestUsage.listUserGroupSync(context, EasemobHolder.getInstance().getImucUid(), String.valueOf(pageNum), String.valueOf(PAGE_SIZE),
                new GsonHttpResponseHandler(null, new TypeToken<List<ChatGroup>>() {}.getType()) {
                    @Override
                    public void onSuccess(Object requestFlag, Object result) {
                        // A null result leaves the page empty rather than failing the task.
                        if (result != null) {
                            page.addAll((List<ChatGroup>) result);
                        }
                    }

                    @Override
                    public void onFailure(Object requestFlag, String message) {
                        error[0] = message;
                    }
                }.setCallIM(true));
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ChatGroupOperation operation = new ChatGroupOperation();
        // An empty page stores nothing and keeps pageNum where it is.
        if (!page.isEmpty()) {
            operation.addOrUpdateBatchChatGroup(page);
            pageNum++;
        }
        List<Object> result = new ArrayList<Object>();
        // The count covers the whole table, not only this page, and is passed on as a string.
        result.add(String.valueOf(operation.getCountBySql("select count(*) from " + operation.getTableName())));
        result.add(page);
        return new MSG(true, result);
    }
}
