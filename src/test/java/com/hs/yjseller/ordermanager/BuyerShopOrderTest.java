/*
 * The test writes a conversation for the first stored user straight into the local message store,
 * then opens it from the message tab. From there it goes to the buyer's info screen and on to that
 * buyer's order list. Before the tap, EaseService is registered for binding so the chat screen
 * gets a binder. The expected orders are the server's orders whose buyer_wid is the buyer's wid
 * and whose sell_shop_id is the buyer's shop_id. The list's OrderInfo items must equal the first
 * four of them, in the same order.
 */
package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.SingleChatBuyerDetailInfoActivity;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A chat with a buyer of my shop opens the buyer's info, whose order row lists that buyer's orders in my shop. */
public class BuyerShopOrderTest extends ChatTestBase {

    @Test
    public void aChatsBuyerInfoListsTheBuyersOrdersInMyShop() {
        // The buyer's wid keys both the conversation and the order filter below.
        JsonObject buyer = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        String wid = buyer.get("wid").getAsString();
        // the conversation a buyer's message leaves in the app's message list: a buyer of my shop
        RefreshMessageObject chat = new RefreshMessageObject();
        // For wid "42" this gives user id "im42" and nickname "买家42".
        chat.setUser_id("im" + wid);
        chat.setUser_nickname("买家" + wid);
        chat.setBizTypeId("2");
        chat.setBizId(wid);
        chat.setRelation("-3");
        // row(rows, "6") later finds the conversation by this same type string.
        chat.setType("6");
        chat.setTimestamp(String.valueOf(System.currentTimeMillis()));
        chat.setOnline_wid(wid);
        // The row is stored before the message tab is opened.
        new RefreshMessageOperation().insertOrUpdateNormal(chat);

        ListView rows = messageTab();
        // the chat binds the IM sender service, which Robolectric answers with the service's binder only when given it
        Application app = RuntimeEnvironment.getApplication();
        // The binder is the onBind result of a real EaseService that Robolectric creates.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, EaseService.class),
                new ComponentName(app, EaseService.class), Robolectric.setupService(EaseService.class).onBind(null));
        // The poll ends once a row of type "6" exists, that is, once the index is 0 or more.
        assertTrue(idleUntil(() -> row(rows, "6") >= 0));
        // This drops activities already recorded as started, so the next one picked up comes from
        // this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The row is clicked by its found position, with no view and id 0.
        rows.performItemClick(null, row(rows, "6"), 0);
        Activity conversation = next();
        conversation.findViewById(R.id.userDetailImgView).performClick();
        Activity info = next();
        assertTrue(info instanceof SingleChatBuyerDetailInfoActivity);
        info.findViewById(R.id.single_buyer_detail_account_layout).performClick();
        Activity orders = next();
        assertTrue(orders instanceof BuyerShopOrderActivity);

        List<String> expected = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            // An order counts only when both its buyer and its selling shop match the buyer.
            if (wid.equals(order.get("buyer_wid").getAsString()) && buyer.get("shop_id").getAsString().equals(order.get("sell_shop_id").getAsString())) {
                expected.add(order.get("order_no").getAsString());
            }
        }
        // With 6 matching orders the first 4 are expected; with 2 matching orders, both are.
        List<String> firstPage = expected.subList(0, Math.min(4, expected.size()));
        assertTrue(idleUntil(() -> {
            // The list is looked up again on each poll.
            ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_body_layout).findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Adapter items that are not OrderInfo are skipped.
                if (list.getAdapter().getItem(i) instanceof OrderInfo) {
                    shown.add(((OrderInfo) list.getAdapter().getItem(i)).getOrder_no());
                }
            }
            // List equality checks size and order together, so an extra, missing or reordered
            // order fails the poll.
            return shown.equals(firstPage);
        }));
        assertEquals("买家订单", ((TextView) orders.findViewById(R.id.titlebar_title)).getText().toString());
    }
}
