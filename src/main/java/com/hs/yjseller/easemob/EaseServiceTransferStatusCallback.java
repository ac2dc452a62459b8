package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * While the chat is being transferred, a message goes to the transfer queue instead of the IM; the answer marks it sent or failed.
 */
class EaseServiceTransferStatusCallback extends GsonHttpResponseHandler {
    final EaseService service;
    final EaseMessageObject easeMessageObject;

    EaseServiceTransferStatusCallback(EaseService service, EaseMessageObject easeMessageObject, Class<?> gsonClazz) {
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
