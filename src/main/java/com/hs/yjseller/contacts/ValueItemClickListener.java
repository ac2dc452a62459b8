/*
 * Handles a pick from the activity's value list. It marks only the tapped entry as selected and
 * closes the value layout. It then shows the entry's title in the top-right view, stores the
 * entry's count as listMaxValue and reloads the partner list.
 */
package com.hs.yjseller.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.CustomerManagerSlideListObject;

class ValueItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsSortActivity contactsActivity;

	ValueItemClickListener(ContactsSortActivity contactsActivity1) {
		contactsActivity = contactsActivity1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Every flag is cleared first so that exactly one entry stays selected after the tap.
		for(int i=0;i<contactsActivity.valueList.size();i++){
			contactsActivity.valueList.get(i).setSelected(false);
		}
		contactsActivity.valueList.get(position).setSelected(true);
		contactsActivity.valueAdapter.notifyDataSetChanged();
		contactsActivity.dismissValueLayout();
		contactsActivity.common_toplayout_right.setText(contactsActivity.valueList.get(position).getTitle());
		// The count string is parsed in base 10, so "50" gives 50; a non-numeric count throws
		// NumberFormatException.
		contactsActivity.listMaxValue = Integer.valueOf(contactsActivity.valueList.get(position).getCount(), 10);//设置对应值;
		contactsActivity.refreshPartnerList();
	}
}
