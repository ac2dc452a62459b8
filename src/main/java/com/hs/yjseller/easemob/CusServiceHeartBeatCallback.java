package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.CusServiceHeartBeat;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * The service heartbeat answers the customers newly assigned or transferred to this service account: each gets a conversation row.
 */
class CusServiceHeartBeatCallback extends GsonHttpResponseHandler {
    final EaseMessageHandler handler;

    CusServiceHeartBeatCallback(EaseMessageHandler handler, Object targetObj, Class<?> gsonClazz) {
        super(targetObj, gsonClazz);
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object targetObj, Object result) {
        CusServiceHeartBeat heartBeat = (CusServiceHeartBeat) result;
        if (heartBeat != null) {
            handler.fetchCustomerInfoList(heartBeat.getNewSessions());
            handler.fetchCustomerInfoList(heartBeat.getTransferIns());
        }
    }
}
