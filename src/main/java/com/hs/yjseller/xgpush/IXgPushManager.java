package com.hs.yjseller.xgpush;

import android.content.Context;

import com.hs.yjseller.utils.L;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * Registers the device with XG push, and the signed-in shop as its account; once registered, the
 * screens' callbacks hear that the connection is up.
 */
public class IXgPushManager {
	private static IXgPushManager instance;

	public static synchronized IXgPushManager getInstance() {
		if (instance == null) {
			instance = new IXgPushManager();
		}
		return instance;
	}

	public void startXgSystem(Context context) {
		XGPushManager.registerPush(context.getApplicationContext(), registerCallback(context));
	}

	/** Pushes for the shop reach this device through its shop id as the push account. */
	public void registerAccountShopId(Context context, String shopId) {
		XGPushManager.registerPush(context.getApplicationContext(), shopId, registerCallback(context));
	}

	private XGIOperateCallback registerCallback(Context context) {
		final Context appContext = context.getApplicationContext();
		return new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				L.d("XG register token:" + data);
				for (XgPushCallback callback : IXGPushMessageReceiver.callbacks) {
					callback.onConnectFinish(appContext);
				}
			}

			@Override
			public void onFail(Object data, int errCode, String msg) {
				L.e("XG register failed:" + errCode + " " + msg);
			}
		};
	}
}
