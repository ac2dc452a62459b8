package com.hs.yjseller.home.message.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * The chats a message can be sent to: every IM user of the stored message list, or those whose
 * name is like the search word.
 */
public class SearchContactsTask extends ITask {
    private final boolean allWhenEmpty;
    private final String similarName;

    public SearchContactsTask(int flag, boolean allWhenEmpty, String similarName) {
        super(flag);
        this.allWhenEmpty = allWhenEmpty;
        this.similarName = similarName;
    }

    @Override
    public MSG doTask() {
        RefreshMessageOperation operation = new RefreshMessageOperation();
        if (Util.isEmpty(similarName)) {
            return new MSG(true, allWhenEmpty ? operation.queryAllIMUser() : new java.util.ArrayList<Object>());
        }
        return new MSG(true, operation.queryFuzzyAllIMUserByNickName(similarName));
    }
}
