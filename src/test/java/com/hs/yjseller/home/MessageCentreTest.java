package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.chatting.VCMessageActivity;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.subscription.SubscriptionSyncService;
import com.hs.yjseller.view.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The signed-in Message tab lists the server's notice categories and the chat service's conversations, each with its newest text and unread count, and a row opens its screen, its count then off the tab's badge (the shop notices, each time shown once). */
public class MessageCentreTest extends ChatTestBase {

    @Test
    public void messageTabListsTheNoticeCategoriesWithUnreadCounts() {
        // 7 unread: 3 order notices, 2 shop notices and 2 posts
        for (String[] copy : new String[][]{{"messages", "96002", "96004"}, {"messages", "96002", "96005"}, {"messages", "96001", "96006"},
                {"subscriptionPosts", "99101", "99104"}}) {
            JsonObject record = server.find(copy[0], "id", copy[1]).deepCopy();
            record.addProperty("id", copy[2]);
            server.list(copy[0]).add(record);
        }
        Activity main = signIn();
        // the Message tab's badge counts the server's unread notices and the unread posts
        BadgeView badge = messageBadge(main);
        assertTrue(idleUntil(() -> badge.isBadgeViewShow() && "7".equals(badge.getText().toString())));
        ListView rows = messageList(main);
        // the tab's title bar: 消息 centred, 通讯录 and the menu 添加 (its word under its art) whole at 48dp with their words
        View page = rows;
        while (page.findViewById(R.id.top_title) == null) {
            page = (View) page.getParent();
        }
        TextView title = (TextView) page.findViewById(R.id.top_title), contacts = (TextView) page.findViewById(R.id.common_toplayout_right);
        View more = page.findViewById(R.id.moreDropDownView);
        assertTrue(whole(title) && whole(contacts) && whole(more));
        assertEquals(List.of("消息", "通讯录", "添加", "添加"), List.of(title.getText().toString(), contacts.getText().toString(),
                more.getContentDescription().toString(), shownTexts((View) more.getParent()).get(0)));
        int[] frame = at(page, R.id.rootLinLay), centred = at(page, R.id.top_title);
        assertTrue(Math.abs(centred[0] + centred[2] - frame[0] - frame[2]) <= 2);
        // the subscription account's row (its newest post) shows the account's name, once the accounts the shop follows are synced
        // by the service the main screen starts (which the system runs)
        Robolectric.buildService(SubscriptionSyncService.class).create().startCommand(0, 1);
        assertTrue(idleUntil(() -> shownTexts(rows.getAdapter().getView(row(rows, "107"), null, rows)).containsAll(List.of("萌店官方", "春季上新指南"))));
        // reading the order notices (marked read on the server) takes them off the badge
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row(rows, "2"), 0);
        shownList(next(), R.id.mylistview);
        assertTrue(idleUntil(() -> "4".equals(badge.getText().toString())));
        RefreshMessageObject shop = (RefreshMessageObject) rows.getAdapter().getItem(row(rows, "1"));
        assertEquals("店铺公告：春节不打烊", shop.getMessage());
        assertEquals(2, shop.getCountNum());
        RefreshMessageObject college = (RefreshMessageObject) rows.getAdapter().getItem(row(rows, "5"));
        assertEquals(0, college.getCountNum());
        assertTrue(shownTexts(rows.getAdapter().getView(row(rows, "1"), null, rows)).contains("店铺公告：春节不打烊"));

        chatService();
        arrive("u70001", "小王", "请问有货吗");
        RefreshMessageObject chat = (RefreshMessageObject) rows.getAdapter().getItem(conversation(rows, "u70001"));
        assertEquals("小王", chat.getUser_nickname());
        assertEquals("请问有货吗", chat.getMessage());
        assertEquals(1, chat.getCountNum());
        // its row lays the avatar beside the name over the text, with the time and the unread count at the side
        int position = conversation(rows, "u70001");
        assertTrue(idleUntil(() -> rows.getChildAt(position - rows.getFirstVisiblePosition()) != null && "小王".equals(
                ((TextView) rows.getChildAt(position - rows.getFirstVisiblePosition()).findViewById(R.id.textview_nearest_message)).getText().toString())));
        View drawn = rows.getChildAt(position - rows.getFirstVisiblePosition());
        int[] avatar = at(drawn, R.id.view_group_icon), name = at(drawn, R.id.textview_nearest_message), text = at(drawn, R.id.textview_unreaded_message_count1),
                time = at(drawn, R.id.textview_nearest_time), count = at(drawn, R.id.textview_name);
        assertTrue(name[0] >= avatar[2] && text[0] >= avatar[2] && text[1] > name[1]);
        assertTrue(time[0] >= name[2] && count[0] >= text[2] && count[1] > time[1]);
        assertEquals("1", ((TextView) drawn.findViewById(R.id.textview_name)).getText().toString());

        // a finger's tap on the shop notices' row opens them
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AddressTest.touch(shown(rows, row(rows, "1")));
        Activity notices = next();
        assertTrue(notices instanceof VCMessageActivity);
        // The shop notice's row shows its time once
        ListView list = shownList(notices, R.id.mylistview);
        View notice = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(1, Collections.frequency(visibleTexts(notice), server.find("messages", "id", "96001").get("ctime").getAsString()));

        // back on the tab, the chat's row takes the name its account has on the server now
        server.find("imUsers", "imucUid", "u70001").addProperty("nickName", "王老板");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ReflectionHelpers.callInstanceMethod(main, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        assertTrue(idleUntil(() -> shownTexts(rows.getAdapter().getView(conversation(rows, "u70001"), null, rows)).contains("王老板")));

        // the app started again: once the server's total (the 2 posts) has landed, the badge still counts the chat's unread too
        BadgeView started = messageBadge(startTo("VDNewMainActivity"));
        long landed = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > landed);
        assertTrue(started.isBadgeViewShow());
        assertEquals("3", started.getText().toString());
    }

    @Test
    public void aFingersTapOnAChatRowOpensTheChatAndASidewaysSlideShowsItsDelete() {
        ListView rows = messageList(signIn());
        chatService();
        arrive("u70001", "小王", "请问有货吗");
        int position = conversation(rows, "u70001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AddressTest.touch(shown(rows, position));
        assertTrue(next() instanceof SingleChatActivity);
        // a finger sliding the order notices' row to the left shows its 删除 whole in the row, and opens nothing
        // (once the list's refreshes after the chat's arrival have landed: a refresh draws the rows again, closed)
        settled(rows);
        View row = shown(rows, row(rows, "2"));
        slide(row, 8, row.getWidth() * 0.08f);
        assertTrue(idleUntil(() -> deleteShown(row, row)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSlowSlidesDeleteDeletesTheRowAndItsUnreadCountAndATapClosesAnOpenRow() {
        // the order notice is the only unread
        server.find("messages", "id", "96001").addProperty("read", "1");
        server.find("subscriptionPosts", "id", "99101").getAsJsonArray("readBy").add("20001");
        Activity main = signIn();
        BadgeView badge = messageBadge(main);
        ListView rows = messageList(main);
        assertTrue(idleUntil(() -> badge.isBadgeViewShow() && "1".equals(badge.getText().toString())));
        // a slow slide of small moves opens the row's own 删除, whose finger tap deletes the row (badge off) and opens nothing
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View order = shown(rows, row(rows, "2"));
        slide(order, 20, 4);
        assertTrue(idleUntil(() -> deleteShown(order, order)));
        AddressTest.touch(order.findViewById(R.id.item_delete));
        assertTrue(idleUntil(() -> row(rows, "2") < 0 && !badge.isBadgeViewShow()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(idleUntil(() -> closed(rows)));
        // a finger's tap on an open row closes it and opens nothing
        View college = shown(rows, row(rows, "5"));
        slide(college, 20, 4);
        assertTrue(idleUntil(() -> deleteShown(college, college)));
        AddressTest.touch(college);
        assertTrue(idleUntil(() -> closed(college)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // left open while another row's screen shows, it is closed on coming back
        slide(college, 20, 4);
        AddressTest.touch(shown(rows, row(rows, "1")));
        assertTrue(next() instanceof VCMessageActivity);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ReflectionHelpers.callInstanceMethod(main, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        assertTrue(idleUntil(() -> closed(rows)));
    }

    @Test
    public void aSlideBackFromAnOpenRowsDeleteClosesItAndOpensNothing() {
        ListView rows = messageList(signIn());
        View order = shown(rows, row(rows, "2"));
        float dp = order.getResources().getDisplayMetrics().density;
        // opened by a slide from near its right end, a finger pressing its 删除 and sliding right to that end closes it, opening nothing
        slide(order, order.getWidth() - 10 * dp, 20, 4);
        assertTrue(idleUntil(() -> deleteShown(order, order)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        slide(order, order.getWidth() - 66 * dp, 14, -4 * dp);
        assertTrue(idleUntil(() -> closed(order)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A finger pressing the row near its right end, moving left in that many steps of dx pixels, 30ms apart, and lifting. */
    private static void slide(View row, int steps, float dx) {
        slide(row, row.getWidth() * 0.9f, steps, dx);
    }

    /** The same, pressing the row that many pixels from its left. */
    private static void slide(View row, float from, int steps, float dx) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= steps; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + step * 30, action, at[0] + from - step * dx, at[1] + row.getHeight() / 2f, 0);
            row.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Idles until the list's rows have not changed for a second. */
    private static void settled(ListView rows) {
        long[] changed = {System.currentTimeMillis()};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = System.currentTimeMillis();
            }
        };
        rows.getAdapter().registerDataSetObserver(observer);
        idleUntil(() -> System.currentTimeMillis() - changed[0] > 1000);
        rows.getAdapter().unregisterDataSetObserver(observer);
    }

    /** The list's child drawing the row at that position, once it is laid out on the screen. */
    private static View shown(ListView rows, int position) {
        assertTrue(idleUntil(() -> rows.getChildAt(position - rows.getFirstVisiblePosition()) != null));
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    /** Whether a 删除 under view shows whole inside the row's bounds in the window. */
    private static boolean deleteShown(View row, View view) {
        if (view instanceof TextView && "删除".equals(((TextView) view).getText().toString()) && view.isShown() && view.getWidth() > 0) {
            int[] box = new int[2], in = new int[2];
            row.getLocationInWindow(box);
            view.getLocationInWindow(in);
            return in[0] >= box[0] && in[0] + view.getWidth() <= box[0] + row.getWidth();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (deleteShown(row, ((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether no 删除 shows whole in the row once it is drawn again (a row closes as it is drawn). */
    private static boolean closed(View row) {
        row.draw(new Canvas(Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)));
        return !deleteShown(row, row);
    }

    /** The badge of the main screen's 消息 tab. */
    private static BadgeView messageBadge(Activity main) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_tabview);
        int tab = 0;
        while (!shownTexts(bar.getChildAt(tab)).contains("消息")) {
            tab++;
        }
        return (BadgeView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
    }

    @Test
    public void theAddMenuOpensAddFriendWhoseSearchAndScanShowTheirWords() {
        View tab = CreateGroupTest.messageTab(signIn());
        // 添加 drops its menu opaque over the rows, each entry's icon beside its word in a 48dp row
        tab.findViewById(R.id.moreDropDownView).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView entries = (ListView) menu.findViewById(R.id.menu_list);
        assertTrue(idleUntil(() -> menu.getScaleY() == 1 && entries.getChildCount() == entries.getAdapter().getCount()));
        assertEquals(PixelFormat.OPAQUE, menu.getBackground().getOpacity());
        int addFriend = 0;
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            int[] icon = at(entry, R.id.more_menu_icon), name = at(entry, R.id.common_menu_name);
            assertTrue(whole(entry) && name[0] >= icon[2] && name[1] < icon[3] && icon[1] < name[3]);
            addFriend = "添加好友".equals(((TextView) entry.findViewById(R.id.common_menu_name)).getText().toString()) ? i : addFriend;
        }
        entries.performItemClick(entries.getChildAt(addFriend), addFriend, addFriend);
        Activity add = next();
        // 添加好友: 返回 and the title in its bar, the field with 搜索 at its right, and 扫一扫, each 48dp with its word
        assertEquals(List.of("返回", "添加好友"), shownTexts(add.findViewById(R.id.layoutTitleBar)));
        int[] field = at(add.getWindow().getDecorView(), R.id.search_edit), search = at(add.getWindow().getDecorView(), R.id.search_btn);
        assertTrue(search[0] >= field[2] && search[1] < field[3] && field[1] < search[3]);
        for (int id : new int[]{R.id.top_left, R.id.search_btn, R.id.scan_layout}) {
            assertTrue(whole(add.findViewById(id)));
        }
        assertEquals(List.of("搜索", "扫一扫"), List.of(((TextView) add.findViewById(R.id.search_btn)).getText().toString(),
                ((TextView) add.findViewById(R.id.scan_layout)).getText().toString()));
        ((TextView) add.findViewById(R.id.search_edit)).setText("20005");
        add.findViewById(R.id.search_btn).performClick();
        assertTrue(next() instanceof PersonalInfoActivity);
        add.findViewById(R.id.scan_layout).performClick();
        assertTrue(next() instanceof CaptureActivity);
    }

    /** The left, top, right and bottom in the window of the view of that id in the row. */
    private static int[] at(View row, int id) {
        View view = row.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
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
