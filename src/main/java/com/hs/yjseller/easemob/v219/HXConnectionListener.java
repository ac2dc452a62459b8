/*
 * Turns connection events from the chat SDK into calls on the helper. The disconnect error code
 * picks one of three helper callbacks, and a successful connect is passed straight on.
 */
package com.hs.yjseller.easemob.v219;

import com.easemob.EMConnectionListener;
import com.hs.yjseller.easemob.Easemob;

class HXConnectionListener implements EMConnectionListener{
    final HXSDKHelper helper;
    HXConnectionListener(HXSDKHelper helper){
        this.helper = helper;
    }

    @Override
    public void onDisconnected(int error) {
        // Only these two codes get special handling; any other code reaches the helper as a plain
        // disconnect, with the code passed along.
        if (error == -1023) {
            // 显示帐号已经被移除
            helper.onCurrentAccountRemoved();
        } else if (error == -1014) {
            // 显示帐号在其他设备登录
            Easemob.getInstance().setConflict();
            helper.onConnectionConflict();
        } else {
            helper.onConnectionDisconnected(error);
        }
    }

    @Override
    public void onConnected() {
        helper.onConnectionConnected();
    }
}
