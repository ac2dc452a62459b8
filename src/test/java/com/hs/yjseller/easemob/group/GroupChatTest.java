package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;

import java.util.List;

/** J59: in a group of mine (from the address book's group list) a text is sent, and the group's settings change on the IM server. */
public class GroupChatTest extends ChatTestBase {

    /** Opens the seed group 店长交流群 (mine) from the address book's group list. */
    static SingleChatActivity groupChat() {
        Activity book = CreateGroupTest.addressBook(CreateGroupTest.messageTab(signIn()));
        chatService();
        book.findViewById(R.id.search_layout_group_chat).performClick();
        Activity list = next();
        ListView groups = ((PullToRefreshListView) list.findViewById(R.id.groupListView)).getRefreshableView();
        assertTrue(idleUntil(() -> groups.getAdapter().getItem(groups.getHeaderViewsCount()) instanceof ChatGroup));
        groups.performItemClick(null, groups.getHeaderViewsCount(), 0);
        return (SingleChatActivity) next();
    }

    /** The group's settings screen, from the chat's detail button, once it shows the group. */
    static ChatGroupDetailActivity details(SingleChatActivity chat) {
        assertTrue(idleUntil(() -> chat.findViewById(R.id.userDetailImgView).getVisibility() == View.VISIBLE));
        chat.findViewById(R.id.userDetailImgView).performClick();
        ChatGroupDetailActivity details = (ChatGroupDetailActivity) next();
        assertTrue(idleUntil(() -> "店长交流群".equals(details.groupNameTxtView.getText().toString())));
        return details;
    }

    /** A row of the settings list (the grid's footer) of the details screen. */
    static View row(ChatGroupDetailActivity details, int id) {
        return details.groupNameTxtView.getRootView().findViewById(id);
    }

    @Test
    public void textIsSentInTheGroupAndItIsRenamed() {
        SingleChatActivity chat = groupChat();
        ((TextView) chat.findViewById(R.id.contentEditTxt)).setText("今晚八点分享");
        chat.findViewById(R.id.sendBtn).performClick();
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("e95001").getAllMessages();
        assertTrue(idleUntil(() -> sent.size() == 1 && sent.get(0).status == EMMessage.Status.SUCCESS));
        assertEquals(EMMessage.ChatType.GroupChat, sent.get(0).getChatType());

        ChatGroupDetailActivity details = details(chat);
        row(details, R.id.group_name_relay).performClick();
        Activity name = next();
        ((TextView) name.findViewById(R.id.et_group_name)).setText("店长交流二群");
        name.findViewById(R.id.right_btn).performClick();
        assertTrue(idleUntil(() -> "店长交流二群".equals(server.find("imGroups", "groupId", "95001").get("groupName").getAsString())));
        assertTrue(idleUntil(name::isFinishing));
    }
}
