/*
 * Drives one consult flow end to end against the test base's fake server. It signs in, starts the
 * chat service, opens the detail of the first goods, taps its service button, and follows started
 * activities until the chat opens. It then checks three things: the chat targets the accounts of
 * the first shopServices entry, the server recorded a temporary chat, and the offered goods card,
 * once sent, reaches the chat SDK's conversation. Each asynchronous result is awaited with
 * idleUntil before the next action.
 */
package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.holders.EasemobHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The service button of a supplier's goods detail gets the shop's customer service account from the server and opens the
 * chat with it; there the goods card it offers is sent.
 */
public class ConsultTest extends ChatTestBase {

    @Test
    public void goodsServiceButtonOpensTheChatWithTheShopsService() {
        Activity main = signIn();
        chatService();
        // Expected ids and titles come from these first fixture entries rather than literals, so
        // changing the fixtures keeps the test consistent.
        JsonObject goods = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        JsonObject service = server.list("shopServices").get(0).getAsJsonObject();
        // Clears the started-activity queue so next() returns only activities started from here
        // on, not those left by sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsDetailActivity.startActivityWpGoods(main, goods.get("shop_id").getAsString(), goods.get("goods_id").getAsString(), null, "0");
        Activity detail = next();
        TextView title = (TextView) detail.findViewById(R.id.tv_goods_title);
        // A filled title shows the goods detail has loaded before its service button is tapped.
        assertTrue(idleUntil(() -> title.getText().length() > 0));
        detail.findViewById(R.id.tv_customer).performClick();
        Activity screen = next();
        // The tap may start other activities first; they are skipped. If no chat ever starts,
        // screen ends null and the assertions below fail on it.
        while (screen != null && !(screen instanceof SingleChatActivity)) {
            screen = next();
        }
        SingleChatActivity chat = (SingleChatActivity) screen;
        assertEquals(service.getAsJsonObject("cusService").get("imucId").getAsString(), chat.toChatUsername);
        assertEquals(service.getAsJsonObject("supply").get("imucId").getAsString(), chat.supplyImucid);
        // the consult keeps its temporary chat with the service account on the server, with no failure toast
        assertTrue(idleUntil(() -> server.find("tempChats", "responseImucUid", chat.toChatUsername) != null));
        // Repeated lookup: idleUntil only reports success, so the record is fetched again to read
        // its fields.
        JsonObject temp = server.find("tempChats", "responseImucUid", chat.toChatUsername);
        assertEquals(EasemobHolder.getInstance().getImucUid(), temp.get("requestImucUid").getAsString());
        assertEquals("2", temp.get("relationType").getAsString());
        assertFalse(ShadowToast.showedToast("no route /user/tourl"));

        // A goods card: the chat offers the consulted goods; its send button sends the card to the service account
        assertTrue(idleUntil(() -> chat.adapter.getCount() > 0));
        // Exactly one drawn row may carry the action button, the offered card's.
        assertTrue(idleUntil(() -> SingleChatTest.drawn(chat, R.id.btn_action).size() == 1));
        assertTrue(!chat.imUnReadMsgTipTxtView.isShown());
        EaseMessageObject offered = (EaseMessageObject) chat.adapter.getItem(chat.adapter.getCount() - 1);
        assertEquals("3", offered.getIo_type());
        assertEquals(goods.get("title").getAsString(), offered.getLink_title());
        // getView with a null convertView builds a fresh row for the last item, and its button is
        // clicked there.
        chat.adapter.getView(chat.adapter.getCount() - 1, null, chat.chatlistview).findViewById(R.id.btn_action).performClick();
        // The wait ends once the last row is the sent card with all three fields at the asserted
        // values, so the offered card is no longer last.
        assertTrue(idleUntil(() -> {
            EaseMessageObject last = (EaseMessageObject) chat.adapter.getItem(chat.adapter.getCount() - 1);
            return "2".equals(last.getIo_type()) && "14".equals(last.getType()) && "2".equals(last.getStatus());
        }));
        assertTrue(idleUntil(() -> SingleChatTest.drawn(chat, R.id.txt_description).contains(goods.get("title").getAsString())
                && SingleChatTest.drawn(chat, R.id.bottomBar).size() == 1));
        // The SDK keys the conversation by the service account's id; its newest message must carry
        // the goods title.
        List<EMMessage> sent = EMChatManager.getInstance().getConversation(chat.toChatUsername).getAllMessages();
        assertTrue(((TextMessageBody) sent.get(sent.size() - 1).getBody()).getMessage().contains(goods.get("title").getAsString()));
    }
}
