/*
 * Opens the personal home page of the contact tapped in the sort activity's list, fetching that
 * row's object from the activity's adapter.
 */
package com.hs.yjseller.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.homepage.PersonalHomeActivity;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsSortActivity contactsActivity;

	ContactItemClickListener(ContactsSortActivity contactsActivity1) {
		contactsActivity = contactsActivity1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is shifted down by one to skip a leading row, so position 1 maps to the
		// adapter's first element.
		ContactsObjectV3 obj = contactsActivity.adapter.getDataList().get(position - 1);
		PersonalHomeActivity.startActivity(contactsActivity, obj.getShopId());	
	}
}
