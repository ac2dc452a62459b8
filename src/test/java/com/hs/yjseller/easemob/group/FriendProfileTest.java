package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.AddressBookTest;
import com.hs.yjseller.entities.ContactsObjectV3;

import org.junit.Test;

/** J52: a contact tapped in the address book opens their profile with the IM server's card of them. */
public class FriendProfileTest extends AppTestBase {

    @Test
    public void aContactOpensTheirProfile() {
        Activity book = AddressBookTest.openAddressBook();
        ListView rows = (ListView) book.findViewById(R.id.main_listview);
        int[] row = {-1};
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                Object item = rows.getAdapter().getItem(i);
                row[0] = item instanceof ContactsObjectV3 && "李四".equals(((ContactsObjectV3) item).getNameForUI()) ? i : row[0];
            }
            return row[0] >= 0;
        }));
        rows.performItemClick(rows.getAdapter().getView(row[0], null, rows), row[0], 0);
        Activity profile = next();
        TextView shop = (TextView) profile.findViewById(R.id.shop_txt);
        assertTrue(idleUntil(() -> "20003".equals(shop.getText().toString())));
        assertEquals("李四", ((TextView) profile.findViewById(R.id.nickname_txt)).getText().toString());
    }
}
