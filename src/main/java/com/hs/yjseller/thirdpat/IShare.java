/*
 * Routes one share request to a third-party channel picked by an integer code, and opens the
 * share-center screen through an implicit intent. start() switches on the code and, based on
 * whether an image, path or image URL is present, calls a text-only or an image variant. Each
 * variant hands off to a per-channel helper obtained with getInstance(context). The variants that
 * take a bitmap show a "分享失败" toast and skip sharing when the bitmap is null. QQ and QZone report
 * back through IUiListener callbacks, which toast on the application context.
 */
package com.hs.yjseller.thirdpat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.thirdpat.links.LinksObject;
import com.hs.yjseller.thirdpat.qq.QqObject;
import com.hs.yjseller.thirdpat.qrcode.QRCodeObject;
import com.hs.yjseller.thirdpat.renren.RenrenObject;
import com.hs.yjseller.thirdpat.sms.SMSObject;
import com.hs.yjseller.thirdpat.weixin.WeixinObject;
import com.hs.yjseller.thirdpat.yinxin.YixinObject;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class IShare {
	
	/**
	 * Extra keys read by the share-center screen; share_from and share_from2 write content under
	 * these keys, so both sides must keep the same strings.
	 */
	public static final String SHARE_OBJECT_TITLE ="share_object_title";// 分享标题
	
	public static final String SHARE_OBJECT_MESSAGE ="share_object_message";// 分享内容
	
	public static final String SHARE_OBJECT_URL ="share_object_url";// 分享链接
	
	public static final String SHARE_OBJECT_LINK_TIP ="share_object_link_tip";//复制链接提示
	
	public static final String SHARE_OBJECT_IMAGE_URL ="share_object_image_url";//图片链接地址
	
	public static final String SHARE_OBJECT_IMAGE_RESOURCE_ID ="share_object_image_resource_id";//图片资源ID
	
	
	/**
	 * Channel codes for start(). ShareActivity passes the id of the clicked grid item from
	 * DataUtil.list, so those ids must match these values; SelectCenterActivity's callback also
	 * compares against 9 (SMS) and 10 (LINK) as literals.
	 */
	public static final int LINK = 10;//复制分享

	public static final int QQ = 4;
	
	public static final int QZONE = 3;
	
	public static final int RENREN = 8;
	
	public static final int SINA_WEIBO = 2;
	
	public static final int SMS = 9;
	
	public static final int TENCENT_WEIBO = 5;
	
	public static final int QR_CODE = 11; //二维码
	
	public static final int WX = 0;
	
	public static final int WX_LINE = 1;
	
	public static final int YX = 6;
	
	public static final int YX_LINE = 7;
	
	/**
	 * Extra key for the origin of the share; its value is one of the SHARE_FROM_* codes below.
	 */
	public static final String SHARE_FROM_OBJECT = "share_from";
	
	public static final int SHARE_FROM_I_CENTER = 1;//个人中心
	
	public static final int SHARE_FROM_MESSAGE_COLLEGE = 2;//消息中心
	
	public static final int SHARE_FROM_SETTING_COLLEGE = 3;//设置
	
	
	/**
	 * Created on the first getIShare call and then reused. The class holds no per-instance state,
	 * so an object from the public constructor behaves the same.
	 */
	private static IShare iShare;
	public IShare(){
		
	}
	
	public static IShare getIShare(){
		if(iShare==null)iShare=new IShare();
		return iShare;
	}

	
	/**
	 * Sends only the origin code; the title, message, URL and image extras are left unset on this
	 * path.
	 */
	public static void share_from(Context context, int share_from){
		Intent intent = new Intent();
		intent.setAction("com.hs.yjseller.action.SHARE_CENTER");
		intent.putExtra(SHARE_FROM_OBJECT, share_from);
		context.startActivity(intent);
	}
	
	/**
	 * weibo_message is stored under the link-tip key, not the message key, so the receiver reads
	 * it as the copy-link hint.
	 */
	public static void share_from(Context context, int share_from, String titleObject, String messageOjbect, String urlObejct,String weixin_img_url,int weixin_img_resource_id,String weibo_message){
		Intent intent = new Intent();
		intent.setAction("com.hs.yjseller.action.SHARE_CENTER");
		intent.putExtra(SHARE_FROM_OBJECT, share_from);
		intent.putExtra(SHARE_OBJECT_TITLE, titleObject);
		intent.putExtra(SHARE_OBJECT_MESSAGE, messageOjbect);
		intent.putExtra(SHARE_OBJECT_URL, urlObejct);
		intent.putExtra(SHARE_OBJECT_IMAGE_URL, weixin_img_url);
		intent.putExtra(SHARE_OBJECT_IMAGE_RESOURCE_ID, weixin_img_resource_id);
		intent.putExtra(SHARE_OBJECT_LINK_TIP, weibo_message);
		context.startActivity(intent);
	}
	
	
	/**
	 * Same extras as the full share_from, but the origin is fixed to SHARE_FROM_SETTING_COLLEGE
	 * (3).
	 */
	public static void share_from2(Context context,String titleObject, String messageOjbect, String urlObejct,String weixin_img_url,int weixin_img_resource_id,String weibo_message){
		Intent intent = new Intent();
		intent.setAction("com.hs.yjseller.action.SHARE_CENTER");
		intent.putExtra(SHARE_FROM_OBJECT, SHARE_FROM_SETTING_COLLEGE);
		intent.putExtra(SHARE_OBJECT_TITLE, titleObject);
		intent.putExtra(SHARE_OBJECT_MESSAGE, messageOjbect);
		intent.putExtra(SHARE_OBJECT_URL, urlObejct);
		intent.putExtra(SHARE_OBJECT_IMAGE_URL, weixin_img_url);
		intent.putExtra(SHARE_OBJECT_IMAGE_RESOURCE_ID, weixin_img_resource_id);
		intent.putExtra(SHARE_OBJECT_LINK_TIP, weibo_message);
		context.startActivity(intent);
	}

	
	public void weiXinFriend(Context context, String title, String s_string) {
		WeixinObject.getInstance(context).share2Friends_v2(title, s_string);
	}

	public void weiXinFriendLine(Context context, String title, String s_string) {
		WeixinObject.getInstance(context).share2FriendsLine_v2(title, s_string);
	}
	
	/**
	 * Text-only route: the image argument to ShareFactory is null.
	 */
	public void sina_weibo(Context context, String s_string) {
		ShareFactory.shareToWeibo(context, s_string, null);
	}

	/**
	 * A null bitmap ends in a failure toast and nothing is sent.
	 */
	public void sina_weibo(Context context, String s_string, Bitmap bitmap) {
			if(bitmap==null){
				ToastUtil.show(context, "分享失败");
			}else{
				ShareFactory.shareToWeiboImg(context, s_string, bitmap);
			}
	}
	
	/**
	 * Guards against a null bitmap, which happens when start() cannot extract a thumbnail from
	 * img_path.
	 */
	public void weiXinFriendTW(Context context, String title, String s_string, String url, Bitmap bitmap) {
		if(bitmap==null){
			ToastUtil.show(context, "分享失败");
		}else{
			WeixinObject.getInstance(context).share2FriendsTW_v2(title, url, s_string, bitmap);
		}
	}

	public void weiXinFriendLineTW(Context context, String title, String s_string, String url, Bitmap bitmap) {
		if(bitmap==null){
			ToastUtil.show(context, "分享失败");
		}else{
			WeixinObject.getInstance(context).share2FriendsLineTW_v2(title, s_string, url, bitmap);
		}
	}

	/**
	 * image_path is handed to ShareFactory as is; start() fills it with its weixin_img_url
	 * argument.
	 */
	public void tencent_weibo(Context context, String s_string, String image_path) {
		ShareFactory.shareToTencentWeiboImg(context, s_string, image_path);
	}
	
	public void tencent_weibo(Context context, String s_string) {
		ShareFactory.shareToTencentWeibo(context, s_string);
	}

	/**
	 * The only difference from yixinLine is the boolean passed to shareText: false here, true
	 * there.
	 */
	public void yixin(Context context, String s_string) {
		YixinObject.getInstance(context).shareText(s_string, false);
	}

	public void yixinLine(Context context, String s_string) {
		YixinObject.getInstance(context).shareText(s_string, true);
	}

	public void yixinTW(Context context, String title, String s_string, String url,Bitmap bitmap) {
		if(bitmap==null){
			ToastUtil.show(context, "分享失败");
		}else{
			// The final false picks the same variant as yixin's text share; yixinLineTW passes
			// true.
			YixinObject.getInstance(context).sendWeb(title, s_string, url, bitmap, false);
		}
	}

	
	public void yixinLineTW(Context context, String title, String s_string, String url,Bitmap bitmap) {
		if(bitmap==null){
			ToastUtil.show(context, "分享失败");
		}else{
			YixinObject.getInstance(context).sendWeb(title, s_string, url, bitmap, true);
		}
	}

	/**
	 * When Util.isEmpty reports the tip empty, it is swapped for "" before showTip. copyLinks
	 * returns the object that showTip is then called on.
	 */
	public void copy_link(Context context, String message, String messageTip) {
		if(Util.isEmpty(messageTip)){
			messageTip = "";
		}
		LinksObject.getInstance(context).copyLinks(message).showTip(messageTip);
	}
	
	/**
	 * The message string is what gets encoded; start() passes the share URL here.
	 */
	public void qr_code(Context context, String message) {
		QRCodeObject.getInstance(context).setMessage(message).startEncode();
	}
	
	/**
	 * Builds the Bundle for QqObject.shareToQQ with a fixed req_type of 1 and a fixed appName.
	 * context is cast to Activity, so a non-Activity context throws ClassCastException.
	 */
	public void qq(Context context, String title, String summary,String targetUrl, String imageUrl) {
		QqObject qqObject = QqObject.getInstance(context);
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imageUrl);
		params.putString("appName", "示例商城");
		qqObject.shareToQQ((Activity) context, params, new QqShareListener());
	}
	
	public void qzone(Context context, String title, String summary,String targetUrl, String imageUrl) {
		QqObject qqObject = QqObject.getInstance(context);
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		// QZone takes its images as a string list under "imageUrl", so the single URL is wrapped
		// in a one-element list; a null imageUrl becomes a list holding null.
		ArrayList<String> imageUrls = new ArrayList<String>();
		 imageUrls.add(imageUrl);
		params.putStringArrayList("imageUrl", imageUrls);
		qqObject.shareToQZone((Activity) context, params, new QzoneShareListener());
	}
	
	/**
	 * Toasts go through VkerApplication's instance, not the sharing Activity. A cancel shows
	 * nothing.
	 */
	public  class QqShareListener implements IUiListener {
    	
        @Override
        public void onError(UiError e) {
			ToastUtil.show(VkerApplication.getInstance(), "分享失败");
        }

        @Override
        public void onComplete(Object response) {
        	ToastUtil.show(VkerApplication.getInstance(), "分享成功");
        }

        @Override
        public void onCancel() {
        }
    }
	
	/**
	 * Same behaviour as QqShareListener, used for QZone results.
	 */
	public  class QzoneShareListener implements IUiListener {
    	
        @Override
        public void onError(UiError e) {
			ToastUtil.show(VkerApplication.getInstance(), "分享失败");
        }

        @Override
        public void onComplete(Object response) {
        	ToastUtil.show(VkerApplication.getInstance(), "分享成功");
        }

        @Override
        public void onCancel() {
        }
    }
	
	
	/**
	 * flag picks the channel. For WX and WX_LINE, bitmap only decides the route: the image
	 * actually sent is a fresh 100x100 thumbnail read from img_path. Sina gets bitmap itself,
	 * Tencent Weibo branches on weixin_img_url, Renren on img_path. Example: flag 2 with a bitmap
	 * calls sina_weibo(context, s_string, bitmap).
	 */
	public void start(Context context, int flag, String title, String s_string, String url,String weixin_img_url,String img_path, Bitmap bitmap, String weibo_message) {
		
		switch (flag) {
		case WX:
			if (bitmap != null) {
				// If extraction returns null, for example because img_path is null or unreadable,
				// weiXinFriendTW shows the failure toast.
				Bitmap thumbNail = FileHelper.extractThumbNail(img_path,100, 100, true);
				weiXinFriendTW(context, title, s_string, url, thumbNail);
			}else{
				weiXinFriend(context, title, s_string);
			}
			break;
		case WX_LINE:
			if (bitmap != null) {
				Bitmap thumbNail = FileHelper.extractThumbNail(img_path,100, 100, true);
				weiXinFriendLineTW(context, title, s_string, url, thumbNail);
			}else{
				weiXinFriendLine(context, title, s_string);
			}
			break;
		case SINA_WEIBO: 
			if (bitmap != null) {
				sina_weibo(context, s_string, bitmap);
			}else{
				sina_weibo(context, s_string);
			}
			break;
		case TENCENT_WEIBO: 
			// The image choice here depends on the URL argument, not the bitmap.
			if (weixin_img_url != null) {
				tencent_weibo(context, s_string, weixin_img_url);
			}else{
				tencent_weibo(context, s_string);
			}
			break;
		case YX: 
			if (bitmap != null) {
				yixinTW(context, title, s_string, url, bitmap);
			}else{
				yixin(context, s_string);
			}
			break;
		case YX_LINE: 
			if (bitmap != null) {
				yixinLineTW(context, title, s_string, url, bitmap);
			}else{
				yixinLine(context, s_string);
			}
			break;
		case QR_CODE: 
			// The QR code encodes the URL, not the message text.
			qr_code(context, url);
			break;
		case QQ: 
			// For QQ and QZone, s_string becomes the summary and weixin_img_url becomes the image
			// URL.
			qq(context, title, s_string, url, weixin_img_url);
			break;
		case QZONE: 
			qzone(context, title, s_string, url, weixin_img_url);
			break;
		case RENREN: 
			if (img_path != null) {
				RenrenObject.getInstance(context).publishImg(context, s_string, img_path);
			}else{
				RenrenObject.getInstance(context).publish(context, s_string);
			}
			break;
		case SMS: 
			SMSObject.getInstance(context).share(s_string);
			break;
		case LINK: 
			// Same as copy_link, except only null is replaced by "", so an empty string goes
			// through unchanged.
			LinksObject.getInstance(context).copyLinks(url).showTip(weibo_message == null ? "" : weibo_message);
			break;
		// Unknown codes, such as those with no case here, do nothing.
		default: 
			
			break;
		}
		
		
	}
	
}
