package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
/**
 * An order card: the platform's service has written; its row (type 11) in the Message tab asks the server for the
 * platform's service and opens the chat, whose 发送订单 picks one of my orders and sends its card.
 */
public class ServiceOrderCardTest extends ChatTestBase {

    @Test
    public void orderCardIsSentToThePlatformsService() {
        JsonObject platform = server.list("platformServices").get(0).getAsJsonObject();
        String service = platform.getAsJsonObject("cusService").get("imucId").getAsString();
        ListView rows = messageTab();
        chatService();
        arrive(service, "小萌", "您好，请问有什么可以帮您", "2");
        int row = conversation(rows, platform.getAsJsonObject("supply").get("imucId").getAsString());
        assertEquals("11", ((RefreshMessageObject) rows.getAdapter().getItem(row)).getType());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row, 0);
        Activity screen = next();
        while (screen != null && !(screen instanceof SingleChatActivity)) {
            screen = next();
        }
        SingleChatActivity chat = (SingleChatActivity) screen;
        assertEquals(service, chat.toChatUsername);
        assertEquals("发送订单", chat.imSendGoodsTxtView.getText().toString());
        // opening it keeps the temporary chat with the platform's service on the server, with no failure toast
        assertTrue(idleUntil(() -> server.find("tempChats", "responseImucUid", service) != null));
        assertEquals(EasemobHolder.getInstance().getImucUid(), server.find("tempChats", "responseImucUid", service).get("requestImucUid").getAsString());
        assertFalse(ShadowToast.showedToast("no route /user/tourl"));

        chat.imSendGoodsLinLay.performClick();
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity picker = next();
        ListView orders = shownList(picker, R.id.listview);
        OrderInfo order = (OrderInfo) orders.getAdapter().getItem(orders.getHeaderViewsCount());
        orders.getAdapter().getView(orders.getHeaderViewsCount(), null, orders)
                .findViewById(R.id.listview_item_ordermanager_orderbarcode_reLay).performClick();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertTrue(idleUntil(() -> {
            EaseMessageObject last = (EaseMessageObject) chat.adapter.getItem(chat.adapter.getCount() - 1);
            return "2".equals(last.getIo_type()) && last.getParams().contains("orderNo=" + order.getOrder_no()) && "2".equals(last.getStatus());
        }));
        assertTrue(shownTexts(chat.adapter.getView(chat.adapter.getCount() - 1, null, chat.chatlistview)).contains(order.getOrder_no()));
        // a chat newly opened from the list waits in the platform's app queue: the card is kept there for its service
        JsonObject queued = server.list("queuedMessages").get(0).getAsJsonObject();
        assertEquals("-1_APP", queued.get("lineQueueId").getAsString());
        assertTrue(queued.get("msg").getAsString().contains("orderNo=" + order.getOrder_no()));
    }
}
