package com.hs.yjseller.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** J61, forward: a message long-pressed in a chat is forwarded to another conversation's partner, to whom the chat service sends it. */
public class ForwardTest extends ChatTestBase {

    @Test
    public void longPressedMessageIsForwardedToAnotherChat() {
        ListView rows = messageTab();
        chatService();
        arrive("u70002", "小李", "在吗");
        conversation(rows, "u70002");
        arrive("u70001", "小王", "请问有货吗");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, conversation(rows, "u70001"), 0);
        Activity chat = next();
        ListView messages = (ListView) chat.findViewById(R.id.chatlistview);
        assertTrue(idleUntil(() -> messages.getAdapter().getCount() > messages.getHeaderViewsCount()));
        int first = messages.getHeaderViewsCount();
        messages.getAdapter().getView(first, null, messages).findViewById(R.id.tipText).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity forward = next();
        ListView targets = ((PullToRefreshListView) forward.findViewById(R.id.listView)).getRefreshableView();
        assertEquals("创建新聊天", ((TextView) forward.findViewById(R.id.topbar_rel)).getText().toString());
        assertTrue(idleUntil(() -> targets.getAdapter().getCount() > targets.getHeaderViewsCount() + 1));
        for (int i = targets.getHeaderViewsCount(); i < targets.getAdapter().getCount() - targets.getFooterViewsCount(); i++) {
            if (shownTexts(targets.getAdapter().getView(i, null, targets)).contains("小李")) {
                targets.getAdapter().getView(i, null, targets).performClick();
            }
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("u70002").getAllMessages();
        assertTrue(idleUntil(() -> sent.size() == 2 && sent.get(1).status == EMMessage.Status.SUCCESS));
        assertTrue(((TextMessageBody) sent.get(1).getBody()).getMessage().contains("请问有货吗"));
        assertEquals("u70002", sent.get(1).getTo());
    }
}
