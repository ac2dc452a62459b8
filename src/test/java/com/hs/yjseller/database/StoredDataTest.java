/*
 * Calls the app's storage classes directly, with no screens. The first test saves the server's
 * home tabs, then a set with no tabs, and expects every first tab back in order. The second
 * empties the contacts table, adds two contacts and checks counts and lookups against them.
 */
package com.hs.yjseller.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.HomeBottomNav;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** What the jobs store comes back through the same database classes: the home tabs and the contacts (sync, counts). */
public class StoredDataTest extends AppTestBase {

    @Test
    public void homeTabsAreKeptUntilANonEmptySetReplacesThem() {
        Context context = RuntimeEnvironment.getApplication();
        HomeBottomNav sent = new Gson().fromJson(server.state.get("homeBottomNav"), HomeBottomNav.class);
        GlobalSimpleDB.saveHomeBottomNavData(context, sent);
        // An empty navList is saved second; the stored tabs must still be the first set.
        GlobalSimpleDB.saveHomeBottomNavData(context, new Gson().fromJson("{\"navList\":[]}", HomeBottomNav.class));
        HomeBottomNav stored = GlobalSimpleDB.getHomeBottomNavData(context, false);
        assertEquals(sent.getNavList().size(), stored.getNavList().size());
        // Each tab is compared by position, so order must be kept too.
        for (int i = 0; i < sent.getNavList().size(); i++) {
            assertEquals(sent.getNavList().get(i).getTabContain(), stored.getNavList().get(i).getTabContain());
            assertEquals(sent.getNavList().get(i).getTitle(), stored.getNavList().get(i).getTitle());
        }
    }

    @Test
    public void syncedContactsAreCountedAndFound() {
        // One friend with relation 1 and remark 小王, one partner with relation 2 and no remark; the
        // TypeToken lets Gson build the generic list.
        List<ContactsObjectV3> synced = new Gson().fromJson("[{\"shopId\":\"20002\",\"imucUid\":\"u70001\",\"remarkName\":\"小王\",\"friend\":true,\"relation\":1},"
                + "{\"shopId\":\"20003\",\"imucUid\":\"u70002\",\"partner\":true,\"relation\":2}]", new TypeToken<List<ContactsObjectV3>>() {}.getType());
        ContactsOperation operation = new ContactsOperation();
        // Emptied first so rows from other tests don't change the counts.
        operation.clearTable();
        operation.addOrUpdateList(synced);
        assertEquals(1L, operation.getFirendCount().longValue());
        assertEquals(1L, operation.getPartnerCount().longValue());
        // Relation is looked up by shop id; an unknown shop, 29999, gives RELATION_NONE.
        assertEquals(2, operation.getRelationTypeByShopId("20003"));
        assertEquals(ContactsOperation.RELATION_NONE, operation.getRelationTypeByShopId("29999"));
        assertEquals("小王", operation.getRemarkNameByImucid("u70001"));
    }
}
