package com.hs.yjseller.xgpush;

import android.content.Context;

import com.hs.yjseller.utils.L;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives XG push messages and hands each to the callbacks of the screens in the foreground.
 */
public class IXGPushMessageReceiver extends XGPushBaseReceiver {
	public static final List<XgPushCallback> callbacks = new CopyOnWriteArrayList<XgPushCallback>();

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		L.d("XG push message:" + message.getTitle() + " " + message.getCustomContent());
		for (XgPushCallback callback : callbacks) {
			callback.receiver(message.getCustomContent(), message.getTitle());
		}
	}
}
