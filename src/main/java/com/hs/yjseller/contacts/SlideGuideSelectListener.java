/*
 * Switches the sort activity's fragment when a different slide-guide tab is tapped, and records
 * the choice in the activity's shared selectedIndex.
 */
package com.hs.yjseller.contacts;

import com.hs.yjseller.view.SlideGuideMenu.SlideGuideClick;

class SlideGuideSelectListener implements SlideGuideClick {
    final ContactsSortActivity contactsActivity;

	SlideGuideSelectListener(ContactsSortActivity contactsActivity1) {
		contactsActivity = contactsActivity1;
	}

	@Override
	public void onSlideGuideClick(int postion) {
		// Tapping the tab that is already selected does nothing, so the same fragment is not
		// switched in again.
		if(contactsActivity.selectedIndex!=postion){
			contactsActivity.selectedIndex = postion;
			contactsActivity.switchFragment(postion);
		}
		
	}
}
