package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.chatting.VCMessageActivity;
import com.hs.yjseller.entities.RefreshMessageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J55: the signed-in Message tab lists the server's notice categories and the chat service's conversations, each with its newest text and unread count, and a row opens its screen. */
public class MessageCentreTest extends ChatTestBase {

    @Test
    public void messageTabListsTheNoticeCategoriesWithUnreadCounts() {
        ListView rows = messageTab();
        RefreshMessageObject shop = (RefreshMessageObject) rows.getAdapter().getItem(row(rows, "1"));
        assertEquals("店铺公告：春节不打烊", shop.getMessage());
        assertEquals(1, shop.getCountNum());
        RefreshMessageObject college = (RefreshMessageObject) rows.getAdapter().getItem(row(rows, "5"));
        assertEquals(0, college.getCountNum());
        assertTrue(shownTexts(rows.getAdapter().getView(row(rows, "1"), null, rows)).contains("店铺公告：春节不打烊"));

        chatService();
        arrive("u70001", "小王", "请问有货吗");
        RefreshMessageObject chat = (RefreshMessageObject) rows.getAdapter().getItem(conversation(rows, "u70001"));
        assertEquals("小王", chat.getUser_nickname());
        assertEquals("请问有货吗", chat.getMessage());
        assertEquals(1, chat.getCountNum());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row(rows, "1"), 0);
        assertTrue(next() instanceof VCMessageActivity);
    }
}
