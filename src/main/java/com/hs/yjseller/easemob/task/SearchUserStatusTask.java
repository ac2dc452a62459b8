package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

/** The stored contact of a chat user (remark name, blocked, deleted); null when not a contact. */
public class SearchUserStatusTask extends ITask {
    private final String imucUid;

    public SearchUserStatusTask(int flag, String imucUid) {
        super(flag);
        this.imucUid = imucUid;
    }

    @Override
    public MSG doTask() {
        ContactsOperation operation = new ContactsOperation();
        ContactsObjectV3 contact = operation.queryObjArguments("select * from " + operation.getTableName() + " where imucUid = ?", imucUid);
        return new MSG(true, contact, contact == null);
    }
}
