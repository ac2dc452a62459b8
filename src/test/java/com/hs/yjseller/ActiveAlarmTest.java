/*
 * One Robolectric test drives WebViewNativeMethodController on a page served by the test
 * BackendServer. It relies on AppTestBase for that server and for next(), which idles until an
 * activity starts. It uses Robolectric shadows to read started services, the alarm manager and
 * dialogs.
 */
package com.hs.yjseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.hs.yjseller.service.ActiveAlarmService;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.WebPageTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** A reminder that a page's bridge sets is armed for its start time; when it goes off, ActiveAlarmActivity shows it and OK opens its page; deleted, it is disarmed. */
public class ActiveAlarmTest extends AppTestBase {

    @Test
    public void pageReminderGoesOffAndOpensItsPage() {
        String url = server.url() + "/h5/seckill";
        WebViewNativeMethodController bridge = WebPageTest.openPage(url, "秒杀");
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        // Skips other started services until it reaches ActiveAlarmService. If the queue empties
        // first, getNextStartedService returns null and the test fails here.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!ActiveAlarmService.class.getName().equals(service.getComponent().getClassName()));
        // Creates the service and delivers its start intent (flags 0, start id 1) before any alarm
        // call is made.
        Robolectric.buildService(ActiveAlarmService.class, service).create().startCommand(0, 1);

        // Epoch seconds one hour ahead. With the clock at 1,000,000 ms, start is 1,000 + 3,600 =
        // 4,600 s, and the alarm must trigger at 4,600,000 ms.
        long start = System.currentTimeMillis() / 1000 + 3600;
        String reminder = "{\"notificationType\":1,\"notificationList\":[{\"timeStamp\":{\"startTimeStamp\":" + start
                + "},\"notifyTag\":\"seckill\",\"message\":\"秒杀马上开始\",\"segue\":{\"web\":{\"url\":\"" + url + "\"}}}]}";
        // The page clears a reminder that was never set before it sets it.
        bridge.deleteAlarmList(reminder);
        bridge.setAlarmList(reminder);
        // Runs the main-thread work the bridge posted, so the alarm exists before it is peeked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(start * 1000, alarm.getTriggerAtMs());

        // Drops activities started while the page opened, so next() yields the one the alarm
        // starts.
        shadowOf(app).clearNextStartedActivities();
        alarms.fireAlarm(alarm);
        Activity shown = next();
        assertTrue(shown instanceof ActiveAlarmActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("秒杀马上开始", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaseWebViewActivity page = (BaseWebViewActivity) next();
        assertEquals(url, page.segue.getWeb().getUrl());

        // Deleting the same reminder JSON must leave no scheduled alarm, so peekNextScheduledAlarm
        // returns null.
        bridge.deleteAlarmList(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
