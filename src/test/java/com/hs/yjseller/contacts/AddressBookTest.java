package com.hs.yjseller.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.home.MessageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The message tab's contacts button opens the address book, which lists my IM contacts by name, with my master on top. */
public class AddressBookTest extends AppTestBase {

    /** Signs in and opens the address book from the message tab's contacts button. */
    public static Activity openAddressBook() {
        Activity main = signIn();
        tapTab(main, "tabContain", "Message");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageFragment) {
                page.getView().findViewById(R.id.common_toplayout_right).performClick();
            }
        }
        return next();
    }

    @Test
    public void addressBookListsMyContacts() {
        Activity book = openAddressBook();
        List<String> expected = new ArrayList<>();
        for (JsonElement contact : server.state.getAsJsonObject("contacts").getAsJsonArray("20001")) {
            expected.add(contact.getAsJsonObject().get("name").getAsString());
        }
        ListView rows = (ListView) book.findViewById(R.id.main_listview);
        List<String> shown = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            shown.clear();
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (rows.getAdapter().getItem(i) instanceof ContactsObjectV3) {
                    shown.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.name_2)).getText().toString());
                }
            }
            return shown.equals(expected);
        }));
        assertEquals("大V店长", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.search_layout_master_item_name)).getText().toString());
        // the list has the room the side bar leaves it: its contact rows are laid out on the screen
        assertTrue(idleUntil(() -> rows.getLastVisiblePosition() >= rows.getHeaderViewsCount()));
    }
}
