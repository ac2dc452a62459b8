/*
 * Starts the main screen signed out and checks that the bottom tab bar has one item per entry of
 * the server's navList, each titled by that entry. Each tab is then clicked in turn. A tab whose
 * log flag is "1" must start the login check and then the login dialog. Any other tab must leave a
 * visible page in the main container of the class PAGES gives for its tabContain. No click may
 * show the sidebar.
 */
package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.shopmamager.shopcar.ShopCarFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The main screen shows the tabs the server sends; each tab shows its page (and nothing of the contacts screen that shares its layout), a tab that needs login opens the login gate. */
public class MainScreenTabsTest extends AppTestBase {

    /**
     * Two keys share TabHostFragment; a tabContain missing here gives null, which no shown page's
     * class equals.
     */
    private static final Map<String, Class<?>> PAGES = Map.of("BuyerHome", BuyerFragment.class, "CategoryBrandHome", TabHostFragment.class,
            "Optimization", TabHostFragment.class, "Message", MessageFragment.class, "My", MyFragment.class,
            "SellerHome", EarnFragment.class, "Cart", ShopCarFragment.class, "Html", HtmlFragment.class);

    @Test
    public void serverTabsEachShowTheirPage() {
        VDNewMainActivity main = (VDNewMainActivity) startTo("VDNewMainActivity");
        // Signed out is the precondition that sends every log "1" tab to the login gate instead of
        // its page.
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        JsonArray navList = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList");
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_tabview);
        assertEquals(navList.size(), bar.getChildCount());
        for (int i = 0; i < navList.size(); i++) {
            JsonObject tab = navList.get(i).getAsJsonObject();
            ViewGroup item = (ViewGroup) bar.getChildAt(i);
            assertEquals(tab.get("title").getAsString(), ((TextView) item.getChildAt(2)).getText().toString());
            // Cleared before each click, so the activities checked below are only those this click
            // started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            item.performClick();
            // Runs the posted fragment transactions and activity starts before anything is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if ("1".equals(tab.get("log").getAsString())) {
                assertTrue(next() instanceof CheckLoginTool);
                assertTrue(next() instanceof MainLoginDialog);
            } else {
                assertEquals(PAGES.get(tab.get("tabContain").getAsString()), shownPage(main).getClass());
            }
            assertFalse("no A-Z letter strip over the pages", main.findViewById(R.id.sidebar).isShown());
        }
    }

    private static Fragment shownPage(VDNewMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The fragment list can hold null entries; with no unhidden page, null is returned and
            // getClass() fails the test.
            if (fragment != null && fragment.getId() == R.id.main_container_id && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
