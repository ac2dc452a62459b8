/*
 * Builds ContactsSearchResultActivity's screen from its layout and fills the view fields the
 * parent reads. It calls initUI only after the views are bound.
 */
package com.hs.yjseller.home.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * Sets the layout of ContactsSearchResultActivity, binds its views and the dismiss tap, then runs
 * initUI.
 */
public final class ContactsSearchResultActivity_ extends ContactsSearchResultActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_search_result);
		searchEdit = (EditText) findViewById(R.id.searchEdit);
		searchListView = (ListView) findViewById(R.id.searchListView);
		emptyTxtView = (TextView) findViewById(R.id.emptyTxtView);
		View dismiss = findViewById(R.id.isearch_dismiss);
		// The dismiss view may be missing from the layout, so the tap is wired only when it is
		// found.
		if (dismiss != null) {
			dismiss.setOnClickListener(new DismissClickListener(this));
		}
		// Must come last, because initUI uses searchListView, emptyTxtView and searchEdit.
		initUI();
	}
}
