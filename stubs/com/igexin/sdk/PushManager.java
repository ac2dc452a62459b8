// Stand-in for the Getui push SDK (not served on Maven Central): only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Local push service: once initialised with an intent service registered, the client id from system
 * property getui.clientid (if set) is delivered to that service. Nothing is sent anywhere.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<?> pushService) {
        initialized = true;
        deliverClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        deliverClientId(context);
    }

    private void deliverClientId(Context context) {
        String clientId = System.getProperty("getui.clientid");
        if (initialized && intentService != null && clientId != null) {
            context.startService(new Intent(context, intentService).putExtra("clientid", clientId));
        }
    }

    /** Acknowledges a message (actionid 90001-90999); true once initialised. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return initialized;
    }
}
