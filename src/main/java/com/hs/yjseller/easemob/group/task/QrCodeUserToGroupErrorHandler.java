/*
 * Handles the error side of a QR-code add-user-to-group request. The body is ignored on success;
 * on failure, the message and its detail are stored in slot 0 of two separate holders owned by the
 * caller.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class QrCodeUserToGroupErrorHandler extends GsonHttpResponseHandler<String> {

    final QrCodeUserToGroupTask task;
    final String[] error;
    final String[] errorDetail;
    QrCodeUserToGroupErrorHandler(QrCodeUserToGroupTask task, Object requestFlag, Class resultType, String[] error, String[] errorDetail) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = error;
        this.errorDetail = errorDetail;
    }

    @Override
    public void onSuccess(Object requestFlag, String result) {

    }

    /**
     * Both holders are overwritten on each failure, so only the latest message and detail remain.
     */
    @Override
    public void onFailure(Object requestFlag, String errorMessage, String errorDetail) {
        this.error[0] = errorMessage;
        this.errorDetail[0] = errorDetail;
    }
}
