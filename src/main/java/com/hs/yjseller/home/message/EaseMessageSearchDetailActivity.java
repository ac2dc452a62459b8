/*
 * Shows the messages of one chat that match a keyword under a header naming the chat. onCreate
 * builds the list, calls initData for the chat and its ids, shows any messages passed in, and only
 * then starts watching the search field. Each later edit runs ChatHistorySearchTask with the ids
 * from initData, and refreshUI shows its result through showMessages, which highlights with
 * similarTxt and toggles the empty text. Subclasses replace initData to load the chat another way.
 */
package com.hs.yjseller.home.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat that match the keyword, listed under the chat's name; editing the
 * keyword searches that chat again.
 */
public class EaseMessageSearchDetailActivity extends BaseActivity implements TextWatcher {

	private static final String EXTRA_REFRESH_KEY = "refreshMessageObject";
	private static final String EXTRA_NICK_NAME_KEY = "nickName";
	private static final String EXTRA_SIMILAR_KEY = "similarTxt";
	private static final String EXTRA_MESSAGE_LIST_KEY = "messageList";
	/**
	 * Lets refreshUI pick out the chat search among the base activity's tasks.
	 */
	private static final int SEARCH_MESSAGE_TASK_ID = 1001;

	/**
	 * Read by EaseMessageSearchAdapter for the head images and the fallback nickname.
	 */
	RefreshMessageObject refreshMessageObject;
	EaseMessageSearchAdapter messageSearchAdapter;
	/**
	 * The ids the chat search queries. They are set in initData and stay null when no chat was
	 * passed.
	 */
	protected String userId;
	protected String supplierImucId;
	private EditText searchEdit;
	private TextView emptyTxtView;
	private TextView titleTxtView;
	private String similarTxt;

	/**
	 * The message list is copied into an ArrayList because an Intent extra needs a Serializable
	 * value and a List is not one.
	 */
	public static void startActivity(Context context, RefreshMessageObject refresh, String nickName, String[] headImgs, String similarTxt, List<EaseMessageObject> messageList) {
		Intent intent = new Intent(context, EaseMessageSearchDetailActivity.class);
		intent.putExtra(EXTRA_REFRESH_KEY, refresh);
		intent.putExtra(EXTRA_NICK_NAME_KEY, nickName);
		intent.putExtra(EXTRA_SIMILAR_KEY, similarTxt);
		intent.putExtra(EXTRA_MESSAGE_LIST_KEY, messageList == null ? null : new ArrayList<EaseMessageObject>(messageList));
		context.startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_log);
		searchEdit = (EditText) findViewById(R.id.et_search);
		emptyTxtView = (TextView) findViewById(R.id.tv_empty);
		// Relies on the base activity being a click listener; onClick below closes the page for
		// this view.
		findViewById(R.id.cancel).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.lv_result);
		titleTxtView = new TextView(this);
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		titleTxtView.setPadding(padding, padding, padding, padding);
		// The header is not selectable, and it shifts list positions by one, which is why the
		// adapter's click passes position + 1.
		listView.addHeaderView(titleTxtView, null, false);
		messageSearchAdapter = new EaseMessageSearchAdapter(this);
		listView.setAdapter(messageSearchAdapter);

		// Must run before the title is set, because the title falls back to the chat's nickname
		// that initData loads.
		initData();
		String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME_KEY);
		if (Util.isEmpty(nickName) && refreshMessageObject != null) {
			nickName = refreshMessageObject.getUser_nickname();
		}
		// For example, the nickname "A" gives the title “A”的聊天记录. With no nickname the title is
		// 聊天记录.
		titleTxtView.setText(Util.isEmpty(nickName) ? "聊天记录" : "“" + nickName + "”的聊天记录");
		// Read before showMessages, which uses it both to highlight matches and to decide whether
		// to show the empty text.
		similarTxt = getIntent().getStringExtra(EXTRA_SIMILAR_KEY);
		showMessages((List<EaseMessageObject>) getIntent().getSerializableExtra(EXTRA_MESSAGE_LIST_KEY));
		if (!Util.isEmpty(similarTxt)) {
			// The field is filled before the watcher is added, so this prefill does not start a
			// second search.
			searchEdit.setText(similarTxt);
			searchEdit.setSelection(similarTxt.length());
		}
		searchEdit.addTextChangedListener(this);
	}

	/** Reads the chat whose messages are searched. */
	protected void initData() {
		refreshMessageObject = (RefreshMessageObject) getIntent().getSerializableExtra(EXTRA_REFRESH_KEY);
		if (refreshMessageObject != null) {
			userId = refreshMessageObject.getUser_id();
			supplierImucId = refreshMessageObject.getSupplierImucId();
		}
	}

	private void showMessages(List<EaseMessageObject> list) {
		messageSearchAdapter.refresh(similarTxt, list);
		// The empty text shows only when there is a keyword and nothing matched. Otherwise it
		// stays INVISIBLE, so it still takes its space.
		emptyTxtView.setVisibility(!Util.isEmpty(similarTxt) && messageSearchAdapter.getCount() == 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// Results that arrive after the field was cleared are ignored.
		if (taskId == SEARCH_MESSAGE_TASK_ID && msg.getIsSuccess() && !Util.isEmpty(similarTxt)) {
			showMessages((List<EaseMessageObject>) msg.getObj());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.cancel) {
			finish();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The trimmed text becomes the keyword at once. Whitespace alone counts as empty and
		// clears the list without a task.
		similarTxt = s.toString().trim();
		if (Util.isEmpty(similarTxt)) {
			showMessages(null);
		} else {
			execuTask(new ChatHistorySearchTask(SEARCH_MESSAGE_TASK_ID, userId, supplierImucId, similarTxt));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
