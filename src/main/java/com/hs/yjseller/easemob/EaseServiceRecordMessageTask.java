package com.hs.yjseller.easemob;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.httpclient.EasemobRestUsage;

/**
 * Records a text of the official service chat with the backend: a sent one under its receiver, a received one under its sender.
 */
class EaseServiceRecordMessageTask implements Runnable {
    final EaseService service;
    final EMMessage emMessage;
    final boolean isSend;
    final TextMessageBody textMessageBody;

    EaseServiceRecordMessageTask(EaseService service, EMMessage emMessage, boolean isSend, TextMessageBody textMessageBody) {
        this.service = service;
        this.emMessage = emMessage;
        this.isSend = isSend;
        this.textMessageBody = textMessageBody;
    }

    @Override
    public void run() {
        EasemobRestUsage.recordMDCus(service, isSend ? emMessage.getTo() : emMessage.getFrom(), textMessageBody.getMessage(), emMessage.getMsgId(), isSend);
    }
}
