/*
 * Handles a delete-friend-contact response. The body is ignored on success; only the failure
 * message is kept, in slot 0 of the error array the task passes in.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class DelFriendContactHandler extends GsonHttpResponseHandler<String> {

    final DelFriendContactTask task;
    final String[] error;
    DelFriendContactHandler(DelFriendContactTask task, Object requestFlag, Class resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, String result) {

    }

    /**
     * Overwrites any earlier text in slot 0, so only the latest failure is kept.
     */
    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
