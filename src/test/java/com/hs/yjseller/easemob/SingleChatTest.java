package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.icenter.settings.CyySettingActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J57: a buyer's message arrives as a conversation of the Message tab; its chat shows it, and a text sent there goes out
 * through the chat service and shows; (J62) the chat offers the quick replies.
 */
public class SingleChatTest extends ChatTestBase {

    @Test
    public void arrivedMessageShowsAndATextIsSent() {
        SingleChatActivity chat = ChatMediaTest.chatWithBuyer();
        assertEquals("请问有货吗", ((EaseMessageObject) chat.adapter.getItem(0)).getTxt());

        chat.contentEditTxt.setText("有的，今天发货");
        chat.sendBtn.performClick();
        assertTrue(idleUntil(() -> chat.adapter.getCount() == 2 && "2".equals(((EaseMessageObject) chat.adapter.getItem(1)).getStatus())));
        assertEquals("有的，今天发货", ((EaseMessageObject) chat.adapter.getItem(1)).getTxt());
        assertEquals("", chat.contentEditTxt.getText().toString());
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("u70001").getAllMessages();
        assertEquals(EMMessage.Status.SUCCESS, sent.get(sent.size() - 1).status);
        assertEquals("u70001", sent.get(sent.size() - 1).getTo());
        assertTrue(idleUntil(() -> drawn(chat, R.id.tipText).equals(Arrays.asList("请问有货吗", "有的，今天发货"))));

        // J62: the chat offers the server's quick replies; a tapped one is sent
        chat.findViewById(R.id.im_choose_more_layout_cyy).performClick();
        assertTrue(idleUntil(() -> chat.cyyAdapter.getCount() == 2));
        String reply = server.list("quickReplies").get(0).getAsJsonObject().get("content").getAsString();
        chat.cyy_layout_list_view.performItemClick(null, 0, 0);
        assertTrue(idleUntil(() -> chat.adapter.getCount() == 3 && "2".equals(((EaseMessageObject) chat.adapter.getItem(2)).getStatus())));
        assertEquals(reply, ((EaseMessageObject) chat.adapter.getItem(2)).getTxt());

        // the quick replies' footer shows its word and opens their settings
        View footer = chat.cyy_layout_list_view.getAdapter().getView(chat.cyy_layout_list_view.getAdapter().getCount() - 1, null, chat.cyy_layout_list_view);
        assertEquals(List.of("常用语设置"), shownTexts(footer));
        footer.performClick();
        assertTrue(next() instanceof CyySettingActivity);
    }

    /** The texts of the views of that id that the chat's list draws on the screen (its rows laid out, the view shown in them). */
    static List<String> drawn(SingleChatActivity chat, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < chat.chatlistview.getChildCount(); i++) {
            View view = chat.chatlistview.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && view.getHeight() > 0) {
                texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
            }
        }
        return texts;
    }
}
