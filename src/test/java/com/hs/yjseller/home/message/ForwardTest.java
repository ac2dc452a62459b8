/*
 * One long Robolectric test of forwarding in chat, run in the order it needs. The address book is
 * synced first, and 小李's conversation is created before 小王's, so forward targets exist. The first
 * message of 小王's chat is forwarded twice: to 小李 from the conversation list, then to the contact
 * 王五 through the contact picker, whose result is handed back by hand. Both forwards are checked in
 * the chat service's conversations. A search of 小王's history must then find only its own message.
 */
package com.hs.yjseller.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Forward: a message long-pressed in a chat is forwarded to another conversation's partner, to whom the chat service sends it. */
public class ForwardTest extends ChatTestBase {

    @Test
    public void longPressedMessageIsForwardedToAnotherChat() {
        ListView rows = messageTab();
        chatService();
        // the address book syncs my contacts, which 创建新聊天 lists
        CreateGroupTest.addressBook(CreateGroupTest.messageTab((Activity) rows.getContext())).finish();
        arrive("u70002", "小李", "在吗");
        // Waiting for u70002's conversation row ensures 小李 is listed as a forward target before
        // the second message arrives.
        conversation(rows, "u70002");
        arrive("u70001", "小王", "请问有货吗");
        // Clearing here leaves only the chat started by the row click for next() to pick up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, conversation(rows, "u70001"), 0);
        Activity chat = next();
        ListView messages = (ListView) chat.findViewById(R.id.chatlistview);
        // Waits until at least one message row exists past the list headers.
        assertTrue(idleUntil(() -> messages.getAdapter().getCount() > messages.getHeaderViewsCount()));
        int first = messages.getHeaderViewsCount();
        messages.getAdapter().getView(first, null, messages).findViewById(R.id.tipText).performLongClick();
        // The second item (index 1) of the long-press menu opens the forward screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity forward = next();
        ListView targets = ((PullToRefreshListView) forward.findViewById(R.id.listView)).getRefreshableView();
        assertEquals("创建新聊天", ((TextView) forward.findViewById(R.id.topbar_rel)).getText().toString());
        // The count must exceed headers plus one, so at least two rows exist. With one header,
        // that means three or more.
        assertTrue(idleUntil(() -> targets.getAdapter().getCount() > targets.getHeaderViewsCount() + 1));
        // Footer rows are excluded, and every row whose shown texts include 小李 is clicked.
        for (int i = targets.getHeaderViewsCount(); i < targets.getAdapter().getCount() - targets.getFooterViewsCount(); i++) {
            if (shownTexts(targets.getAdapter().getView(i, null, targets)).contains("小李")) {
                targets.getAdapter().getView(i, null, targets).performClick();
            }
        }
        // The send is confirmed through the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("u70002").getAllMessages();
        // 小李's chat holds his own "在吗" plus the forwarded copy at index 1, which must reach
        // SUCCESS.
        assertTrue(idleUntil(() -> sent.size() == 2 && sent.get(1).status == EMMessage.Status.SUCCESS));
        assertTrue(((TextMessageBody) sent.get(1).getBody()).getMessage().contains("请问有货吗"));
        assertEquals("u70002", sent.get(1).getTo());

        // forwarded again, to an address-book contact picked under 创建新聊天
        messages.getAdapter().getView(first, null, messages).findViewById(R.id.tipText).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity again = next();
        // Cleared after reaching the forward screen, so the picker is the next activity started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        again.findViewById(R.id.topbar_rel).performClick();
        // Peeking keeps the request intent for receiveResult later without consuming it, so next()
        // still returns the picker.
        Intent pick = shadowOf(again).peekNextStartedActivityForResult().intent;
        Activity picker = next();
        ListView contacts = (ListView) picker.findViewById(R.id.main_listview);
        assertTrue(idleUntil(() -> contacts.getAdapter().getCount() > contacts.getHeaderViewsCount()));
        for (int i = contacts.getHeaderViewsCount(); i < contacts.getAdapter().getCount(); i++) {
            // The contact is matched by the adapter item's name, not by the row's shown text.
            if ("王五".equals(((ContactsObjectV3) contacts.getAdapter().getItem(i)).getName())) {
                contacts.getAdapter().getView(i, null, contacts).performClick();
            }
        }
        picker.findViewById(R.id.topRight).performClick();
        // Robolectric does not return results between activities on its own, so the picker's code
        // and intent are delivered to the forward screen by hand.
        shadowOf(again).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The picked contact's conversation is im10004 and must hold exactly the one forwarded
        // message.
        List<EMMessage> toContact = EMChatManager.getInstance().getConversation("im10004").getAllMessages();
        assertTrue(idleUntil(() -> toContact.size() == 1 && toContact.get(0).status == EMMessage.Status.SUCCESS));

        // 查找聊天记录 in the first chat finds its own message once, not the copies forwarded to the other chats
        chat.findViewById(R.id.userDetailImgView).performClick();
        TextView search = (TextView) next().findViewById(R.id.single_buyer_detail_czlt_layout);
        assertEquals("查找聊天记录", search.getText().toString());
        search.performClick();
        Activity history = next();
        assertEquals("取消", ((TextView) history.findViewById(R.id.cancel)).getText().toString());
        ((TextView) history.findViewById(R.id.et_search)).setText("请问");
        ListView found = (ListView) history.findViewById(R.id.lv_result);
        assertTrue(idleUntil(() -> found.getAdapter().getCount() > found.getHeaderViewsCount()));
        // Exactly one result row: with zero headers the count is 1, although "请问" was also
        // forwarded into two other chats.
        assertEquals(found.getHeaderViewsCount() + 1, found.getAdapter().getCount());
        ((TextView) history.findViewById(R.id.et_search)).setText("没有的话");
        TextView none = (TextView) history.findViewById(R.id.tv_empty);
        // The empty view must be visible and laid out, not only present.
        assertTrue(idleUntil(() -> none.isShown() && none.getHeight() > 0));
        assertEquals("没有找到相关结果", none.getText().toString());
    }
}
