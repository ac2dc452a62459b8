/*
 * Turns a tap on a search result into opening that contact's profile page, passing the contact's
 * shop id and display name.
 */
package com.hs.yjseller.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.ContactsObjectV3;

/** A found contact opens its profile. */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsSearchLocalActivity activity;

    ItemClickListener(ContactsSearchLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Any other row item, including null, is ignored.
        if (item instanceof ContactsObjectV3) {
            PersonalInfoActivity.startActivity(activity, ((ContactsObjectV3) item).getShopId(), ((ContactsObjectV3) item).getNameForUI());
        }
    }
}
