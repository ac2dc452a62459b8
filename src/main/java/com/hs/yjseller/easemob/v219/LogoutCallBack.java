/*
 * Finishes a logout for the helper: on success it clears local chat state and then tells the
 * caller's callback. Progress and error events are only forwarded, so a failed logout leaves the
 * contact list and database as they were.
 */
package com.hs.yjseller.easemob.v219;

import com.easemob.EMCallBack;

class LogoutCallBack implements EMCallBack{
    final DemoHXSDKHelper helper;
    final EMCallBack callback;
    LogoutCallBack(DemoHXSDKHelper helper,EMCallBack callback){
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {

        // The contact list is cleared and the model's database closed before the caller hears of
        // success, so the caller already sees the cleared state.
        helper.setContactList(null);
        helper.getModel().closeDB();
        if(callback != null){
            callback.onSuccess();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        // A null callback makes this and the other events no-ops.
        if(callback != null){
            callback.onProgress(progress, status);
        }

    }

    @Override
    public void onError(int code, String message) {
        if(callback != null){
            callback.onError(code, message);
        }
    }
}
