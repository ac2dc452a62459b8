package com.hs.yjseller.home.popmanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.popmanager.PopActivityManager;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The main screen's pop-ups, each from the server's data, one after another, and once: not again when the main screen comes back. */
public class HomePopupsTest extends AppTestBase {

    /**
     * Starts the app to the main screen as startTo does, pausing each screen before the next one shows as the
     * system does, so that the main screen is the top screen that the pop-ups wait for. As in a new process, no
     * screen is open before and no pop-up slot is filled or shown (the manager is a process-wide singleton).
     */
    private static Activity mainScreen() throws ReflectiveOperationException {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        for (Activity open : new ArrayList<>(VkerApplication.getInstance().getTopActivities())) {
            system.callActivityOnPause(open);
        }
        Field instance = PopActivityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity current = launch();
        while (!named(current, "VDNewMainActivity")) {
            View enter = current.findViewById(R.id.enter);
            if (enter != null) {
                enter.performClick();
            }
            assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            system.callActivityOnPause(current);
            current = next();
        }
        return current;
    }

    /** The next screen the app starts, shown as the system shows it: the screens open under it pause first; null when none starts. */
    private static Activity over() {
        if (!idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null)) {
            return null;
        }
        for (Activity open : new ArrayList<>(VkerApplication.getInstance().getTopActivities())) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(open);
        }
        return next();
    }

    /** The pop-up of that class among the next screens the app starts over the main screen. */
    private static <T extends Activity> T popUp(Class<T> type) {
        for (Activity shown = over(); shown != null; shown = over()) {
            if (type.isInstance(shown)) {
                return type.cast(shown);
            }
        }
        throw new AssertionError(type.getSimpleName() + " does not show");
    }

    /** The screens over the main screen close and the main screen comes back to the front, as the system does after back. */
    private static void backToMain(Activity main) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        for (Activity open : new ArrayList<>(VkerApplication.getInstance().getTopActivities())) {
            system.callActivityOnPause(open);
        }
        ReflectionHelpers.callInstanceMethod(main, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /** No screen starts over the main screen within a few seconds. */
    private static void nothingShows() {
        long end = System.currentTimeMillis() + 3000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newCouponsShowOnceAndOpenMyCoupons() throws ReflectiveOperationException {
        // the user holds three usable coupons: the seed's 店铺券 5 元 and two more like it
        JsonArray held = server.state.getAsJsonArray("coupons");
        for (String pid : new String[]{"95004", "95005"}) {
            JsonObject more = server.find("coupons", "pid", "95002").deepCopy();
            more.addProperty("pid", pid);
            held.add(more);
        }
        signIn();
        Activity main = mainScreen();
        // the seed's festival shows first and alone; the coupons show once it is closed
        Activity festival = over();
        assertTrue(festival instanceof FestivalDialog);
        nothingShows();
        // its close stands whole in the window, and a finger's tap on it closes the pop-up
        View shut = festival.findViewById(R.id.iv_event_close);
        assertTrue(idleUntil(() -> whole(shut)));
        AddressTest.touch(shut);
        assertTrue(festival.isFinishing());
        backToMain(main);
        IndexCouponDialog coupons = popUp(IndexCouponDialog.class);
        ListView list = (ListView) coupons.findViewById(R.id.no_use_coupon);
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertTrue(shownTexts(list.getAdapter().getView(0, null, list)).contains("店铺券 5 元"));
        // the list stands in the dialog's sized coupon box and draws the whole row
        assertTrue(idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).getBottom() <= list.getHeight()));
        assertTrue(shownTexts(list.getChildAt(0)).contains("店铺券 5 元"));
        assertEquals("您有3张优惠券未使用", ((TextView) coupons.findViewById(R.id.iv_remind_title)).getText().toString());
        // 查看我的优惠券 stays whole under the list, and a finger's tap on it opens my coupons
        View mine = coupons.findViewById(R.id.iv_remind_btn);
        assertTrue(idleUntil(() -> whole(mine)));
        assertEquals("查看我的优惠券", ((TextView) mine).getText().toString());
        int[] at = new int[2];
        mine.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + mine.getWidth() / 2f, at[1] + mine.getHeight() / 2f, 0);
            mine.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        assertTrue(named(next(), "CouponsManagerActivity"));
        // 关闭 is a 48dp tap target and closes the pop-up
        View close = coupons.findViewById(R.id.iv_remind_close);
        assertTrue(close.getHeight() >= 48 * close.getResources().getDisplayMetrics().density);
        close.performClick();
        assertTrue(coupons.isFinishing());
        backToMain(main);
        nothingShows();
        // nor on a later resume
        backToMain(main);
        nothingShows();
    }

    @Test
    public void loginBringsTheServersRedPacketNotice() throws ReflectiveOperationException {
        // the server has no campaign, no quick-register offer and no coupon for the user: only the login's notice shows
        server.state.remove("homePopup");
        server.state.remove("homePopupLogin");
        server.state.getAsJsonArray("coupons").get(1).getAsJsonObject().add("receivers", new JsonArray());
        String message = server.state.getAsJsonArray("loginAlerts").get(0).getAsJsonObject().get("alert_message").getAsString();
        Activity main = mainScreen();
        nothingShows();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        signIn();
        backToMain(main);
        RedPackageDialog notice = popUp(RedPackageDialog.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(notice::isFinishing));
        backToMain(main);
        nothingShows();
    }

    @Test
    public void quickRegisterOfferSignsANewPhoneIn() throws ReflectiveOperationException {
        mainScreen();
        SpeedyRegisterDialog offer = popUp(SpeedyRegisterDialog.class);
        String mobile = "13600000033";
        ((TextView) offer.findViewById(R.id.valid_number)).setText(mobile);
        offer.findViewById(R.id.phone_commit).performClick();
        assertTrue(idleUntil(() -> offer.findViewById(R.id.phone_edit).getVisibility() == View.VISIBLE));
        ((TextView) offer.findViewById(R.id.valid_number)).setText(server.smsCode(mobile));
        offer.findViewById(R.id.phone_commit).performClick();
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && offer.isFinishing()));
        JsonObject user = server.find("users", "mobile", mobile);
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
        // the new user gets the coupons still valid, not the seed's expired 95003, and the toast counts those
        int received = 0;
        for (JsonElement coupon : server.list("coupons")) {
            received += coupon.getAsJsonObject().getAsJsonArray("receivers").contains(user.get("wid")) ? 1 : 0;
        }
        assertFalse(server.find("coupons", "pid", "95003").getAsJsonArray("receivers").contains(user.get("wid")));
        assertEquals("新人红包已到账：" + received + "张优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void festivalPictureOpensItsSegue() throws ReflectiveOperationException {
        signIn();
        mainScreen();
        FestivalDialog festival = popUp(FestivalDialog.class);
        // the picture stands whole in the window, at least 240dp each way
        View picture = festival.findViewById(R.id.iv_event_main);
        assertTrue(idleUntil(() -> whole(picture) && Math.min(picture.getWidth(), picture.getHeight()) >= 240 * picture.getResources().getDisplayMetrics().density));
        picture.performClick();
        assertTrue(festival.isFinishing());
        popUp(ShopHomeActivity.class);
    }

    @Test
    public void festivalWithoutLogoClosesOnTheLogosTap() throws ReflectiveOperationException {
        // the seed's campaign has no logo: a tap on the logo's place closes the pop-up (it crashed the app)
        signIn();
        mainScreen();
        FestivalDialog festival = popUp(FestivalDialog.class);
        festival.findViewById(R.id.iv_event_log).performClick();
        assertTrue(festival.isFinishing());
    }
}
