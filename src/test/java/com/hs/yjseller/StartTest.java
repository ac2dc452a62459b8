/*
 * Follows the start flow against the test server's state, with next() returning each started
 * screen in turn. The first test walks a first start through the guide and waits for the launch ad
 * picture to be stored. It then launches again to see the ad and, once the server lists no ad,
 * sees the stored value emptied and the ad skipped. Other tests check that a stored location
 * reaches the first shop's coordinates and that a raised minimum version stops the start at a
 * dialog. Tests that change server.state themselves put the value back in a finally block.
 */
package com.hs.yjseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.home.AdvertisementActivity;
import com.hs.yjseller.home.VDNewMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** FirstActivity -> version check -> guide (first start) or launch ad (when the server has one) -> main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void guideOnFirstStartThenTheServersLaunchAd() {
        JsonObject startPage = server.state.getAsJsonObject("pages").getAsJsonObject("StartPage");
        JsonArray ads = startPage.getAsJsonArray("materialList");
        String adPicture = ads.get(0).getAsJsonObject().get("pictureUrl").getAsString();

        assertTrue(launch() instanceof FirstActivity);
        Activity guide = next();
        assertTrue(guide instanceof LaunchViewsActivity);
        // the enter button lies whole within the window at 48dp with its word
        assertTrue(whole(guide.findViewById(R.id.enter)) && !shownTexts(guide.findViewById(R.id.enter)).isEmpty());
        guide.findViewById(R.id.enter).performClick();
        Activity main = next();
        assertTrue(main instanceof VDNewMainActivity);
        assertFalse(GlobalSimpleDB.getBoolean(main, GlobalSimpleDB.FIRST_LAUNCH));
        // String.valueOf turns a still-missing stored value into the text "null", so contains can
        // be polled before the app writes it.
        assertTrue(idleUntil(() -> String.valueOf(GlobalSimpleDB.getString(main, GlobalSimpleDB.KEY_LAUNCH_ADVERTISEMENT)).contains(adPicture)));

        // The second launch is no longer a first start, so the stored ad shows where the guide
        // did.
        launch();
        assertTrue(next() instanceof AdvertisementActivity);
        // With an empty list the server's start page carries no ad; the finally block puts the
        // list back for later tests.
        startPage.add("materialList", new JsonArray());
        try {
            assertTrue(next() instanceof VDNewMainActivity);
            // The stored ad becomes an empty string once the server reports none, and the third
            // launch then goes straight to the main screen.
            assertTrue(idleUntil(() -> "".equals(GlobalSimpleDB.getString(main, GlobalSimpleDB.KEY_LAUNCH_ADVERTISEMENT))));
            launch();
            assertTrue(next() instanceof VDNewMainActivity);
        } finally {
            startPage.add("materialList", ads);
        }
    }

    /** A location stored and not yet sent reaches the shop's latitude and longitude once the main screen opens signed in. */
    @Test
    public void theStoredLocationIsSentToTheShop() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Marks a location as gathered, while is_location_send_over is still unset, so it counts
        // as not yet sent.
        GlobalSimpleDB.store(app, "is_location_over", true);
        GlobalSimpleDB.store(app, "latitude", "31.23");
        GlobalSimpleDB.store(app, "longitude", "121.47");
        Activity main = signIn();
        // Waits for the sent flag before reading the shop, so the request has reached the server
        // by the asserts.
        assertTrue(idleUntil(() -> GlobalSimpleDB.getBooleanFalse(main, "is_location_send_over")));
        JsonObject shop = server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
        assertEquals("31.23", shop.get("latitude").getAsString());
        assertEquals("121.47", shop.get("longitude").getAsString());
    }

    @Test
    public void forcedUpdateStopsTheStart() {
        JsonObject version = server.state.getAsJsonObject("appVersion");
        String minVersion = version.get("minVersion").getAsString();
        // The minimum is set so high that the check must treat the app as too old.
        version.addProperty("minVersion", "999");
        try {
            launch();
            // Skips a ProgressDialog that may show while the check runs, and waits for the update
            // alert itself.
            assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(version.get("message").getAsString(), shadowOf(dialog).getTitle().toString());
            assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            // Ten seconds of main looper time pass with the alert up; no screen may start in that
            // span, so the start stays stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            version.addProperty("minVersion", minVersion);
        }
    }

}
