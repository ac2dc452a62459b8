/*
 * Runs synchronously: the server call reports failure through a one-slot error array, and the
 * local rows are removed only when that array stays empty, so a failed request keeps the contact
 * here.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 解除关系: ends the relationship with the contact's shop on the server, then drops the contact and its chat row. */
public class CancelRelationShipTask extends ITask {

    private ContactsObjectV3 userinfo;

    public CancelRelationShipTask(int flag, ContactsObjectV3 userinfo) {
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
        EasemobRestUsage.cancelRelationShipSync(context, userinfo.getShopId(),
                new CancelRelationShipHandler(this, null, new ObjectListTypeToken(this).getType(), error).setCallIM(true));
        // The handler's error slot, not a parsed result, decides success; an empty error counts as
        // success.
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ContactsOperation contactsOperation = new ContactsOperation();
        // Local rows are matched by IM id, even though the server request went by shop id.
        contactsOperation.executeRaw("delete from " + contactsOperation.getTableName() + " where imucUid = ?", userinfo.getImucUid());
        new RefreshMessageOperation().delByImucId(userinfo.getImucUid());
        return new MSG(true, userinfo);
    }
}
