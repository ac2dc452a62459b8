/*
 * Two tests of the customer screens against the test server's orders. The first builds the detail
 * screen straight from its generated intent builder with the first order's buyer id and only waits
 * for order rows. The second opens the manager from the signed-in main screen, checks its one
 * customer, its shut drop-downs and its layout, then clicks that customer and compares the
 * detail's rows, first income, phone and order count with figures worked out from the server's
 * orders.
 */
package com.hs.yjseller.customermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The customer manager lists the buyers of my shop's orders below its shut drop-downs; a customer's detail shows them and their orders with their income. */
public class CustomersTest extends AppTestBase {

    @Test
    public void aDetailOpenedThroughItsBuilderListsTheCustomersOrders() {
        signIn();
        // The buyer id of the first order the server holds.
        String buyer = server.list("orders").get(0).getAsJsonObject().get("buyer_wid").getAsString();
        // setup() takes the built activity through its lifecycle to resumed, so its views and list
        // exist when read.
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity_.class, CustomerDetailActivity_.intent(RuntimeEnvironment.getApplication()).user_id(buyer).get()).setup().get();
        SwipeMenuListView orderRows = ((PullToRefreshSwipeMenuListView) detail.findViewById(R.id.pull_listview)).getRefreshableView();
        assertTrue(idleUntil(() -> orderRows.getBaseAdapter().getCount() > 0));
    }

    @Test
    public void customersAreMyShopsBuyersAndADetailShowsTheirOrders() {
        Activity main = signIn();
        // Clears earlier starts, so next() returns the manager started below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CustomerManagerActivity_.intent(main).start();
        CustomerManagerActivity manager = (CustomerManagerActivity) next();
        assertTrue(idleUntil(() -> manager.adapter.getCount() == 1));
        ShopUserObject customer = (ShopUserObject) manager.adapter.getItem(0);
        assertEquals("测试掌柜", customer.getNick_name());
        // The first channel's count is compared as the string "1".
        assertEquals("1", manager.channelList.get(0).getCount());
        // the channel and sort drop-downs stay shut, and the list lies below their tab bar
        assertTrue(!manager.channelListview.isShown() && !manager.orderListview.isShown());
        int[] tabs = new int[2];
        int[] list = new int[2];
        manager.slideGuideMenu.getLocationInWindow(tabs);
        manager.listView.getLocationInWindow(list);
        assertTrue(tabs[1] + manager.slideGuideMenu.getHeight() <= list[1]);

        ListView rows = manager.listView.getRefreshableView();
        // Clicks the first row after the headers; the click's position is the header count.
        rows.performItemClick(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), rows.getHeaderViewsCount(), 0);
        CustomerDetailActivity detail = (CustomerDetailActivity) next();
        int orders = 0;
        String firstIncome = null;
        // Counts the orders whose buyer is this customer and keeps the first one's pay balance;
        // once firstIncome is set later matches leave it, e.g. orders (x, 9.90), (y, 3), (x, 5)
        // give 2 and ￥9.90.
        for (JsonElement order : server.list("orders")) {
            boolean theirs = customer.getUser_id().equals(order.getAsJsonObject().get("buyer_wid").getAsString());
            orders += theirs ? 1 : 0;
            firstIncome = firstIncome == null && theirs ? "￥" + order.getAsJsonObject().get("order_buyer_pay_balance").getAsString() : firstIncome;
        }
        // The lambda needs an effectively final copy, since orders changes in the loop.
        int shown = orders;
        SwipeMenuListView orderRows = detail.pullToRefreshListView.getRefreshableView();
        assertTrue(idleUntil(() -> orderRows.getBaseAdapter().getCount() == shown));
        assertTrue(shownTexts(orderRows.getBaseAdapter().getView(0, null, orderRows)).contains(firstIncome));
        assertEquals(customer.getMobile(), detail.userPhone.getText().toString());
        // The order count appears in the detail's text, e.g. 2 for the example above.
        assertTrue(detail.orderTxtView.getText().toString().contains(String.valueOf(orders)));
    }
}
