/*
 * Handles an update to the user's group nickname. The body is ignored on success; only the failure
 * message is kept, in slot 0 of the error array the task passes in.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class UpdateUserNickNameHandler extends GsonHttpResponseHandler {

    final UpdateUserNickNameTask task;
    final String[] error;
    UpdateUserNickNameHandler(UpdateUserNickNameTask task, Object requestFlag, Class resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, Object result) {

    }

    /**
     * The task reads slot 0 right after the request returns, and any non-empty text there means
     * failure.
     */
    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
