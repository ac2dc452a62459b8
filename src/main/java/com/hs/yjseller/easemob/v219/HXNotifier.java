/*
 * Turns each incoming message into a notification and a sound. onNewMsg posts a notification only
 * while the app is not in the foreground, taking text, title, icon and tap intent from the
 * provider. Where the provider gives none, it falls back to the app's own label, icon and launch
 * intent. The tone step runs in every case but is throttled. init must run before onNewMsg, and a
 * provider must be set before a background message arrives.
 */
package com.hs.yjseller.easemob.v219;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;

/** Posts a status-bar notification for a new message when the app is in the background, and plays the tone. */
public class HXNotifier {
    /**
     * One fixed id, so each new notification replaces the previous one instead of stacking. It is
     * also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 341;
    Context appContext;
    /**
     * Created on first use and reused for later messages.
     */
    Ringtone ringtone;
    private NotificationManager notificationManager;
    private HXNotificationInfoProvider provider;
    /**
     * Time of the last tone that passed the throttle; it starts at 0, so the first call always
     * passes.
     */
    private long lastNotifyTime;

    public void init(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public synchronized void onNewMsg(EMMessage message) {
        if (!EasyUtils.isAppRunningForeground(appContext)) {
            sendNotification(message);
        }
        viberateAndPlayTone();
    }

    protected void sendNotification(EMMessage message) {
        String text = provider.getDisplayedText(message);
        String title = provider.getTitle(message);
        int icon = provider.getSmallIcon(message);
        Intent intent = provider.getLaunchIntent(message);
        // With no intent from the provider, tapping opens the app's launch activity.
        if (intent == null) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        // With the fixed request code, FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
        // its extras with those of the latest message's intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(icon != 0 ? icon : appContext.getApplicationInfo().icon)
                .setContentTitle(title != null ? title : appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()))
                .setContentText(text).setTicker(text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /** At most one tone a second; the tone is stopped after three seconds. */
    public void viberateAndPlayTone() {
        // Calls within 1000 ms of the last tone do nothing; for example, messages at 0, 400 and
        // 1200 ms play at 0 and 1200 only.
        if (System.currentTimeMillis() - lastNotifyTime < 1000) {
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        // getRingtone can return null when no sound can be resolved. A tone that is already
        // playing is not restarted, and no stop thread is started for it.
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
            new RingtoneStopThread(this).start();
        }
    }

    public interface HXNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
