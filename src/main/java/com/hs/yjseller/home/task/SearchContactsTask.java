package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/** The stored contacts whose name, remark or pinyin is like the text; all of them for an empty text when allWhenEmpty. */
public class SearchContactsTask extends ITask {
    private final String similarStr;
    private final boolean allWhenEmpty;

    public SearchContactsTask(int flag, String similarStr, boolean allWhenEmpty) {
        super(flag);
        this.similarStr = similarStr;
        this.allWhenEmpty = allWhenEmpty;
    }

    @Override
    public MSG doTask() {
        ContactsOperation operation = new ContactsOperation();
        if (Util.isEmpty(similarStr) || similarStr.trim().length() == 0) {
            return new MSG(true, allWhenEmpty ? operation.listAll() : new ArrayList<ContactsObjectV3>());
        }
        String like = "%" + similarStr.trim() + "%";
        List<ContactsObjectV3> list = operation.queryRaw("select * from " + operation.getTableName()
                + " where name like ? or remarkName like ? or pinyin like ?", like, like, like);
        return new MSG(true, list == null ? new ArrayList<ContactsObjectV3>() : list);
    }
}
