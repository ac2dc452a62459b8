package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.AddressBookTest;
import com.hs.yjseller.easemob.IMContactActivity;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.share_sdk.qrcode.ScanTest;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** From the address book's "new friends", a search by phone finds the shop, and its add button sends a friend request the server keeps; accepting a request makes a friend; the phone's contacts and Weibo friends list those who have a shop; a person's QR code scanned opens their profile. */
public class FriendRequestTest extends AppTestBase {

    @Test
    public void searchByPhoneSendsAFriendRequest() {
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        add.findViewById(R.id.search_layout).performClick();
        FriendSearchActivity search = (FriendSearchActivity) next();
        // the search field and 取消 (搜索 once there is text) stand in the title bar, at 48dp
        assertTrue(whole(search.searchEditTxt) && whole(search.searchCancelBtn));
        assertEquals("取消", search.searchCancelBtn.getText().toString());
        search.searchEditTxt.setText("13800000005");
        assertEquals("搜索", search.searchCancelBtn.getText().toString());
        search.searchEditTxt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView rows = search.listView.getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()));
        assertTrue(idleUntil(() -> rows.getChildAt(rows.getHeaderViewsCount()).getHeight() > 0));
        // the result's row: 添加 at the right of the name, 48dp with its word
        assertTrue(actionBeside(rows.getChildAt(rows.getHeaderViewsCount()), R.id.nameTxtView, R.id.inviteBtn));
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.inviteBtn).performClick();
        Activity apply = next();
        // 返回 and 好友申请 in the title bar, 发送 (tv_commit) at its right, whole at 48dp with its word
        assertTrue(whole(apply.findViewById(R.id.tv_commit)) && shownTexts(apply.findViewById(R.id.layoutTitleBar)).equals(List.of("返回", "好友申请", "发送")));
        AddressTest.touch(apply.findViewById(R.id.tv_commit));
        assertTrue(idleUntil(apply::isFinishing));
        JsonObject request = server.list("friendRequests").get(server.list("friendRequests").size() - 1).getAsJsonObject();
        assertEquals("10005", request.get("wid").getAsString());
        assertEquals("20001", request.get("shopId").getAsString());
    }

    @Test
    public void acceptingANewFriendRequestMakesAFriend() {
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        ListView rows = ((PullToRefreshListView) add.findViewById(R.id.listview)).getRefreshableView();
        int first = rows.getHeaderViewsCount();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > first + rows.getFooterViewsCount()));
        // the title bar stands on top with 返回 and the title, the header's taps and the request's row under it
        TextView back = (TextView) add.findViewById(R.id.common_toplayout_left);
        assertTrue(whole(back) && whole(add.findViewById(R.id.add_from_phone)) && whole(add.findViewById(R.id.add_from_social)));
        assertEquals("返回", back.getText().toString());
        assertTrue(idleUntil(() -> rows.getChildCount() > first && rows.getChildAt(first).getHeight() > 0));
        // the request's row: 接受 at the right of the name, 48dp with its word
        assertTrue(actionBeside(rows.getChildAt(first), R.id.item_tv_nickname, R.id.item_ll_operate));
        View row = rows.getAdapter().getView(first, null, rows);
        assertEquals("小王", ((TextView) row.findViewById(R.id.item_tv_nickname)).getText().toString());
        row.findViewById(R.id.item_ll_operate).performClick();
        assertTrue(idleUntil(() -> "已同意".equals(((TextView) rows.getAdapter().getView(first, null, rows).findViewById(R.id.item_tv_status)).getText().toString())));
        assertEquals("1", server.list("friendRequests").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(server.state.getAsJsonObject("contacts").getAsJsonArray("20001").toString().contains("\"u70001\""));
    }

    @Test
    public void approvingAMasterRequestMakesMeTheirMaster() {
        // 小赵's shop asks to take mine as its master: a row of type 1
        JsonObject ask = com.google.gson.JsonParser.parseString("{\"imucId\":\"im10005\",\"wid\":\"10001\",\"shopId\":\"20005\",\"nickName\":\"小赵\",\"type\":1,"
                + "\"master\":true,\"attrs\":\"{}\",\"attrApplyId\":\"A1\",\"status\":\"0\",\"applyMgs\":[\"拜师\"]}").getAsJsonObject();
        server.list("friendRequests").add(ask);
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        ListView rows = ((PullToRefreshListView) add.findViewById(R.id.listview)).getRefreshableView();
        int row = rows.getHeaderViewsCount() + 1;
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > row + rows.getFooterViewsCount()));
        View shown = rows.getAdapter().getView(row, null, rows);
        assertEquals("小赵", ((TextView) shown.findViewById(R.id.item_tv_nickname)).getText().toString());
        shown.findViewById(R.id.item_ll_operate).performClick();
        assertTrue(idleUntil(() -> "1".equals(ask.get("status").getAsString())));
        assertEquals("20001", server.find("shops", "shop_id", "20005").get("master_shop_id").getAsString());
        // the row reads 已同意
        assertTrue(idleUntil(() -> "已同意".equals(((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.item_tv_status)).getText().toString())));
    }

    @Test
    public void aPullDownAfterAnEmptyListShowsANewRequest() {
        JsonObject request = server.list("friendRequests").remove(0).getAsJsonObject();
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        assertTrue(idleUntil(() -> add.findViewById(R.id.empty_view).isShown()));
        // 小王 asks now: a finger drawn down the empty list lists his request
        server.list("friendRequests").add(request);
        PullToRefreshListView list = (PullToRefreshListView) add.findViewById(R.id.listview);
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, action, list.getWidth() / 2f, 10 + (list.getHeight() - 10) * i / 10f, 0));
        }
        ListView rows = list.getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()));
        assertEquals("小王", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.item_tv_nickname)).getText().toString());
    }

    @Test
    public void phoneContactsListThoseWhoHaveAShop() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        add.findViewById(R.id.add_from_phone).performClick();
        Activity phone = next();
        assertListUnderTitle(phone);
        // each contact's row: 添加/邀请 at the right of the name, 48dp with its word
        ListView contacts = ((PullToRefreshListView) phone.findViewById(R.id.list_contact)).getRefreshableView();
        assertTrue(actionBeside(contacts.getChildAt(contacts.getHeaderViewsCount() + 1), R.id.contact_name, R.id.btn_contact_status));
        assertTrue(actionBeside(contacts.getChildAt(contacts.getHeaderViewsCount() + 3), R.id.contact_name, R.id.btn_contact_status));
        assertEquals(Arrays.asList("添加Ta们为好友", "赵老板", "昵称：小赵", "添加", "邀请Ta们加入萌店", "张三", "", "邀请"),
                shownRows(((PullToRefreshListView) phone.findViewById(R.id.list_contact)).getRefreshableView()));
        // the sync service uploaded the address book on sign-in: the server keeps it as the user's phone contacts
        assertTrue(idleUntil(() -> "[{\"name\":\"赵老板\",\"phone\":\"138 0000 0005\"},{\"name\":\"张三\",\"phone\":\"139-0000-0009\"}]"
                .equals(String.valueOf(server.find("users", "wid", "10001").get("phoneContacts")))));
    }

    @Test
    public void weiboFriendsListThoseWhoHaveAShop() {
        System.setProperty("sharesdk.SinaWeibo.userId", "9009009");
        System.setProperty("sharesdk.SinaWeibo.friends", "5005005:赵掌柜微博,7007007:路人甲");
        try {
            Activity book = AddressBookTest.openAddressBook();
            book.findViewById(R.id.search_title_layout).performClick();
            next().findViewById(R.id.add_from_social).performClick();
            Activity social = next();
            // the five rows stand under the title bar, each 48dp with its word
            for (int id : new int[]{R.id.layout_weixin, R.id.layout_weixin_friend, R.id.layout_qq, R.id.layout_qq_friend, R.id.layout_sina}) {
                assertTrue(whole(social.findViewById(id)) && !shownTexts(social.findViewById(id)).get(0).isEmpty());
            }
            assertEquals(List.of("新浪微博"), shownTexts(social.findViewById(R.id.layout_sina)));
            assertTrue(idleUntil(() -> {
                social.findViewById(R.id.layout_sina).performClick(); // taps count once the invitation link has come
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }));
            Activity weibo = next();
            assertTrue(weibo instanceof IMContactActivity);
            assertEquals(Arrays.asList("添加Ta们为好友", "赵掌柜微博", "昵称：小赵", "添加", "邀请Ta们加入萌店", "路人甲", "", "邀请"),
                    shownRows(((PullToRefreshListView) weibo.findViewById(R.id.list_contact)).getRefreshableView()));
        } finally {
            System.clearProperty("sharesdk.SinaWeibo.userId");
            System.clearProperty("sharesdk.SinaWeibo.friends");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAPersonsQrCodeOpensTheirProfile() throws Exception {
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        ScanTest.scanFromMenu(add.findViewById(R.id.more_drop_down_view), server.url() + "/user/card?ivid=20005&channel=qrcode");
        Activity profile = next();
        assertTrue(profile instanceof PersonalInfoActivity);
        TextView name = (TextView) profile.findViewById(R.id.nickname_txt);
        assertTrue(idleUntil(() -> "小赵".equals(name.getText().toString())));
        assertEquals("20005", ((TextView) profile.findViewById(R.id.shop_txt)).getText().toString());
        assertTrue(profile.findViewById(R.id.add_friend_btn).isShown()); // 小赵 is not yet a friend: his card offers 添加好友
    }

    /** The contact list's title (with 返回 in its bar) stands above its search row, which stands above the rows the list draws. */
    private static void assertListUnderTitle(Activity contacts) {
        ListView rows = ((PullToRefreshListView) contacts.findViewById(R.id.list_contact)).getRefreshableView();
        assertTrue(idleUntil(() -> rows.getChildCount() > rows.getHeaderViewsCount() && rows.getChildAt(rows.getHeaderViewsCount()).getHeight() > 0));
        View title = contacts.findViewById(R.id.tv_title), search = contacts.findViewById(R.id.relay_im);
        assertTrue(whole(title) && whole(search) && shownTexts((View) title.getParent()).contains("返回"));
        int[] at = new int[2], under = new int[2], list = new int[2];
        title.getLocationInWindow(at);
        search.getLocationInWindow(under);
        rows.getLocationInWindow(list);
        assertTrue(at[1] + title.getHeight() <= under[1] && under[1] + search.getHeight() <= list[1]);
    }

    /** Whether the row's action stands whole at 48dp with its word, at the right of the row's text and level with it. */
    static boolean actionBeside(View row, int textId, int actionId) {
        View text = row.findViewById(textId), action = row.findViewById(actionId);
        int[] t = new int[2], a = new int[2];
        text.getLocationInWindow(t);
        action.getLocationInWindow(a);
        return whole(action) && !shownTexts(action).get(0).isEmpty() && a[0] >= t[0] + text.getWidth()
                && a[1] < t[1] + text.getHeight() && t[1] < a[1] + action.getHeight();
    }

    /** The texts of the list's rows, once it has any. */
    private static List<String> shownRows(ListView rows) {
        List<String> shown = new ArrayList<>();
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            shown.addAll(shownTexts(rows.getAdapter().getView(i, null, rows)));
        }
        return shown;
    }

    /** The phone's contacts provider: 小赵's shop phone under another name, and a number with no shop. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (String[] person : new String[][]{{"赵老板", "138 0000 0005"}, {"张三", "139-0000-0009"}}) {
                MatrixCursor.RowBuilder row = rows.newRow();
                row.add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, person[0]);
                row.add(ContactsContract.CommonDataKinds.Phone.NUMBER, person[1]);
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
