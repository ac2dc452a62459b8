/*
 * Drives the app under Robolectric through cancelling an unpaid order, once from its detail screen
 * and once from its row in the order list, and checks both the server's stored order and the
 * screen. Each test signs in, opens the My tab's order cell and waits until the list has a data
 * row before reading the first one. The order's JsonObject is kept from the server's state and
 * read again after the clicks, so the asserts see the server's later changes to that same object.
 */
package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Cancelling an unpaid order from its detail, with a reason, closes it on the server and the detail shows it closed. */
public class OrderCancelTest extends AppTestBase {

    @Test
    public void cancelClosesTheUnpaidOrder() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        // Empties Robolectric's queue of started activities, so only those the cell's click starts
        // remain to be read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_my_widget_todo_my).performClick();
        // The first activity the click starts is skipped; the second is taken as the order list.
        next();
        Activity list = next();
        // A one-slot array lets the lambda below store the list view, since a lambda can only
        // capture effectively final locals.
        ListView[] rows = new ListView[1];
        // Waits for at least one data row: with one header and one footer the count must reach 3.
        assertTrue(idleUntil(() -> (rows[0] = ((PullToRefreshListView) list.findViewById(R.id.fragment_holder)
                .findViewById(R.id.pull_refresh_list_view)).getRefreshableView()).getAdapter().getCount() > rows[0].getHeaderViewsCount() + rows[0].getFooterViewsCount()));
        int first = rows[0].getHeaderViewsCount();
        String number = ((OrderInfo) rows[0].getAdapter().getItem(first)).getOrder_no();
        JsonObject order = null;
        // Keeps the last order whose number matches; with no match order stays null and the next
        // line fails.
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            order = number.equals(element.getAsJsonObject().get("order_no").getAsString()) ? element.getAsJsonObject() : order;
        }
        assertEquals("0", order.get("order_pay_status").getAsString());
        // A null convertView makes the adapter build a fresh row to click.
        rows[0].getAdapter().getView(first, null, rows[0]).findViewById(R.id.productLinLay).performClick();
        BuyerOrderInfoDetailActivity detail = (BuyerOrderInfoDetailActivity) next();
        TextView status = detail.orderStatusTxtView;
        assertTrue(idleUntil(() -> "等待您付款".equals(status.getText().toString())));

        ViewGroup buttons = (ViewGroup) detail.bottomBtnLinLay.getChildAt(0);
        TextView cancel = (TextView) buttons.getChildAt(0);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // An effectively final copy, because order was reassigned in the loop and the lambda
        // cannot capture it.
        JsonObject cancelled = order;
        assertTrue(idleUntil(() -> "2".equals(cancelled.get("order_status").getAsString()) && "交易关闭".equals(status.getText().toString())));
    }

    /** Cancelled from its list row, the order's row shows it closed at once. */
    @Test
    public void cancelFromTheListShowsTheRowClosed() {
        ListView rows = PayTest.orderRows(signIn(), R.id.ll_my_widget_todo_my);
        int first = rows.getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        PayTest.tap(rows.getAdapter().getView(first, null, rows), "取消订单");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // the server has it closed before its reply reaches the row
        assertTrue(idleUntil(() -> shownTexts(rows.getAdapter().getView(first, null, rows)).contains("交易关闭")));
        assertEquals("2", order.get("order_status").getAsString());
        assertFalse(shownTexts(rows.getAdapter().getView(first, null, rows)).contains("取消订单"));
    }
}
