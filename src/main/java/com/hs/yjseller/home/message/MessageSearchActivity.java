/*
 * Global search over chats and contacts, shown on a blurred picture of the calling page. Typing
 * reaches requestSearch, which clears both lists for an empty keyword or runs a chat search and a
 * contacts search side by side. refreshUI routes each result by task id to its adapter, then
 * showResults hides any empty list and shows the empty text when both are empty. Cancel hides the
 * keyboard, slides the search bar up and closes the page after the slide.
 */
package com.hs.yjseller.home.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.task.LoadContactsTask;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.SearchMessageObject;
import com.hs.yjseller.home.message.task.SearchContactsTask;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.Util;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

/**
 * Global search of the message tab and the contacts page, over the blurred page it came from:
 * as the user types (debounced), chats whose name matches and contacts that match are listed.
 */
public class MessageSearchActivity extends BaseActivity {

	private static final String EXTRA_BLUR_IMAGE_KEY = "blurImage";
	/**
	 * The two ids let refreshUI tell the chat results from the contacts results.
	 */
	private static final int SEARCH_CHAT_TASK_ID = 1001;
	private static final int SEARCH_CONTACTS_TASK_ID = 1002;

	EditText searchEdit;
	/**
	 * While true, taps on cancel are ignored.
	 */
	boolean isAniming;
	/**
	 * The keyword now searched. refreshUI reads it to drop results once the field is empty.
	 */
	String currentSimilarStr;
	SearchModel currentModel = SearchModel.GLOBAL_MESSAGE;
	final SearchSimilarRunnable searchSimilarRunnable = new SearchSimilarRunnable(this);
	SearchMessageAdapter messageSearchAdapter;
	private MessageSearchContactsAdapter contactsAdapter;
	private ListView searchListView;
	private ListView contactsListView;
	private TextView emptyTxtView;

	public static void startActivity(Context context, String blurImagePath) {
		Intent intent = new Intent(context, MessageSearchActivity.class);
		intent.putExtra(EXTRA_BLUR_IMAGE_KEY, blurImagePath);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_search);
		String blurImagePath = getIntent().getStringExtra(EXTRA_BLUR_IMAGE_KEY);
		// The background is decoded from the file path only when one was passed.
		if (!Util.isEmpty(blurImagePath)) {
			((ImageView) findViewById(R.id.bgImgView)).setImageDrawable(new BitmapDrawable(getResources(), blurImagePath));
		}
		searchEdit = (EditText) findViewById(R.id.searchEdit);
		emptyTxtView = (TextView) findViewById(R.id.emptyTxtView);
		findViewById(R.id.searchCancelBtn).setOnClickListener(this);

		searchListView = (ListView) findViewById(R.id.searchListView);
		// The section header is not selectable and shifts the list positions seen by the item
		// click listener by one.
		searchListView.addHeaderView(sectionTitle("聊天"), null, false);
		messageSearchAdapter = new SearchMessageAdapter(this, this);
		searchListView.setAdapter(messageSearchAdapter);
		searchListView.setOnItemClickListener(new MessageSearchItemClickListener(this));
		searchListView.setOnScrollListener(new MessageSearchScrollListener(this));

		contactsListView = (ListView) findViewById(R.id.contactsListView);
		contactsListView.addHeaderView(sectionTitle("联系人"), null, false);
		contactsAdapter = new MessageSearchContactsAdapter(this, this);
		contactsListView.setAdapter(contactsAdapter);
		contactsListView.setOnScrollListener(new MessageSearchScrollHideListener(this));

		// With both adapters empty at start, both lists are hidden and so is the empty text,
		// because there is no keyword yet.
		showResults();
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		// The keyboard is opened after a short delay rather than at once in onCreate.
		searchEdit.postDelayed(new ShowSoftInputRunnable(this), 300);
	}

	/**
	 * Padding is 10dp at the sides and half that above and below. At density 2 that gives 20px and
	 * 10px.
	 */
	private TextView sectionTitle(String title) {
		TextView view = new TextView(this);
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding / 2, padding, padding / 2);
		view.setText(title);
		return view;
	}

	/** Searches chats and contacts for the keyword; an empty keyword clears the results. */
	final void requestSearch(String keyword) {
		currentSimilarStr = keyword;
		if (Util.isEmpty(keyword)) {
			messageSearchAdapter.refresh(null, null);
			contactsAdapter.refresh(null, null);
			showResults();
			return;
		}
		// Both searches run at once. Each result updates only its own list when it arrives.
		execuTask(new SearchContactsTask(SEARCH_CHAT_TASK_ID, false, keyword));
		execuTask(new LoadContactsTask(SEARCH_CONTACTS_TASK_ID, keyword));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// Failed results are skipped, and so are results that arrive after the keyword was
		// cleared.
		if (!msg.getIsSuccess() || Util.isEmpty(currentSimilarStr)) {
			return;
		}
		switch (taskId) {
		case SEARCH_CHAT_TASK_ID:
			messageSearchAdapter.refresh(currentSimilarStr, (List<SearchMessageObject>) msg.getObj());
			break;
		case SEARCH_CONTACTS_TASK_ID:
			contactsAdapter.refresh(currentSimilarStr, (List<ContactsObjectV3>) msg.getObj());
			break;
		}
		showResults();
	}

	private void showResults() {
		searchListView.setVisibility(messageSearchAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
		contactsListView.setVisibility(contactsAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
		// The empty text needs a keyword and no match in either list, so an empty field never
		// shows it.
		boolean empty = !Util.isEmpty(currentSimilarStr) && messageSearchAdapter.getCount() == 0 && contactsAdapter.getCount() == 0;
		emptyTxtView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.searchCancelBtn && !isAniming) {
			InputMethodUtil.hiddenSoftInput(this, searchEdit);
			// The search bar slides up and hides, then the page closes.
			View bar = findViewById(R.id.searchResultFrameLay);
			// Moves the bar from its place to minus its own height, so it slides fully out of view
			// above.
			ObjectAnimator animator = ObjectAnimator.ofFloat(bar, "translationY", 0, -bar.getHeight());
			animator.addListener(new AnimationVisibilityListener(this, bar));
			animator.setDuration(200).start();
			// The page closes after 200 ms, the same length as the slide, and fades out in place
			// of the default exit.
			bar.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
					overridePendingTransition(R.anim.stay, R.anim.web_alpha_exit);
				}
			}, 200);
		}
	}
}
