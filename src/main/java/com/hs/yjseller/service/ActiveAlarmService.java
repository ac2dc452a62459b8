/*
 * Keeps at most one pending system alarm at a time. refreshAlarm arms it for the earliest stored
 * start time, and the fired broadcast comes back to this service's own receiver, which shows the
 * due alarms and arms the next one. The receiver lives from onCreate to onDestroy, and onDestroy
 * also cancels any pending alarm. Start times travel as the "startTime" extra in seconds.
 */
package com.hs.yjseller.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.hs.yjseller.ActiveAlarmActivity;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.webview.Controller.NotificationCenterController;
import com.hs.yjseller.webview.Model.Notification.BaseNotification;
import com.hs.yjseller.webview.Model.Notification.MNotification;

/**
 * Alarms that web pages set through the notification center: the system alarm is armed for the
 * earliest stored start time; when it goes off every notification of that time is shown in
 * ActiveAlarmActivity and the next one is armed. "ACTIVE_REFRESH_TIME" broadcasts re-arm it.
 */
public class ActiveAlarmService extends Service {

    /**
     * Handles both actions. It shows alarms only for TIMEOVER, then re-arms for either action.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (VkerApplication.ACTION_ACTIVE_TIMEOVER.equals(intent.getAction())) {
                // A missing extra reads as 0.
                showAlarms(intent.getLongExtra("startTime", 0));
            }
            // Runs after every broadcast, so each time an alarm fires, the next start time is
            // armed.
            refreshAlarm();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered in onCreate and removed in onDestroy, so it exists only while
        // the service is alive.
        IntentFilter filter = new IntentFilter(VkerApplication.ACTION_ACTIVE_REFRESH_TIME);
        filter.addAction(VkerApplication.ACTION_ACTIVE_TIMEOVER);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        refreshAlarm();
        // START_STICKY has the system recreate the service after it is killed. The intent is
        // unused, so a null restart intent still re-arms.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with alarmIntent(0) matches the armed alarm whatever its start time, because
        // PendingIntent matching ignores extras.
        unregisterReceiver(receiver);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent(0));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private PendingIntent alarmIntent(long startTime) {
        Intent intent = new Intent(VkerApplication.ACTION_ACTIVE_TIMEOVER).putExtra("startTime", startTime);
        // The request code and action are the same on every call, so each new alarm replaces the
        // previous one. FLAG_UPDATE_CURRENT also replaces its startTime extra.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Start times are in seconds; nothing is armed while signed out or with no future alarm.
     */
    private void refreshAlarm() {
        NotificationCenterController controller = new NotificationCenterController(this);
        // Old notifications are cleared before the lookup, so the earliest remaining one is the
        // one that gets armed.
        controller.clearOldNotification();
        long startTime = controller.getLastestNotification();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (startTime > 0) {
            // Converts seconds to the milliseconds AlarmManager expects, for example 90 becomes
            // 90000.
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTime * 1000, alarmIntent(startTime));
        } else {
            alarmManager.cancel(alarmIntent(0));
        }
    }

    private void showAlarms(long startTime) {
        // Each alarm of each notification at that start time opens its own ActiveAlarmActivity.
        for (MNotification notification : new NotificationCenterController(this).getNotificationList(startTime)) {
            for (BaseNotification alarm : notification.getNotificationList()) {
                Intent intent = new Intent(this, ActiveAlarmActivity.class);
                // A Service has no activity task, so NEW_TASK is required to start an activity
                // from here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("message", alarm.getMessage());
                intent.putExtra("segue", alarm.getSegue());
                startActivity(intent);
            }
        }
    }
}
