package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.AddressBookTest;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;

/** J51: from the address book's "new friends", a search by phone finds the shop, and its add button sends a friend request the server keeps; accepting a request makes a friend. */
public class FriendRequestTest extends AppTestBase {

    @Test
    public void searchByPhoneSendsAFriendRequest() {
        Activity book = AddressBookTest.openAddressBook();
        book.findViewById(R.id.search_title_layout).performClick();
        Activity add = next();
        add.findViewById(R.id.search_layout).performClick();
        FriendSearchActivity search = (FriendSearchActivity) next();
        search.searchEditTxt.setText("13800000005");
        search.searchEditTxt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView rows = search.listView.getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()));
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.inviteBtn).performClick();
        Activity apply = next();
        apply.findViewById(R.id.tv_commit).performClick();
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
        View row = rows.getAdapter().getView(first, null, rows);
        assertEquals("小王", ((TextView) row.findViewById(R.id.item_tv_nickname)).getText().toString());
        row.findViewById(R.id.item_ll_operate).performClick();
        assertTrue(idleUntil(() -> "已同意".equals(((TextView) rows.getAdapter().getView(first, null, rows).findViewById(R.id.item_tv_status)).getText().toString())));
        assertEquals("1", server.list("friendRequests").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(server.state.getAsJsonObject("contacts").getAsJsonArray("20001").toString().contains("\"u70001\""));
    }
}
