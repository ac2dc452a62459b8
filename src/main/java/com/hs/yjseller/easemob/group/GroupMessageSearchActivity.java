/*
 * Searches a chat group's message history for the typed text and lists the matches. startActivity
 * passes the group, whose Easemob id is the search target, and a relation string as extras. Each
 * edit reposts one GroupMessageSearchRunnable 300 ms later, which debounces typing.
 * requestSearchMessage runs GroupChatHistorySearchTask, and refreshUI appends the results to the
 * adapter with the query set as its key. A load-more footer shows only when a full page of 50
 * comes back.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GroupMessageSearchAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.message.task.GroupChatHistorySearchTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.ClearEditTextView.SearchActionListener;

import java.util.List;

public class GroupMessageSearchActivity extends BaseActivity implements SearchActionListener {
	/**
	 * Extra keys shared by startActivity and initData.
	 */
	private static final String EXTRA_RELATION_KEY = "relationKey";
	private static final String EXTRA_CHAT_GROUP_KEY = "chatGroup";

	private TextView mSearchCancel;
	private ClearEditTextView mSearchKeyEt;
	private TextView mEmptyTxView;
	private ListView mResultListView;

	private List<EaseMessageObject> mEssageObjectList;

	/**
	 * Page size and offset passed to the search task; refreshUI's full-page test uses the literal
	 * 50, which matches limit.
	 */
	int limit = 50;
	int offset = 0;

	/**
	 * Task id that lets refreshUI recognise search results.
	 */
	private final int CHAT_MESSAGE_SEARCH_TASK_ID = 1020;

	String mUserId;
	/**
	 * Last query sent; refreshUI hands it to the adapter as its key once results arrive.
	 */
	String mContent;

	private String mRelation;
	ChatGroup mChatGroup;

	GroupMessageSearchAdapter mGroupMessageSearchAdapter;
	/**
	 * A single runnable instance is reused, so removeCallbacks cancels a pending search before a
	 * new one is posted.
	 */
	GroupMessageSearchRunnable searchSimilarRunnable = new GroupMessageSearchRunnable(this);

	/**
	 * Load-more footer; it is visible only after a full page.
	 */
	private View mLoadingMore;

	public static void startActivity(Activity context, ChatGroup chatGroup, String relation) {
		Intent intent = new Intent(context, GroupMessageSearchActivity.class);
		intent.putExtra(EXTRA_CHAT_GROUP_KEY, chatGroup);
		intent.putExtra(EXTRA_RELATION_KEY, relation);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent == null) {
			showToastMsgAndFinish("数据异常");
		}
		mChatGroup = (ChatGroup) intent.getSerializableExtra(EXTRA_CHAT_GROUP_KEY);
		if (null == mChatGroup) {
			showToastMsgAndFinish("数据异常");
		}
		// The search runs against the group's Easemob id; a missing id or relation shows "数据异常"
		// and finishes.
		mUserId = mChatGroup.getEasemobId();
		mRelation = intent.getStringExtra(EXTRA_RELATION_KEY);
		if (Util.isEmpty(mUserId) || Util.isEmpty(mRelation)) {
			showToastMsgAndFinish("数据异常");
		}
	}

	private void initView() {
		setContentView(R.layout.activity_chat_log);
		mSearchCancel = (TextView) findViewById(R.id.cancel);
		mSearchKeyEt = (ClearEditTextView) findViewById(R.id.et_search);
		mEmptyTxView = (TextView) findViewById(R.id.tv_empty);
		mResultListView = (ListView) findViewById(R.id.lv_result);
		mLoadingMore = View.inflate(this, R.layout.item_load_more, null);
		mSearchCancel.setOnClickListener(this);
		mSearchKeyEt.setSearchActionListener(this);

		initListView();
	}

	private void initListView() {
		mGroupMessageSearchAdapter = new GroupMessageSearchAdapter(this);
		mResultListView.setAdapter(mGroupMessageSearchAdapter);
		// Line-coloured divider 2 px high, transparent cache colour hint, and no divider drawn
		// above the footer.
		mResultListView.setDivider(new ColorDrawable(getResources().getColor(R.color.line)));
		mResultListView.setDividerHeight(2);
		mResultListView.setCacheColorHint(0);
		mResultListView.setVisibility(View.VISIBLE);
		mResultListView.addFooterView(mLoadingMore);
		mResultListView.setFooterDividersEnabled(false);
		mResultListView.setOnItemClickListener(new GroupMessageSearchItemClickListener(this));
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case CHAT_MESSAGE_SEARCH_TASK_ID:
			if (msg.getIsSuccess()) {
				D.dismissProgress();
				mEssageObjectList = (List<EaseMessageObject>) msg.getObj();
				// An empty result shows the empty hint and leaves the list as it is; a fresh
				// request has already cleared it.
				if (null == mEssageObjectList || mEssageObjectList.size() == 0) {
					mEmptyTxView.setVisibility(View.VISIBLE);
				} else {
					mEmptyTxView.setVisibility(View.INVISIBLE);
					// For example, 50 results keep the footer visible because more may exist,
					// while 30 hide it because everything is loaded.
					if (mEssageObjectList.size() < 50) {
						// 全部加载完
						mLoadingMore.setVisibility(View.GONE);
					} else {
						mLoadingMore.setVisibility(View.VISIBLE);
					}
					// Results are appended, so a request made with isAdd true keeps the earlier
					// rows.
					mGroupMessageSearchAdapter.getDataList().addAll(mEssageObjectList);
					mGroupMessageSearchAdapter.setKey(mContent);
					mGroupMessageSearchAdapter.notifyDataSetChanged();
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A cleared field cancels any pending search and resets the list, the empty hint and the
		// footer.
		if (Util.isEmpty(s.toString())) {
			mSearchKeyEt.removeCallbacks(searchSimilarRunnable);
			mEmptyTxView.setVisibility(View.INVISIBLE);
			mGroupMessageSearchAdapter.getDataList().clear();
			mGroupMessageSearchAdapter.notifyDataSetChanged();
			mLoadingMore.setVisibility(View.GONE);
		} else {
			mSearchKeyEt.removeCallbacks(searchSimilarRunnable);
			// Each keystroke cancels the pending runnable and reposts it with the trimmed text, so
			// typing "abc" quickly triggers one search 300 ms after the last key.
			mSearchKeyEt.postDelayed(searchSimilarRunnable.withContent(s.toString().trim()), 300);
		}
	}

	final void requestSearchMessage(String content, boolean isAdd) {
		// With isAdd false a fresh search clears the previous rows; the footer stays hidden until
		// refreshUI sees the page size.
		if (!isAdd) {
			mGroupMessageSearchAdapter.getDataList().clear();
		}
		mLoadingMore.setVisibility(View.GONE);
		mGroupMessageSearchAdapter.notifyDataSetChanged();
		mContent = content;
		execuTask(new GroupChatHistorySearchTask(CHAT_MESSAGE_SEARCH_TASK_ID, mUserId, limit, offset, mRelation, content));
	}
}
