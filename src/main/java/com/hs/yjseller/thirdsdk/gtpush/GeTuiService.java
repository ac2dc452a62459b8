package com.hs.yjseller.thirdsdk.gtpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service handed to the Getui SDK at initialisation; it only hosts the SDK's connection,
 * messages reach the app through GeTuiIntentService.
 */
public class GeTuiService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
