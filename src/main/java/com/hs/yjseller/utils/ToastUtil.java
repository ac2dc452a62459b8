/*
 * Static helpers that show Android toasts. They cover plain text at a chosen gravity and offset,
 * inflated layouts with text or an image, and server or business messages. The text variants end
 * in one of the two show(context, content, duration, gravity...) overloads, which silently skip
 * null or empty content. When the helpers for server and business messages are given an Activity,
 * they post the toast through runOnUiThread.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;

public class ToastUtil {
	/**
	 * 短时间显示吐司.
	 *
	 * @param context    the context
	 * @param content the content
	 */
	public static void show(Context context, String content) {
		show(context, content, Toast.LENGTH_SHORT, Gravity.BOTTOM);
	}

	public static void showYoffset(Context context, String content, int yOffset) {
		// Places the toast at the bottom centre, lifted yOffset pixels from the bottom edge.
		show(context, content, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
	}

	/**
	 * 短时间在中间显示toast（仅调试模式）.
	 *
	 * @param activity the activity
	 * @param content  the msg
	 */
	public static void showCenter(final Activity activity, final String content) {
		// Nothing is shown for a null activity. Nothing is shown either unless the application
		// config reports debug mode.
		if (activity != null) {
			if (VkerApplication.getInstance().getConfig().isDebugMode()) {
				// Posting through runOnUiThread lets background threads call this method; the
				// toast itself is created on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						show(activity, content, Toast.LENGTH_SHORT, Gravity.CENTER);
					}
				});
			}
		}
	}


	/**
	 * Show.
	 *  
	 * @param context the context
	 * @param content the content
	 * @param duration the duration
	 * @param gravity the gravity
	 */
	public static void show(Context context, String content, int duration, int gravity) {
		// Null or empty content returns without any toast.
		if (Util.isEmpty(content))
			return;
		Toast toast;
		toast = Toast.makeText(context,
				content, duration);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}

	public static void show(Context context, String content, int duration, int gravity, int x, int y) {
		if (Util.isEmpty(content))
			return;
		Toast toast;
		toast = Toast.makeText(context, content, duration);
		toast.setGravity(gravity, x, y);
		toast.show();
	}

	/**
	 * Toast custom show. 自定义的taost
	 *
	 * @param context the context
	 * @param content the content
	 * @param duration the duration
	 * @param gravity the gravity
	 */
	private static void toastCustomShow(Context context, String content, int duration, int gravity) {
		// This path has no empty check. When gravity is BOTTOM, setGravity is skipped and the
		// toast keeps the system's default position.
		Toast toast = new Toast(context);
		View view = LayoutInflater.from(context).inflate(R.layout.toast_common, null);
		toast.setView(view);
		if (gravity != Gravity.BOTTOM) {
			toast.setGravity(gravity, 0, 0);
		}
		toast.setDuration(duration);
		TextView rmbTextView = (TextView) toast.getView().findViewById(
				R.id.textView_rmb);
		rmbTextView.setText(content);
		toast.show();
	}

	/**
	 * Wraps the private custom toast, showing it centred with LENGTH_LONG.
	 */
	public static void toastCustomCenterShow(Context context, String content) {
		toastCustomShow(context, content, Toast.LENGTH_LONG, Gravity.CENTER);
	}

	/**
	 * 显示一个带图的toast.
	 *
	 * @param context the context
	 * @param imgId 图resId
	 * @param text toast文本描述 可null
	 * @param duration 显示时长
	 */
	public static void showImageToast(Context context, int imgId, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		View view = LayoutInflater.from(context).inflate(R.layout.common_img_toast, null);
		((ImageView)view.findViewById(R.id.iv)).setImageResource(imgId);
		TextView textView = (TextView) view.findViewById(R.id.tv_msg);
		// The text is optional. When it is null or empty the text view is hidden, so only the
		// image is shown.
		if(Util.isEmpty(text)){
			textView.setVisibility(View.GONE);
		}else{
			textView.setVisibility(View.VISIBLE);
			textView.setText(text);
		}
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);

		toast.show();
	}
	public static void showImageToast(Context context, int imgId, CharSequence text) {
		showImageToast(context,imgId,text, Toast.LENGTH_SHORT);
	}


	public static void showOK(Context context, CharSequence text){
		// Shows the ok image toast with a short duration.
		showImageToast(context, R.drawable.img_toast_ok,text);
	}

	public static void showRight(Context context, int resId) {
		// getText keeps any styling defined in the string resource.
		showOK(context, context.getText(resId));
	}

	public static void showForServer(Context context, String message) {
		showCenterForBusiness(context, message);
	}

	/**
	 * 显示服务器返回的错误信息
	 * @param context
	 * @param msg
	 */
	public static void showCenterForServer(final Context context,final MSG msg){
		// Nothing is shown when the context, msg or its message text is missing.
		if(context!=null&&msg!=null&&!Util.isEmpty(msg.getMsg())){
			if(context instanceof  Activity){
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Builds the shown text from the message parts. For example, message
						// "fail", index "3" and errid 105 give "fail-3 105". In debug mode the
						// server time is appended in brackets.
						if (!Util.isEmpty(msg.getMsg())) {	String msgString = msg.getMsg();
							String index = msg.getIndex();
							if (!Util.isEmpty(index)) {
								msgString += "-" + index;
							}
							if (msg.getErrid() != 0) {
								msgString += " " + msg.getErrid();
							}
							if(VkerApplication.getInstance().getConfig().isDebugMode()){
								msgString +="["+msg.getSrvtime()+"]";

							}
							show(context,msgString,Toast.LENGTH_SHORT,Gravity.CENTER);

						}
					}
				});
			}else{
				// A non-Activity context is shown directly with only the message text, without
				// index, errid or time.
				show(context,msg.getMsg(),Toast.LENGTH_SHORT,Gravity.CENTER);
			}
		}

	}
	/**
	 * A null or empty msg passes through to show, which drops it.
	 */
	public static void showCenterForBusiness(final Context context,final String msg){
		if(context!=null){
			if(context instanceof  Activity){
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						show(context,msg,Toast.LENGTH_SHORT,Gravity.CENTER);

					}
				});
			}else{
				show(context,msg,Toast.LENGTH_SHORT,Gravity.CENTER);
			}
		}

	}



}
