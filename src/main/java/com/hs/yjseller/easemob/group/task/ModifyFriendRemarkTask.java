/*
 * Sends the remark with the contact's id and relation synchronously. Only if the handler left no
 * error text does it write the same remark into every stored contact row with that imucUid.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 修改好友备注: saves the remark on the server, then on the stored contact; the MSG carries the remark. */
public class ModifyFriendRemarkTask extends ITask {

    private ContactsObjectV3 contact;
    private String remark;

    public ModifyFriendRemarkTask(int flag, ContactsObjectV3 contact, String remark) {
        super(flag);
        this.contact = contact;
        this.remark = remark;
    }

    @Override
    public MSG doTask() {
        String[] error = new String[1];
        // The relation is sent in its string form.
        EasemobRestUsage.addFriendRemarkSync(context, contact.getImucUid(), remark, String.valueOf(contact.getRelation()),
                new ModifyFriendRemarkHandler(this, null, ContactsObjectV3.class, error).setCallIM(true));
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ContactsOperation operation = new ContactsOperation();
        // This is a parameterized update of the stored rows only; the contact object passed in is
        // not changed here.
        operation.executeRaw("update " + operation.getTableName() + " set remarkName = ? where imucUid = ?", remark, contact.getImucUid());
        return new MSG(true, remark);
    }
}
