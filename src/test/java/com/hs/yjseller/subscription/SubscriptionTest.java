package com.hs.yjseller.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.RefreshMessageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J63: the Message tab's subscription-account row opens that account's feed from the server; the contacts page lists the accounts. */
public class SubscriptionTest extends ChatTestBase {

    @Test
    public void accountRowOpensItsFeedAndContactsListTheAccounts() {
        ListView rows = messageTab();
        RefreshMessageObject account = (RefreshMessageObject) rows.getAdapter().getItem(row(rows, "107"));
        assertEquals("春季上新指南", account.getMessage());
        assertEquals(1, account.getCountNum());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row(rows, "107"), 0);
        Activity feed = next();
        assertTrue(feed instanceof SubscriptionActivity);
        ListView posts = (ListView) feed.findViewById(R.id.subscriber_list);
        assertTrue(idleUntil(() -> posts.getAdapter().getCount() == 2));
        assertEquals("春季上新指南", ((MarketingAdvertisement) posts.getAdapter().getItem(0)).getName());
        assertEquals("店铺装修小技巧", ((MarketingAdvertisement) posts.getAdapter().getItem(1)).getName());

        View page = rows;
        while (page.findViewById(R.id.common_toplayout_right) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.common_toplayout_right).performClick();
        next().findViewById(R.id.layout_subscription).performClick();
        Activity accounts = next();
        ListView list = (ListView) accounts.findViewById(R.id.subscriber_list);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 1));
        assertEquals("萌店官方", ((SubscriberInfo) list.getAdapter().getItem(0)).getName());
    }
}
