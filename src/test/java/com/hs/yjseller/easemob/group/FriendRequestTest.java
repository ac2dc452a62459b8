package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.home.MessageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J51: from the address book's "new friends", a search by phone finds the shop, and its add button sends a friend request the server keeps. */
public class FriendRequestTest extends AppTestBase {

    @Test
    public void searchByPhoneSendsAFriendRequest() {
        Activity main = signIn();
        tapTab(main, "tabContain", "Message");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageFragment) {
                page.getView().findViewById(R.id.common_toplayout_right).performClick();
            }
        }
        Activity book = next();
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
}
