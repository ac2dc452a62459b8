package com.hs.yjseller.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.FirstActivity;
import com.hs.yjseller.R;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.thirdsdk.gtpush.GeTuiIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A payload that the push service delivers becomes a notification; tapping it routes the payload's segue to its screen.
 * An mdapp:// link that starts the app is opened by the main screen.
 */
public class PushNotificationTest extends AppTestBase {

    /** Over the main screen, the push service hands the app a payload (type t, text c, segue s); returns the notification it raises. */
    private static Notification pushed(String id, String segue) {
        startTo("VDNewMainActivity");
        deliver(id, segue);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda store the list it polled, so the notifications seen
        // at the moment the wait ends are returned.
        List<Notification>[] shown = new List[1];
        assertTrue(idleUntil(() -> !(shown[0] = shadowOf(manager).getAllNotifications()).isEmpty()));
        return shown[0].get(0);
    }

    /** The push service hands the app a payload with the message id (none when null). */
    private static void deliver(String id, String segue) {
        JsonObject payload = new JsonObject();
        // Every delivered payload carries the same type and text; only the segue and message id
        // vary between tests.
        payload.addProperty("t", "2");
        payload.addProperty("c", "您关注的小店上新了");
        payload.addProperty("s", segue);
        if (id != null) {
            payload.addProperty("messageId", id);
        }
        // The id travels twice: as messageId inside the JSON and as the separate messageid extra,
        // both absent when id is null.
        Intent delivery = new Intent(RuntimeEnvironment.getApplication(), GeTuiIntentService.class)
                .putExtra("payload", payload.toString().getBytes()).putExtra("messageid", id);
        // startCommand passes flags 0 and start id 1, and the service handles the delivery on that
        // start.
        Robolectric.buildService(GeTuiIntentService.class, delivery).create().startCommand(0, 1);
    }

    /** Taps the notification: the system starts the screen of its content intent. */
    private static void tap(Notification notification) {
        // getSavedIntent recovers the intent wrapped in the notification's PendingIntent, which is
        // what the system would launch on a tap.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        Activity transfer = Robolectric.buildActivity(NotificationTransferActivity.class, intent).setup().get();
        // The transfer screen must finish right after forwarding, leaving only the destination
        // screen.
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void tappedNotificationOpensTheShopOfItsSegue() {
        Notification notification = pushed("push-1", "{\"dest\":\"ShopHome\",\"segue\":{\"aid\":\"20001\"}}");
        assertEquals("您关注的小店上新了", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        tap(notification);
        assertTrue(next() instanceof ShopHomeActivity);
    }

    @Test
    public void everyPushWithoutAnIdIsShown() {
        String segue = "{\"dest\":\"ShopHome\",\"segue\":{\"aid\":\"20001\"}}";
        pushed(null, segue);
        // A second identical delivery with no id must still add a notification, making two in
        // total.
        deliver(null, segue);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 2));
    }

    @Test
    public void segueNeedingLoginOpensTheLoginGateFirst() {
        // log 1 in the segue requires sign-in; the screen after the forwarded one must be the
        // login dialog.
        tap(pushed("push-2", "{\"dest\":\"ShopHome\",\"segue\":{\"aid\":\"20001\",\"log\":1}}"));
        next();
        assertTrue(next() instanceof MainLoginDialog);
    }

    @Test
    public void mdappLinkStartsTheAppAndTheMainScreenOpensIt() {
        String segue = "{\"dest\":\"ShopHome\",\"segue\":{\"aid\":\"20001\"}}";
        // The segue is Base64 encoded without line breaks, then URI-encoded because Base64 can
        // contain +, / and =.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mdapp://open?param=" + Uri.encode(Base64.encodeToString(segue.getBytes(), Base64.NO_WRAP))));
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(FirstActivity.class.getName(), receiver.activityInfo.name);
        Activity current = Robolectric.buildActivity(FirstActivity.class, link).setup().get();
        // Launch screens are walked through, pressing their enter button where one exists, until
        // the main screen is reached.
        while (!named(current, "VDNewMainActivity")) {
            if (current.findViewById(R.id.enter) != null) {
                current.findViewById(R.id.enter).performClick();
            }
            current = next();
        }
        // The main screen then opens the segue's shop, as the notification path does.
        assertTrue(next() instanceof ShopHomeActivity);
    }
}
