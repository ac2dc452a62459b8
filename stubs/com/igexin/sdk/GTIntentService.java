// Stand-in for the Getui push SDK (not served on Maven Central): only the members this app calls.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives what the push service delivers, as intents to this service: extra "clientid" (the
 * registration), or extra "payload" (a byte[] pass-through message, with taskid, messageid).
 */
public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra("clientid");
        byte[] payload = intent.getByteArrayExtra("payload");
        if (payload != null) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra("appid"), intent.getStringExtra("taskid"),
                    intent.getStringExtra("messageid"), payload, getPackageName(), clientId));
        } else if (clientId != null) {
            onReceiveServicePid(this, android.os.Process.myPid());
            onReceiveClientId(this, clientId);
            onReceiveOnlineState(this, true);
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
