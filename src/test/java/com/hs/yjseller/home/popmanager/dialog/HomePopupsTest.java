package com.hs.yjseller.home.popmanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.popmanager.PopActivityManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J03 and J09: the main screen's pop-ups, each from the server's data, one after another. */
public class HomePopupsTest extends AppTestBase {

    @Rule
    public final TestRule state = keepsServerState();

    /** A new process starts with no pop-up slots filled or shown (the manager is a process-wide singleton). */
    @Before
    public void freshPopUpSlots() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = PopActivityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Starts the app to the main screen as startTo does, pausing each screen before the next one shows as the
     * system does, so that the main screen is the top screen that the pop-ups wait for.
     */
    private static Activity mainScreen() {
        Activity current = launch();
        while (!named(current, "VDNewMainActivity")) {
            View enter = current.findViewById(R.id.enter);
            if (enter != null) {
                enter.performClick();
            }
            assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(current);
            current = next();
        }
        return current;
    }

    @Test
    public void quickRegisterOfferSignsANewPhoneIn() {
        mainScreen();
        SpeedyRegisterDialog offer = (SpeedyRegisterDialog) next();
        String mobile = "13600000033";
        ((TextView) offer.findViewById(R.id.valid_number)).setText(mobile);
        offer.findViewById(R.id.phone_commit).performClick();
        assertTrue(idleUntil(() -> offer.findViewById(R.id.phone_edit).getVisibility() == View.VISIBLE));
        ((TextView) offer.findViewById(R.id.valid_number)).setText(server.smsCode(mobile));
        offer.findViewById(R.id.phone_commit).performClick();
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && offer.isFinishing()));
        JsonObject user = server.find("users", "mobile", mobile);
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
        assertEquals("新人红包已到账：" + server.list("coupons").size() + "张优惠券", ShadowToast.getTextOfLatestToast());
    }
}
