/*
 * Handles a group-announcement update. It writes the returned group onto the task's
 * mResultChatGroup field and any failure text into slot 0 of the error array owned by the caller.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class UpdateGroupAnnouncementHandler extends GsonHttpResponseHandler {

    final UpdateGroupAnnouncementTask task;
    final String[] error;

    UpdateGroupAnnouncementHandler(UpdateGroupAnnouncementTask task, Object requestFlag, Class resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, Object result) {
        // The cast assumes the parsed result is a ChatGroup; any other type throws
        // ClassCastException here, and a null result is stored as null.
        this.task.mResultChatGroup = (ChatGroup) result;
    }

    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
