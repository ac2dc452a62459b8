/*
 * Searches contacts as the user types. Each text change cancels the pending SearchRunnable and
 * posts it again with the trimmed text, and the search ends in requestSearchMessage. A non-empty
 * keyword runs LoadContactsTask, and refreshUI fills ContactsSearchAdapter2 and shows the empty
 * text only when the results are empty.
 */
package com.hs.yjseller.home.message;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.task.LoadContactsTask;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.Util;

import java.util.List;

/**
 * Finds a contact to forward to as the user types; the picked contact goes back to the caller as
 * a chat under "resultContacts" (see ContactsSearchAdapter2). Views are bound by
 * ContactsSearchResultActivity_.
 */
public class ContactsSearchResultActivity extends BaseActivity implements TextWatcher {

	/**
	 * Lets refreshUI tell this search's result apart from other tasks of the base activity.
	 */
	private static final int SEARCH_CONTACTS_TASK_ID = 1001;

	EditText searchEdit;
	ListView searchListView;
	TextView emptyTxtView;
	ContactsSearchAdapter2 messageSearchMoreAdapter;
	/**
	 * A single instance, so removeCallbacks can cancel the search that is still waiting.
	 */
	private final SearchRunnable searchRunnable = new SearchRunnable(this);
	/**
	 * The last keyword requested. refreshUI reads it to drop results once the field is empty.
	 */
	private String keyword;

	/**
	 * Starts the generated subclass, because that subclass binds the views and calls initUI.
	 */
	public static void startActivityForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, ContactsSearchResultActivity_.class), requestCode);
	}

	@Override
	public void initUI() {
		messageSearchMoreAdapter = new ContactsSearchAdapter2(this, this);
		searchListView.setAdapter(messageSearchMoreAdapter);
		emptyTxtView.setVisibility(View.GONE);
		searchEdit.addTextChangedListener(this);
	}

	final void requestSearchMessage(String keyword) {
		this.keyword = keyword;
		// An empty keyword clears the list and hides the empty text at once, with no task.
		if (Util.isEmpty(keyword)) {
			messageSearchMoreAdapter.refresh(null, null);
			emptyTxtView.setVisibility(View.GONE);
		} else {
			execuTask(new LoadContactsTask(SEARCH_CONTACTS_TASK_ID, keyword));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// Results that arrive after the keyword was cleared are ignored.
		if (taskId == SEARCH_CONTACTS_TASK_ID && msg.getIsSuccess() && !Util.isEmpty(keyword)) {
			messageSearchMoreAdapter.refresh(keyword, (List<ContactsObjectV3>) msg.getObj());
			emptyTxtView.setVisibility(messageSearchMoreAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	void isearch_dismiss() {
		finish();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Debounced: only the text left for 300 ms is searched.
		searchEdit.removeCallbacks(searchRunnable);
		// setKeyword returns the runnable, which is posted again with the trimmed text.
		searchEdit.postDelayed(searchRunnable.setKeyword(s.toString().trim()), 300);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
