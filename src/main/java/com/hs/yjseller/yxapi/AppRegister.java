/*
 * Receiver that gives the Yixin SDK the app id it registers with.
 */
package com.hs.yjseller.yxapi;

import im.yixin.sdk.api.YXAPIBaseBroadcastReceiver;

public class AppRegister extends YXAPIBaseBroadcastReceiver {
    @Override
    protected String getAppId() {
        return "YOUR_YIXIN_APP_ID";
    }
}
