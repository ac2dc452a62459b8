/*
 * Passes each SDK callback event (success, progress, error) straight on to a wrapped callback,
 * with all of its arguments unchanged.
 */
package com.hs.yjseller.easemob.v219;

import com.easemob.EMCallBack;

class HXSDKCallBackWrapper implements EMCallBack{
    final HXSDKHelper helper;
    final EMCallBack callback;
    HXSDKCallBackWrapper(HXSDKHelper helper,EMCallBack callback){
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // The wrapped callback may be null; each event then becomes a no-op instead of throwing.
        if(callback != null){
            callback.onSuccess();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if(callback != null){
            callback.onProgress(progress, status);
        }
    }

    @Override
    public void onError(int code, String error) {
        if(callback != null){
            callback.onError(code, error);
        }
    }
}
