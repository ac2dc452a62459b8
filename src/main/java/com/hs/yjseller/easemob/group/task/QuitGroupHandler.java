/*
 * Handles the response to leaving a group. The body is ignored on success; on failure, the two
 * failure texts are stored in slot 0 of holders supplied by the caller.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * 退出群后处理
 */
class QuitGroupHandler extends GsonHttpResponseHandler {

    final QuitGroupTask task;
    final String[] error;
    final String[] errorDetail;
    QuitGroupHandler(QuitGroupTask task, Object requestFlag, Class resultType, String[] mMessageHolder, String[] mDetailMessageHolder) {
        super(requestFlag, resultType);
        this.task = task;
        this.error = mMessageHolder;
        this.errorDetail = mDetailMessageHolder;
    }

    @Override
    public void onSuccess(Object requestFlag, Object key) {

    }

    /**
     * Readers of error[0] get the detail text, and readers of errorDetail[0] get the short
     * message, which is the reverse of the parameter order.
     */
    @Override
    public void onFailure(Object requestFlag, String message, String detailMessage) {
        this.error[0] = detailMessage;
        this.errorDetail[0] = message;
    }
}
