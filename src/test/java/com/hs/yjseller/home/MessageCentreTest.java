package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.chatting.VCMessageActivity;
import com.hs.yjseller.entities.RefreshMessageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J55: the signed-in Message tab lists the server's notice categories and the chat service's conversations, each with its newest text and unread count, and a row opens its screen (J56: the shop notices, each time shown once). */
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
        Activity notices = next();
        assertTrue(notices instanceof VCMessageActivity);
        // J56: the shop notice's row shows its time once
        ListView list = shownList(notices, R.id.mylistview);
        View notice = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(1, Collections.frequency(visibleTexts(notice), server.find("messages", "id", "96001").get("ctime").getAsString()));
    }

    /** The texts of the text views under view that show: each and all the views around it up to view visible. */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
