/*
 * Receives requests passed in from WeChat through the ShareSDK handler base class. A get-message
 * request brings the app up through its package launch intent, and a show-message request toasts
 * the extInfo text carried by an app-extend media object.
 */
package com.hs.yjseller.dev.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage message) {
		// 从微信翻过来的message  
		Intent iLaunchMyself = getPackageManager()
		.getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage message) {
		// 从微信翻过来的message  
		if (message == null || message.mediaObject == null
				|| !(message.mediaObject instanceof WXAppExtendObject))
			return;
		WXAppExtendObject obj = (WXAppExtendObject) message.mediaObject;
		Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
	
	}


}
