package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;

/**
 * The SDK's answer to a sent message: stores and reports it as sent or failed; a text to the official service is also recorded there.
 */
class EaseServiceSendMessageCallback extends IEMCallBack {
    final EaseService service;

    EaseServiceSendMessageCallback(EaseService service) {
        this.service = service;
    }

    @Override
    public void onEntitySuccess(EaseMessageObject object, boolean isCallback) {
        service.sendSuccess(object);
        if (object != null && object.getRefreshMessageObject() != null && object.getRefreshMessageObject().isOfficialCusService()) {
            service.requestRcdMessage(object.getEmMessage(), true);
        }
    }

    @Override
    public void onEntityError(int code, String error, EaseMessageObject object, boolean isCallback) {
        service.sendError(object);
    }
}
