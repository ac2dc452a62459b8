/*
 * Handles a modify-friend-remark response. The returned contact is ignored on success; only the
 * failure message is kept, in slot 0 of the error array the task passes in.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class ModifyFriendRemarkHandler extends GsonHttpResponseHandler<ContactsObjectV3> {

    final ModifyFriendRemarkTask task;
    final String[] error;
    ModifyFriendRemarkHandler(ModifyFriendRemarkTask task, Object requestFlag, Class resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, ContactsObjectV3 result) {

    }

    /**
     * Overwrites any earlier text in slot 0, so only the latest failure is kept.
     */
    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
