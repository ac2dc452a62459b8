/*
 * Drives the message tab under Robolectric against the test server: the helpers find the tab's
 * view, open the address book and tap "+" menu entries, and the tests chain them to pick contacts,
 * then check both the server's stored groups and the chat screen that opens. groupPicker opens and
 * closes the address book before the picker, so its contacts are synced first, and both it and
 * addressBook wait for exactly three contact rows after the headers. addressBookListsMyGroups also
 * checks the group list's layout by comparing window positions of laid-out views.
 */
package com.hs.yjseller.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.home.MessageFragment;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The message tab's "+" menu starts a group chat of the contacts picked, which the IM server keeps. */
public class CreateGroupTest extends ChatTestBase {

    /** Taps the entry of that title in the menu of a "+" button. */
    public static void tapMenu(View button, String title) {
        // The click shows the popup, so the latest popup window read next is the menu this button
        // opened.
        button.performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        // Rows are built with getView rather than taken from the list's children, so entries not
        // yet laid out still match; every entry with that title is clicked, not just the first.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (title.equals(((TextView) row.findViewById(R.id.common_menu_name)).getText().toString())) {
                menu.performItemClick(row, i, i);
            }
        }
    }

    /** The message tab's view on the main screen. */
    public static View messageTab(Activity main) {
        // Switching to Message first makes its MessageFragment one of the fragments searched; the
        // first one found gives the view.
        tapTab(main, "tabContain", "Message");
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageFragment) {
                return page.getView();
            }
        }
        // Reached only when no fragment is a MessageFragment, which fails the calling test.
        throw new AssertionError("no message tab");
    }

    /** Opens the address book from the message tab's contacts button once its contacts (synced on opening) show. */
    public static Activity addressBook(View messageTab) {
        // Clears earlier starts, so the address book this click opens is the activity next() gets.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        messageTab.findViewById(R.id.common_toplayout_right).performClick();
        Activity book = next();
        ListView rows = (ListView) book.findViewById(R.id.main_listview);
        // Exactly the headers plus three contacts, e.g. 2 headers means 5 items; a timeout makes
        // idleUntil false and the assert fails.
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 3));
        return book;
    }

    /** Signed in, from the message tab's "+" menu: 发起群聊 opens the contact picker, shown once its three contacts are listed. */
    private static Activity groupPicker() {
        View tab = messageTab(signIn());
        chatService();
        // The address book is opened only for its sync and closed at once.
        addressBook(tab).finish();
        tapMenu(tab.findViewById(R.id.moreDropDownView), "发起群聊");
        Activity picker = next();
        ListView contacts = (ListView) picker.findViewById(R.id.main_listview);
        assertTrue(idleUntil(() -> contacts.getAdapter().getCount() == contacts.getHeaderViewsCount() + 3));
        return picker;
    }

    @Test
    public void pickedContactsMakeAGroupChat() {
        Activity picker = groupPicker();
        ListView contacts = (ListView) picker.findViewById(R.id.main_listview);
        // Waits until a contact row, not just a header, is inside the visible range before ticking
        // contacts.
        assertTrue(idleUntil(() -> contacts.getLastVisiblePosition() >= contacts.getHeaderViewsCount()));
        assertTrue(!picker.findViewById(R.id.contacts_no_data_txt).isShown());
        // Starting after the headers keeps getItem to contact entries, so the cast holds; 李四 and
        // 王五 are ticked by clicking freshly built row views.
        for (int i = contacts.getHeaderViewsCount(); i < contacts.getAdapter().getCount(); i++) {
            String name = ((ContactsObjectV3) contacts.getAdapter().getItem(i)).getName();
            if ("李四".equals(name) || "王五".equals(name)) {
                contacts.getAdapter().getView(i, null, contacts).performClick();
            }
        }
        // topRight confirms the pick; the first activity started after it is skipped and the
        // second is taken as the chat.
        picker.findViewById(R.id.topRight).performClick();
        next();
        SingleChatActivity chat = (SingleChatActivity) next();

        // The newest entry of the server's imGroups is taken as the group just made.
        JsonArray groups = server.list("imGroups");
        JsonObject group = groups.get(groups.size() - 1).getAsJsonObject();
        JsonArray members = group.getAsJsonArray("members");
        // Three members: u10001 and the IM ids of the two picked contacts.
        assertEquals(3, members.size());
        assertTrue(members.contains(new JsonPrimitive("u10001")) && members.contains(new JsonPrimitive("im10003")) && members.contains(new JsonPrimitive("im10004")));
        // The name joins the two names with 、 in either order, since the test does not fix which
        // comes first.
        assertTrue(group.get("groupName").getAsString().matches("李四、王五|王五、李四"));
        assertTrue(shownTexts(chat.getWindow().getDecorView()).contains(group.get("groupName").getAsString()));
    }

    @Test
    public void oneContactPickedOpensTheChatWithThem() {
        Activity picker = groupPicker();
        ListView contacts = (ListView) picker.findViewById(R.id.main_listview);
        for (int i = contacts.getHeaderViewsCount(); i < contacts.getAdapter().getCount(); i++) {
            if ("王五".equals(((ContactsObjectV3) contacts.getAdapter().getItem(i)).getName())) {
                contacts.getAdapter().getView(i, null, contacts).performClick();
            }
        }
        picker.findViewById(R.id.topRight).performClick();
        next();
        SingleChatActivity chat = (SingleChatActivity) next();
        // With one contact picked the same confirm opens the chat with that contact's IM id,
        // im10004, instead of a group.
        assertEquals("im10004", chat.getIntent().getStringExtra("userId"));
        assertTrue(shownTexts(chat.getWindow().getDecorView()).contains("王五"));
    }

    @Test
    public void addressBookListsMyGroups() {
        Activity book = addressBook(messageTab(signIn()));
        book.findViewById(R.id.search_layout_group_chat).performClick();
        Activity list = next();
        // The pull-to-refresh view wraps the list; the inner ListView holds the rows.
        ListView groups = ((PullToRefreshListView) list.findViewById(R.id.groupListView)).getRefreshableView();
        // Headers plus footers plus one, e.g. 1 header and 1 footer gives 3: exactly one group.
        assertTrue(idleUntil(() -> groups.getAdapter().getCount() == groups.getHeaderViewsCount() + groups.getFooterViewsCount() + 1));
        List<String> shown = shownTexts(groups.getAdapter().getView(groups.getHeaderViewsCount(), null, groups));
        assertTrue(shown.toString(), shown.contains("店长交流群"));
        // the title bar (返回, 群聊) stands above the list, which draws the group's row
        assertTrue(idleUntil(() -> groups.getChildCount() > groups.getHeaderViewsCount() && groups.getChildAt(groups.getHeaderViewsCount()).getHeight() > 0));
        View title = list.findViewById(R.id.titleTxtView);
        assertTrue(whole(title) && shownTexts((View) title.getParent()).containsAll(List.of("返回", "群聊")));
        int[] at = new int[2], rows = new int[2];
        title.getLocationInWindow(at);
        groups.getLocationInWindow(rows);
        // Index 1 is the y coordinate: the title's bottom must not pass the list's top.
        assertTrue(at[1] + title.getHeight() <= rows[1]);
        // the group's row: its icon, then its name and count level with it, left to right
        View row = groups.getChildAt(groups.getHeaderViewsCount());
        // The row is taken from laid-out children, so its views have window positions, unlike a
        // getView copy.
        View icon = row.findViewById(R.id.iv_avatar), name = row.findViewById(R.id.tv_name), count = row.findViewById(R.id.tv_count);
        int[] i = new int[2], n = new int[2], c = new int[2];
        icon.getLocationInWindow(i);
        name.getLocationInWindow(n);
        count.getLocationInWindow(c);
        // Index 0 is x: icon, name and count must not overlap left to right, name and count must
        // start above the icon's bottom, and the count reads (3).
        assertTrue(icon.getHeight() > 0 && i[0] + icon.getWidth() <= n[0] && n[0] + name.getWidth() <= c[0]
                && n[1] < i[1] + icon.getHeight() && c[1] < i[1] + icon.getHeight() && "(3)".equals(((TextView) count).getText().toString()));
    }

}
