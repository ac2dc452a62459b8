/*
 * Static helpers that post system notifications. The main notify takes a message type from 1 to 6,
 * which picks a channel string and the user's on/off setting for that type. A stored sound-type
 * setting picks one of three raw sounds, and a tap opens NotificationTransferActivity carrying an
 * optional GlobalPageSegue. Message notifications get ids from a static counter that starts above
 * 5000 and that cancelAll resets. The auto-cancel helpers use fixed ids 0 and 1, below that range.
 */
package com.hs.yjseller.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.entities.EaseMessageObject;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class NotificationUtil {
	private final static int DEFAULT_NOTIFICATION_ID = 5000;
	/**
	 * Shared counter; the first notify after class load or cancelAll posts id 5001.
	 */
	private static int notificationId = DEFAULT_NOTIFICATION_ID;
	
	private static int getNewNotificationId() {
		notificationId++;
		return notificationId;
	}
	
	public static void notifyTipAutoCancel(Context context,String msg,boolean isImage){
		if (isImage) {
			NotificationUtil.notifyAutoCancel(context, R.drawable.notice_ercode_icon, msg);
		}else{
			NotificationUtil.notifyAutoCancel(context, R.drawable.notice_icon, msg);
		}
		
	}
	
	public static void notifyAutoCancel(Context context, int logoResource,
			String tickerText) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(logoResource).setTicker(tickerText).build();
		// Posted and cancelled at once under fixed id 1, so each call reuses the same slot and
		// nothing stays in the shade.
		notificationManager.notify(1, notification);
		notificationManager.cancel(1);
	}

	/**
	 * 默认的声音及震动
	 * */
	public static void notify(Context context, EaseMessageObject messageObject, boolean isProtectShow) {
		// Type "11" messages have their text passed through SmileUtils.replaceAtTxt before
		// posting.
		String content = messageObject.getTipMessageByType();
		if("11".equals(messageObject.getType())) {
		    content = SmileUtils.replaceAtTxt(content);

		}
        // Posts as type 6 with privacy masking always requested; the caller's flag is passed on as
        // the group-shield flag, which suppresses sound and vibration.
        NotificationUtil.notify(context, 6, content, null, true, isProtectShow, null);
	}

	public static void notify(Context context, int msgType, String content,
			String subContent, boolean isProtectShow, boolean isShieldGroup,GlobalPageSegue segue) {
		boolean isNotify = false;
		int soundRescId = R.raw.pccommon;
		long[] vibrateArr = null;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String channel = context.getResources().getString(R.string.notify_channel_notice);
		// Types outside 1 to 6 leave isNotify false, so they never play a sound; type 6 keeps the
		// default notice channel.
		switch (msgType) {
		case 1:
			channel = context.getResources().getString(R.string.notify_channel_order);
			isNotify = SettingSimpleDB.getBoolean(context,
					"SETTING_NOTIFY_MESSAGE_ORDER");
			break;
		case 2:
			channel = context.getResources().getString(R.string.notify_channel_store);
			isNotify = SettingSimpleDB.getBoolean(context,
					"SETTING_NOTIFY_MESSAGE_GOODS");
			break;
		case 3:
			channel = context.getResources().getString(R.string.notify_channel_note);
			isNotify = SettingSimpleDB.getBoolean(context,
					"SETTING_NOTIFY_MESSAGE_TX");
			break;
		case 4:
			channel = context.getResources().getString(R.string.notify_channel_tag);
			isNotify = SettingSimpleDB.getBoolean(context,
					"SETTING_NOTIFY_MESSAGE_YJ");
			break;
		case 5:
			channel = context.getResources().getString(R.string.notify_channel_exd);
			isNotify = SettingSimpleDB
					.getBoolean(context, "SETTING_NOTIFY_MESSAGE_WXY");
			break;
		case 6:
			isNotify = SettingSimpleDB
					.getBoolean(context, "SETTING_NOTIFY_MESSAGE_IM");
			break;
		default:
			break;
		}

		// An unset or unknown sound type falls back to the same sound as type 1.
		switch (SettingSimpleDB.getInt(context,"SETTING_NOTIFY_MESSAGE_SOUND_TYPE")) {
		case 1:
			soundRescId = R.raw.pccommon;
			break;
		case 2:
			soundRescId = R.raw.huanhe;
			break;
		case 3:
			soundRescId = R.raw.jishuying;
			break;
		default:
			soundRescId = R.raw.pccommon;
			break;
		}
		Uri uri = Uri.parse("android.resource://" + context.getPackageName()
				+ "/" + soundRescId);
		// Vibration pattern in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300.
		vibrateArr = new long[] { 0, 100, 200, 300 };
		// The truncated current time serves as the PendingIntent request code, so separate
		// notifications get separate intents rather than FLAG_UPDATE_CURRENT overwriting one
		// shared extra.
		int notifyId = (int) System.currentTimeMillis();
		Intent intent = new Intent(context, NotificationTransferActivity.class);
		intent.putExtra(NotificationTransferActivity.GLOBAL_SEGUE, segue);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// When masking is requested and the shop hides details, the text is replaced by a fixed
		// generic new-message line before it reaches the ticker, text or subtext.
		if (isProtectShow && !VkerApplication.getInstance().getShop().isShowDetailInNotice()) {// 保护隐私
			content = "收到一条新消息";
		}
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notice_logo).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.store_logo))
                .setTicker(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentTitle(context.getResources().getString(R.string.appname));

        // When subContent is given, it becomes the main text and content moves to the subtext
        // line; otherwise content is the main text.
        if(!Util.isEmpty(subContent)) {
            notificationBuilder.setContentText(subContent);
            notificationBuilder.setSubText(content);
        }else {
            notificationBuilder.setContentText(content);
        }

        // Sound and vibration are set only when the message is not shielded and anti-harassment is
        // off. Sound also needs the type's setting, while vibration depends only on the separate
        // vibration setting.
        if((!isShieldGroup) && (!VkerApplication.getInstance().getShop().isAntiHarassment())) {//防骚扰模式屏蔽消息提示;
            notificationBuilder.setSound(isNotify ? uri : null)
                    .setVibrate(SettingSimpleDB
                            .getBoolean(context, "SETTING_NOTIFY_VIBRATION")? vibrateArr : null);
        }

        Notification notification = notificationBuilder.build();
        // Send the notification.
        int newNotificationId = getNewNotificationId();
        notificationManager.notify(newNotificationId, notification);
	}



    public static void notify(Context context, int msgType, String content,
                              String subContent, GlobalPageSegue segue) {
        notify(context, msgType, content, subContent, false, false, segue);
    }

	public static void cancelAll(Context context){
        // The counter is reset, so ids restart at 5001 once everything is cleared.
        notificationId = DEFAULT_NOTIFICATION_ID;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}

    public static void notifyLoadingAutoCancel(Context context, String tickerText) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent already exists, and then the
        // notification has no tap action.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(),
                PendingIntent.FLAG_NO_CREATE);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.anim.notification_loading).setTicker(tickerText)
                .setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(0, notification);
        notificationManager.cancel(0);
    }
}
