package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

/** 保存草稿: stores the unsent input of a chat on its row of the message list. */
public class SaveDraftTxtTask extends ITask {
    private final String userId;
    private final String draftTxt;

    public SaveDraftTxtTask(int flag, String userId, String draftTxt) {
        super(flag);
        this.userId = userId;
        this.draftTxt = draftTxt;
    }

    @Override
    public MSG doTask() {
        int count = new RefreshMessageOperation().updateDraftTipTxtByUserId(userId, draftTxt, String.valueOf(System.currentTimeMillis()));
        return new MSG(count >= 0, (Object) Integer.valueOf(count)).setIsCallSuperRefreshUI(false);
    }
}
