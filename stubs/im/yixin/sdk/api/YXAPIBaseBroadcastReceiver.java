// Stand-in for the Yixin share SDK (not served on Maven Central): only the members this app calls.
package im.yixin.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Registers the app with Yixin when Yixin announces itself. */
public abstract class YXAPIBaseBroadcastReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        YXAPIFactory.createYXAPI(context, getAppId()).registerApp();
    }

    protected abstract String getAppId();
}
