/*
 * Opens the Message tab through ChatTestBase, which clears the chat tables before each test and
 * puts server.state back after it. Each test taps a notice row by its type: "2" opens the order
 * notices, "1" the shop notices. The first test checks that the server's read flag for a notice
 * goes from "0" to "1" once the list shows it. The second seeds ten more shop notices and checks
 * that a pull down adds the eleventh.
 */
package com.hs.yjseller.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An order notice row of the Message tab opens the order notices, which show the server's notice and mark it read there. */
public class NoticesTest extends ChatTestBase {

    @Test
    public void orderNoticesShowAndAreMarkedRead() {
        ListView rows = messageTab();
        // Read before opening, so the later check shows that the notice screen set the flag.
        assertEquals("0", server.find("messages", "id", "96002").get("read").getAsString());
        // Cleared so that next() returns the screen this tap opens, not one left over from signing
        // in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row(rows, "2"), 0);
        Activity notices = next();
        assertTrue(notices instanceof OrderMessageActivityV2);
        ListView list = shownList(notices, R.id.mylistview);
        // Skips the header rows, so position first is the first notice and not a header view.
        int first = list.getHeaderViewsCount();
        assertTrue(shownTexts(list.getAdapter().getView(first, null, list)).contains("您有一笔新订单 E20170102000002"));
        assertEquals("1", server.find("messages", "id", "96002").get("read").getAsString());
        // 返回 closes the notices
        notices.findViewById(R.id.left_back_btn).performClick();
        assertTrue(notices.isFinishing());
    }

    @Test
    public void olderShopNoticesPulledDownJoinTheShownOnes() {
        // 11 shop notices: the 10 newest come first, the oldest on the next page
        for (int i = 0; i < 10; i++) {
            JsonObject copy = server.find("messages", "id", "96001").deepCopy();
            // Each copy gets its own id from 96101 up and a ctime whose hour runs from 00 to 09,
            // so the ten seeded notices are distinct.
            copy.addProperty("id", String.valueOf(96101 + i));
            copy.addProperty("ctime", "2017-01-04 0" + i + ":00:00");
            server.list("messages").add(copy);
        }
        ListView rows = messageTab();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row(rows, "1"), 0);
        Activity notices = next();
        ListView list = shownList(notices, R.id.mylistview);
        PullToRefreshListView pull = notices.findViewById(R.id.mylistview);
        // The first page holds ten rows, not counting the header and footer.
        assertTrue(idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10));
        pull.setTopRefreshing();
        // The wait also needs isRefreshing to be false, so the count is not read partway through
        // the refresh.
        assertTrue(idleUntil(() -> !pull.isRefreshing() && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 11));
    }
}
