/*
 * Runs synchronously: the server delete is sent with the contact's IM id and its relation as text,
 * and its handler reports through a one-slot error array. Only an empty error clears the local
 * data, so a failed call leaves the contact, its messages and its chat row in place.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 删除联系人: deletes the friend on the server, then the contact, its chat history and its chat row here. */
public class DelFriendContactTask extends ITask {

    private ContactsObjectV3 userinfo;

    public DelFriendContactTask(int flag, ContactsObjectV3 userinfo) {
        super(flag);
        this.userinfo = userinfo;
    }

    @Override
    public MSG doTask() {
        // A null contact fails before any network call is made.
        if (userinfo == null) {
            return new MSG(false, "参数异常");
        }
        String[] error = new String[1];
        EasemobRestUsage.deleteFriendSync(context, userinfo.getImucUid(), String.valueOf(userinfo.getRelation()),
                new DelFriendContactHandler(this, null, String.class, error).setCallIM(true));
        // Any error text from the handler stops the task before local data is touched.
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ContactsOperation contactsOperation = new ContactsOperation();
        contactsOperation.executeRaw("delete from " + contactsOperation.getTableName() + " where imucUid = ?", userinfo.getImucUid());
        EaseMessageOperation easeMessageOperation = new EaseMessageOperation();
        // Chat messages whose user_id is the contact's IM id are removed too, which
        // CancelRelationShipTask does not do.
        easeMessageOperation.executeRaw("delete from " + easeMessageOperation.getTableName() + " where user_id = ?", userinfo.getImucUid());
        new RefreshMessageOperation().delByImucId(userinfo.getImucUid());
        // The deleted contact itself is returned, so the caller knows which entry went.
        return new MSG(true, userinfo);
    }
}
