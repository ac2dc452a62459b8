/*
 * Receives GeTui callbacks on the service side. Transparent messages are acknowledged to GeTui,
 * decoded from bytes and handed to PushHandlerManager. A new client id is stored and passed to
 * ThirdSDKManager, which uploads it, and the other callbacks only log.
 */
package com.hs.yjseller.thirdsdk.gtpush;

import android.content.Context;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.thirdsdk.PushHandlerManager;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息: onReceiveMessageData 处理透传消息,
 * onReceiveClientId 接收 cid, onReceiveOnlineState cid 离线上线通知, onReceiveCommandResult 各种事件处理回执
 */

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        L.e("GeTuiIntentService个推 ronReceiveServicePid：" + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg != null) {
            String appid = msg.getAppid();
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();
            byte[] payload = msg.getPayload();
            String pkg = msg.getPkgName();
            String cid = msg.getClientId();

            // The acknowledgment result is only logged and does not stop processing.
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            L.d("GeTuiIntentService个推 call sendFeedbackMessage = " + (result ? "success" : "failed"));
            L.d("GeTuiIntentService个推 onReceiveMessageData -> appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                    + "\ncid = " + cid);
            if (payload == null) {
                L.e("GeTuiIntentService个推 onReceiveMessageData payload = null");
            } else {
                // Decodes with the platform default charset. GeTui's own message id is not passed
                // on, because duplicate filtering uses the messageId inside the payload JSON.
                String payloadStr = new String(payload);
                L.d("GeTuiIntentService个推 onReceiveMessageData payload = " + payloadStr);
                // The what argument is only logged.
                sendMessage(context, payloadStr, 0);
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        L.e("GeTuiIntentService个推 onReceiveClientId -> clientid = " + clientid);
        // setClientId stores the id again and triggers the token upload; an empty id is saved here
        // but ignored there.
        GlobalSimpleDB.saveClientId(context, clientid);
        ThirdSDKManager.getInstance().setClientId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        L.e("GeTuiIntentService个推 onReceiveOnlineState：" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        L.e("GeTuiIntentService个推 onReceiveCommandResult：" + cmdMessage);
    }

    private void sendMessage(Context context, String data, int what) {
        L.v("GeTuiIntentService个推 接收到的新消息==========>  " + data + "   what: " + what);
        // Empty payloads stop here; any other text goes to the shared handler.
        if (!Util.isEmpty(data))
            PushHandlerManager.getInstance().registerNewMessage(context, data);
    }
}
