package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * While queueing for a service, a message goes to the queue instead of the IM; the answer marks it sent or failed.
 */
class EaseServiceLineQueueStatusCallback extends GsonHttpResponseHandler {
    final EaseService service;
    final EaseMessageObject easeMessageObject;

    EaseServiceLineQueueStatusCallback(EaseService service, EaseMessageObject easeMessageObject, Class<?> gsonClazz) {
        super(easeMessageObject, gsonClazz);
        this.service = service;
        this.easeMessageObject = easeMessageObject;
    }

    @Override
    public void onSuccess(Object targetObj, Object result) {
        service.sendSuccess(easeMessageObject);
    }

    @Override
    public void onFailure(Object targetObj, String content) {
        service.sendError(easeMessageObject);
    }
}
