/*
 * Wraps either plain text or a web page link in a WXMediaMessage and sends it through the IWXAPI
 * obtained from WxPayApi. The scene constant chooses a chat session or the timeline. The single
 * instance keeps the api built from the first getInstance call's context; later contexts are
 * ignored.
 */
package com.hs.yjseller.thirdpat.weixin;

import android.content.Context;
import android.graphics.Bitmap;

import com.hs.yjseller.payapi.wx.WxPayApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares to WeChat friends (session) or Moments (timeline) through the app's registered WeChat api.
 */
public class WeixinObject {
	private static WeixinObject object;
	private IWXAPI api;

	private WeixinObject(Context context) {
		api = WxPayApi.getInstance(context);
	}

	public static WeixinObject getInstance(Context context) {
		if (object == null) {
			object = new WeixinObject(context);
		}
		return object;
	}

	public boolean isInstalled() {
		return api.isWXAppInstalled();
	}

	public void share2Friends_v2(String title, String text) {
		sendText(title, text, SendMessageToWX.Req.WXSceneSession);
	}

	public void share2FriendsLine_v2(String title, String text) {
		sendText(title, text, SendMessageToWX.Req.WXSceneTimeline);
	}

	/**
	 * This method takes url before message, while share2FriendsLineTW_v2 takes message before url.
	 * Both call sendWeb with title, message, url.
	 */
	public void share2FriendsTW_v2(String title, String url, String message, Bitmap thumb) {
		sendWeb(title, message, url, thumb, SendMessageToWX.Req.WXSceneSession);
	}

	public void share2FriendsLineTW_v2(String title, String message, String url, Bitmap thumb) {
		sendWeb(title, message, url, thumb, SendMessageToWX.Req.WXSceneTimeline);
	}

	private void sendText(String title, String text, int scene) {
		WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
		msg.title = title;
		// The same text is used both as the shared content and as the description.
		msg.description = text;
		send("text", msg, scene);
	}

	private void sendWeb(String title, String message, String url, Bitmap thumb, int scene) {
		WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
		msg.title = title;
		msg.description = message;
		msg.setThumbImage(thumb);
		send("webpage", msg, scene);
	}

	private void send(String type, WXMediaMessage msg, int scene) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is the type prefix followed by the millisecond clock, for example "text"
		// plus the current time. This tells separate requests apart.
		req.transaction = type + System.currentTimeMillis();
		req.message = msg;
		req.scene = scene;
		api.sendReq(req);
	}
}
