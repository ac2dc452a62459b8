/*
 * Handles a mobile-check response. The parsed result goes straight onto the owning task's result
 * field, and any failure text goes into slot 0 of a one-slot array owned by the caller.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class CheckMobileHandler extends GsonHttpResponseHandler {

    final CheckMobileTask task;
    final String[] error;
    CheckMobileHandler(CheckMobileTask task, Object requestFlag, Class resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, Object result) {
        // The result goes into the task's own field, not a holder array, so the task reads its
        // result from itself.
        this.task.result = result;
    }

    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
