package com.hs.yjseller.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The Message tab's subscription-account row counts the posts that arrive and opens the account's feed from the
 * server, which reads them; the contacts page lists the accounts.
 */
public class SubscriptionTest extends ChatTestBase {

    @Test
    public void accountRowOpensItsFeedAndContactsListTheAccounts() {
        // a second account I follow, with an unread post of its own
        JsonObject other = server.find("subscriptionAccounts", "aid", "99001").deepCopy();
        other.addProperty("aid", "99002");
        other.addProperty("name", "手作小铺");
        server.list("subscriptionAccounts").add(other);
        JsonObject otherPost = server.find("subscriptionPosts", "id", "99101").deepCopy();
        otherPost.addProperty("id", "99201");
        otherPost.addProperty("aid", "99002");
        otherPost.addProperty("ctime", "2017-01-05 10:00:00");
        server.list("subscriptionPosts").add(otherPost);
        ListView rows = messageTab();
        // the main screen started the sync of the accounts I follow, which the system runs
        Robolectric.buildService(SubscriptionSyncService.class).create().startCommand(0, 1);
        View page = rows;
        while (page.findViewById(R.id.common_toplayout_right) == null) {
            page = (View) page.getParent();
        }
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) page.findViewById(R.id.listView);
        // the seed's unread post, told to the main screen's ask before the tab asked, counts on the row; a post arrives (once the
        // screens' first asks are answered): the tab's next refresh counts it too, and a refresh after that counts neither again
        long quiet = System.currentTimeMillis() + 3000;
        idleUntil(() -> System.currentTimeMillis() > quiet);
        JsonObject post = new JsonObject();
        post.addProperty("id", "99103");
        post.addProperty("aid", "99001");
        post.addProperty("name", "新品预告");
        post.addProperty("ctime", "2017-01-07 10:00:00");
        post.add("readBy", new JsonArray());
        server.list("subscriptionPosts").add(post);
        for (int refresh = 0; refresh < 2; refresh++) {
            pull.setTopRefreshing();
            assertTrue(idleUntil(() -> !pull.isRefreshing()));
            RefreshMessageObject account = (RefreshMessageObject) rows.getAdapter().getItem(conversation(rows, "99001"));
            assertEquals("新品预告", account.getMessage());
            assertEquals(2, account.getCountNum());
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, conversation(rows, "99001"), 0);
        Activity feed = next();
        assertTrue(feed instanceof SubscriptionActivity);
        assertTrue(idleUntil(() -> "萌店官方".equals(((TextView) feed.findViewById(R.id.top_title)).getText().toString())));
        ListView posts = (ListView) feed.findViewById(R.id.subscriber_list);
        assertTrue(idleUntil(() -> posts.getAdapter().getCount() == 3));
        assertEquals("新品预告", ((MarketingAdvertisement) posts.getAdapter().getItem(0)).getName());
        assertEquals("店铺装修小技巧", ((MarketingAdvertisement) posts.getAdapter().getItem(2)).getName());
        // read there, the posts count no more; the other account's post stays unread
        assertFalse(otherPost.getAsJsonArray("readBy").contains(new JsonPrimitive("20001")));
        pull.setTopRefreshing();
        assertTrue(idleUntil(() -> !pull.isRefreshing()));
        assertEquals(0, ((RefreshMessageObject) rows.getAdapter().getItem(conversation(rows, "99001"))).getCountNum());
        assertTrue(post.getAsJsonArray("readBy").contains(new JsonPrimitive("20001")));

        page.findViewById(R.id.common_toplayout_right).performClick();
        next().findViewById(R.id.layout_subscription).performClick();
        Activity accounts = next();
        ListView list = (ListView) accounts.findViewById(R.id.subscriber_list);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 2));
        assertEquals("萌店官方", ((SubscriberInfo) list.getAdapter().getItem(0)).getName());
    }
}
