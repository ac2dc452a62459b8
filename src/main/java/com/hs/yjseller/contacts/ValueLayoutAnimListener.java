package com.hs.yjseller.contacts;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

class ValueLayoutAnimListener implements b_2 {
	final ContactsSortActivity contactsActivity;

	ValueLayoutAnimListener(ContactsSortActivity contactsActivity1) {
		contactsActivity = contactsActivity1;
	}

	@Override
	public void d(a_2 animation) {
	}

	@Override
	public void c(a_2 animation) {
	}

	@Override
	public void b(a_2 animation) {
	}

	/**
	 * This is the only callback that acts: it shows valueLayout, and the other three do nothing.
	 */
	@Override
	public void a(a_2 animation) {
		contactsActivity.valueLayout.setVisibility(View.VISIBLE);
	}
}
