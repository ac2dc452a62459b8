/*
 * Holds the sort screen's two fixed tab titles; an instance initializer adds them before the
 * constructor body stores the activity.
 */
package com.hs.yjseller.contacts;

import java.util.ArrayList;

class SortTabTitles extends ArrayList<String> {
    final ContactsSortActivity contactsActivity;
	{
		add("贡献榜");
		add("团队榜");
	}
	SortTabTitles(ContactsSortActivity contactsActivity1) {
		contactsActivity = contactsActivity1;
	}

}
