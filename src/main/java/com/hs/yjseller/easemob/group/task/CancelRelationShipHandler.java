/*
 * Handles a cancel-relationship request by keeping any failure text in slot 0 of a one-slot array
 * owned by the caller. A successful response is accepted without its body being read.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

import java.lang.reflect.Type;

class CancelRelationShipHandler extends GsonHttpResponseHandler<Object> {

    final CancelRelationShipTask task;
    final String[] error;
    CancelRelationShipHandler(CancelRelationShipTask task, Object requestFlag, Type resultType, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
    }

    /**
     * Success leaves error[0] as the caller set it.
     */
    @Override
    public void onSuccess(Object requestFlag, Object result) {

    }

    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
