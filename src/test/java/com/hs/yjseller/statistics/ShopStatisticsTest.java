/*
 * Signs in, seeds the fake server with three visits stamped now from two visitors and a copy of an
 * existing order stamped now, then opens the statistics screen on the shop-visitor page. The
 * week's time fragment must show the count of distinct visitors, and its previous page must sit
 * wholly to the left of the shown one. Tapping the arrow replaces it with the month's time
 * fragment, whose pager is moved to the income page to check the copied order's paid amount.
 * Helpers find the added time fragment, read a page's graph title and build flat JSON records.
 */
package com.hs.yjseller.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The shop statistics open on this week's visitors as the shop hub's visitors cell asks; the arrow turns to this month, whose income page shows the month's paid orders. */
public class ShopStatisticsTest extends MarketingTestBase {

    @Test
    public void visitorsThisWeekThenIncomeThisMonth() {
        Activity main = signIn();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Visitor t1 comes twice and t2 once, so the expected title of 2 people shows that repeat
        // visits by one visitor are not counted again.
        for (String visitor : new String[]{"t1", "t1", "t2"}) {
            server.list("shopVisits").add(record("shop_id", "20001", "visitor", visitor, "time", now));
        }
        // The copy leaves the seeded order untouched, and the current time puts the copy inside
        // both this week and this month.
        JsonObject order = server.list("orders").get(2).getAsJsonObject().deepCopy();
        order.addProperty("order_create_time", now);
        server.list("orders").add(order);

        // Clears the started activities that Robolectric has recorded so far, so the next screen
        // taken is the statistics screen and not one started during sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StatisticsMainActivity.startActivity(main, 1, BaseProjectFragment.INDEX_SHOP_VISITOR_COUNT);
        Activity statistics = next();
        BaseTimeFragment week = timeFragment(statistics);
        assertEquals("本周", ((TextView) week.getView().findViewById(R.id.tv_title)).getText().toString());
        // The graph title is filled only after the server answers, so the check waits for it
        // rather than reading it at once.
        assertTrue(idleUntil(() -> "访客：2人".equals(graphTitle(week, BaseProjectFragment.INDEX_SHOP_VISITOR_COUNT))));
        // the page before stays off screen: its chart is not drawn under this one
        int[] shown = new int[2];
        int[] before = new int[2];
        week.fragments.get(BaseProjectFragment.INDEX_SHOP_VISITOR_COUNT).getView().getLocationOnScreen(shown);
        View previous = week.fragments.get(BaseProjectFragment.INDEX_SHOP_VISITOR_COUNT - 1).getView();
        previous.getLocationOnScreen(before);
        // The previous page's right edge must not pass the shown page's left edge; for example, a
        // page at x = -1080 that is 1080 wide ends at 0.
        assertTrue(before[0] + previous.getWidth() <= shown[0]);

        week.getView().findViewById(R.id.img_arrow_down).performClick();
        // Running the queued main-thread work lets the month fragment take the week fragment's
        // place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BaseTimeFragment month = timeFragment(statistics);
        assertEquals("本月", ((TextView) month.getView().findViewById(R.id.tv_title)).getText().toString());
        month.viewPager.setCurrentItem(BaseProjectFragment.INDEX_SHOP_INCOME);
        // The expected title joins the prefix with the order's pay balance, so a balance of
        // "12.00" reads "收入：￥12.00".
        assertTrue(idleUntil(() -> ("收入：￥" + order.get("order_pay_balance").getAsString()).equals(graphTitle(month, BaseProjectFragment.INDEX_SHOP_INCOME))));
    }

    /**
     * Keeps the last fragment that is both a BaseTimeFragment and added, or returns null if there
     * is none, so a replaced week fragment still in the list is passed over.
     */
    private static BaseTimeFragment timeFragment(Activity statistics) {
        BaseTimeFragment shown = null;
        for (Fragment fragment : ((StatisticsMainActivity) statistics).getSupportFragmentManager().getFragments()) {
            shown = fragment instanceof BaseTimeFragment && fragment.isAdded() ? (BaseTimeFragment) fragment : shown;
        }
        return shown;
    }

    private static String graphTitle(BaseTimeFragment time, int page) {
        Fragment project = time.fragments.get(page);
        // Returns null while the pager has not yet built this page's view, which lets idleUntil
        // keep polling instead of throwing.
        return project.getView() == null ? null : ((TextView) project.getView().findViewById(R.id.graph_title)).getText().toString();
    }

    /**
     * Fields alternate key then value, so an odd count reads past the end of the array and throws.
     */
    private static JsonObject record(String... fields) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            record.addProperty(fields[i], fields[i + 1]);
        }
        return record;
    }
}
