/*
 * Lazily builds one process-wide IWXAPI with double-checked locking and registers it with the
 * configured pay app id on first use. Later calls return that same object and ignore their
 * context.
 */
package com.hs.yjseller.payapi.wx;

import android.content.Context;

import com.hs.yjseller.application.VkerApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayApi {
	private static IWXAPI wxPayApi;
	private WxPayApi(){
		
	}
	
	public static IWXAPI getInstance(Context context){

		if (wxPayApi == null) {
			synchronized (WxPayApi.class) {
				if (wxPayApi == null) {
					wxPayApi = WXAPIFactory.createWXAPI(context, null);
					wxPayApi.registerApp( VkerApplication.getInstance().getConfig().getWxPayAPPID() );
				}
			}
		}
        
        
        return wxPayApi;
	}
}
