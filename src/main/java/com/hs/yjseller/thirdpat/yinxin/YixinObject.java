/*
 * Wraps the Yixin SDK's IYXAPI to share web pages, images and text to Yixin. getInstance builds
 * one instance on its first call, and the constructor creates and registers the API. Each send
 * method fills a YXMessage with a message-data object and, for some methods, a thumbnail, title
 * and description. It wraps that message in a SendMessageToYX.Req, tags it with an id from
 * buildTransaction, sets scene 1 for the timeline or 0 for a chat session, and hands it to
 * sendRequest. isInstalled lets callers check for the Yixin app before sharing.
 */
package com.hs.yjseller.thirdpat.yinxin;

import android.content.Context;
import android.graphics.Bitmap;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXImageMessageData;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXTextMessageData;
import im.yixin.sdk.api.YXWebPageMessageData;
import im.yixin.sdk.util.BitmapUtil;

/**
 * One shared instance. Only the application Context of the first getInstance call is kept and used
 * for every later share.
 */
public class YixinObject {
	private static final String APP_KEY = "YOUR_YIXIN_APP_ID";
	private static final String APP_SECRET = "YOUR_YIXIN_APP_SECRET";
	private static YixinObject object;
	private IYXAPI api;

	private Context context;

	private YixinObject(Context context) {
		this.context = context;
		// registerApp runs once, here, before any sendRequest, because every share method goes
		// through this one api field.
		api = YXAPIFactory.createYXAPI(context, APP_KEY);
		api.registerApp();
	}

	/**
	 * Returns the type prefix followed by the current milliseconds, so "img" at 1000 ms gives
	 * "img1000"; a null type gives only the digits, "1000".
	 */
	private String buildTransaction(String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
	}

	/**
	 * Only the first call builds the instance; later calls return it and ignore their argument.
	 */
	public static YixinObject getInstance(Context context) {
		if (object == null) {
			object = new YixinObject(context.getApplicationContext());
		}
		return object;
	}

	public boolean isInstalled() {
		return api.isYXAppInstalled();
	}

	public void sendWeb(String title, String message, String url, Bitmap sharedImg, boolean isTimeline) {
		YXWebPageMessageData webPage = new YXWebPageMessageData();
		webPage.webPageUrl = url;
		YXMessage msg = new YXMessage(webPage);
		msg.title = title;
		msg.description = message;
		// The thumbnail is the caller's bitmap exactly as given, with no scaling, unlike
		// sendWithImage.
		msg.thumbData = BitmapUtil.bmpToByteArray(sharedImg, true);

		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// 1 = timeline, 0 = session
		req.scene = isTimeline ? 1 : 0;
		api.sendRequest(req);
	}

	public void sendWithImage(String title, String message, Bitmap image, boolean isTimeline) {
		// 1.创建YXImageData用于创建消息；2.创建YXMessage用于分享消息
		YXImageMessageData imgData = new YXImageMessageData(image);
		YXMessage mYXMessage = new YXMessage();
		mYXMessage.messageData = imgData;
		// Scales to exactly 200x200 whatever the source shape, so a 400x200 image is squeezed to
		// 200x200.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(image, 200, 200, true);
		// The caller's bitmap is recycled here (unless it is the 200x200 thumbnail itself), so
		// callers must not draw or reuse image after this call.
		if (thumbBmp != image) {
			image.recycle();
		}
		mYXMessage.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);// 设置缩略图
		mYXMessage.title = title;
		mYXMessage.description = message;
		// Both description and comment carry the same message text.
		mYXMessage.comment = message;

		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = buildTransaction("img");
		req.message = mYXMessage;
		req.scene = isTimeline ? 1 : 0;
		api.sendRequest(req);
	}

	public void shareImage() {

	}

	public void shareImage(String text, String imageFilePath, boolean isTimeline) {// 文字和图片分享到易信
		// 1.创建数据对象
		YXWebPageMessageData webpage = new YXWebPageMessageData();
		YXImageMessageData imgData = new YXImageMessageData();
		imgData.imagePath = imageFilePath;
		YXTextMessageData textData = new YXTextMessageData();
		textData.text = text;
		
		// 2.创建YXMessage用于构建消息
		YXMessage mYXMessage = new YXMessage();
		mYXMessage.messageData = textData;
		mYXMessage.messageData = imgData;
		mYXMessage.description = text;

		// 3.创建请求对象
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = buildTransaction("text");
		req.message = mYXMessage;
		req.scene = isTimeline ? 1 : 0;
		api.sendRequest(req);
	}

	public void shareText(String text, boolean isTimeline) {
		// 1.创建易信数据对象
		YXTextMessageData textObj = new YXTextMessageData();
		textObj.text = text;
		// 2.创建消息对象
		YXMessage msg = new YXMessage();
		msg.messageData = textObj;
		msg.description = text;

		// 3.创建请求协议
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		req.scene = isTimeline ? 1 : 0;
		api.sendRequest(req);
	}
}
