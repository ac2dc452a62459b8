/*
 * Searches the members of one chat group as the user types, and shows either the matches or a
 * not-found page. The caller passes the group and its request code in the extras, and the request
 * code becomes modeType, so code 1 runs the select mode defined by GroupUserActivity.
 * requestSearchMessage empties the list, remembers the query and starts a
 * SearchGroupUserSimilarTask. refreshUI then fills the adapter and calls switchEmptyView to choose
 * between the results and the empty page. Any result from a child screen closes this screen, and a
 * successful one for its update code is forwarded first.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GroupUserSearchAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.SearchGroupUserSimilarTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

public class GroupUserSearchActivity extends BaseActivity {

	private RelativeLayout isearch_layout;
	private TextView isearch_dismiss;
	ClearEditTextView searchEdit;
	private FrameLayout frame_layout;
	PullToRefreshListView listView;
	private RelativeLayout empty_layout;
	private ImageView empty_img;
	private TextView empty_txt;
	GroupUserSearchAdapter groupUserSearchAdapter;
	ChatGroup chatGroup;
	private String easeGroupId;
	int modeType = GroupUserActivity.MODE_TYPE_DEFAULT;
	private static final String CHATGROUP = "chatGroup";
	private static final String MODETYPE = "modetype";
	/**
	 * Holds the query of the latest search. It starts empty, so switchEmptyView hides the result
	 * frame until a search has run.
	 */
	private String similarStr = "";
	private final int USER_SEARCH_TASK_ID = 1012;
	/**
	 * Only results for this request code are forwarded to the caller in onActivityResult.
	 */
	private final int CHAT_GROUP_UPDATE_REQUEST_CODE = 101;

	/**
	 * The request code is also stored as the mode, so callers choose the mode through the code
	 * they pass.
	 */
	public static void startActivityForResult(Activity activity, int requestCode, ChatGroup chatGroup) {
		Intent intent = new Intent(activity, GroupUserSearchActivity.class);
		Bundle b = new Bundle();
		b.putSerializable(CHATGROUP, chatGroup);
		b.putInt(MODETYPE, requestCode);
		intent.putExtras(b);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_user_search);

		Bundle bundle = getIntent().getExtras();
		chatGroup = (ChatGroup) bundle.getSerializable(CHATGROUP);
		modeType = bundle.getInt(MODETYPE);

		initUI();
		initEmptyView();
		initSearchResultsListView();
	}

	@Override
	public void initUI() {
		isearch_layout = (RelativeLayout) findViewById(R.id.isearchlayout); //输入框
		isearch_dismiss = (TextView) findViewById(R.id.search_dismiss); //退出按钮
		searchEdit = (ClearEditTextView) findViewById(R.id.edt_search_content); //输入框

		frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
		listView = (PullToRefreshListView) findViewById(R.id.listView_4);

		empty_layout = (RelativeLayout) findViewById(R.id.empty_layout);
		empty_img = (ImageView) findViewById(R.id.empty_img);
		empty_txt = (TextView) findViewById(R.id.empty_txt);

		//退出控件
		isearch_dismiss.setOnClickListener(new GroupUserSearchDismissClick(this));
		searchEdit.addTextChangedListener(new GroupUserSearchTextWatcher(this));
		//缓存焦点
		searchEdit.requestFocus();

		//聚焦 等待 0.5秒
		searchEdit.postDelayed(new GroupUserSearchFocusRunnable(this), 500);
	}

	@Override
	public void refreshUI(int taskid, MSG msg) {
		super.refreshUI(taskid, msg);
		switch (taskid) {
		case USER_SEARCH_TASK_ID:

			if (msg.getIsSuccess()) {
				List<ChatGroupUser> cguList = (List<ChatGroupUser>) msg.getObj();

				// On success with no matches, the adapter stays as requestSearchMessage cleared
				// it, so switchEmptyView shows the not-found page. On failure, neither the list
				// nor the empty page changes.
				if (cguList != null && cguList.size() > 0) {
					groupUserSearchAdapter.refresh(similarStr, cguList);
				}

				switchEmptyView(similarStr);
			}
			break;
		default:
			break;
		}
	}

	GroupUserSearchSimilarRunnable searchSimilarRunnable = new GroupUserSearchSimilarRunnable(this);

	/**
	 * 查询相似的内容
	 * 
	 * @param str 待匹配字符串
	 */
	final void requestSearchMessage(final String str) {

		// Clearing before the task runs stops rows from an earlier query from showing while the
		// new query is pending.
		groupUserSearchAdapter.getDataList().clear();
		groupUserSearchAdapter.notifyDataSetChanged();
		similarStr = str;
		execuTask(new SearchGroupUserSimilarTask(USER_SEARCH_TASK_ID, chatGroup.getEasemobId(), str, modeType));
	}

	/**
	 * 初始化相似结果列表
	 */
	private void initSearchResultsListView() {
		groupUserSearchAdapter = new GroupUserSearchAdapter(this);
		listView.getRefreshableView().setAdapter(groupUserSearchAdapter);
		listView.getRefreshableView().setDivider(new ColorDrawable(0));
		listView.getRefreshableView().setCacheColorHint(0);

		listView.setMode(Mode.DISABLED);
		listView.setVisibility(View.VISIBLE);

		listView.setOnItemClickListener(new GroupUserSearchItemClick(this)); //列表点击事件

		listView.setOnScrollListener(new GroupUserSearchScrollListener(this));

		listView.getViewTreeObserver().addOnGlobalLayoutListener(new GroupUserSearchLayoutListener(this));

	}

	/**
	 * 切换空页面
	 * 
	 * @param str 待匹配字符串
	 */
	final void switchEmptyView(String str) {
		String info = str;
		// The result frame is shown for any non-empty query, even one made only of spaces.
		if (!"".equals(str)) {
			frame_layout.setVisibility(View.VISIBLE);
		} else {
			frame_layout.setVisibility(View.GONE);
		}

		if (groupUserSearchAdapter.getCount() == 0) { //数据为空
			// For a query of only spaces, the message stays as the raw query. Otherwise the query
			// is wrapped in a colored font tag inside the not-found sentence and rendered as HTML.
			if (!str.trim().isEmpty()) { //输入内容非空白
				info = "没有找到 “<font color='#F95538'>" + str + "</font>” 相关结果";
			}

			// The empty page fills the screen below the search bar. For example, a 1920-pixel
			// screen with a 144-pixel bar gives 1776; the bar height reads 0 before it has been
			// laid out.
			int height = Util.getScreenHeight(this);
			height = height - isearch_layout.getHeight();

			empty_layout.getLayoutParams().height = height;
			empty_txt.setText(Html.fromHtml(info));
			empty_layout.setVisibility(View.VISIBLE);
		} else {
			empty_layout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 初始化空页面
	 */
	private void initEmptyView() {
		// The empty page starts visible and blank, before any search has run.
		empty_layout.setVisibility(View.VISIBLE);
		empty_txt.setText("");
	}

	final void selectAtTipBack(ChatGroupUser chatGroupUser) {

		setResult(RESULT_OK, new Intent().putExtra(GroupUserActivity.EXTRA_CHAT_GROUP_USER_KEY, chatGroupUser));
		back();
	}

	final void back() {
		// Select mode leaves through backNoAnim; the default mode finishes with the zoom exit
		// animation.
		if (modeType == GroupUserActivity.MODE_TYPE_SELECT) {
			backNoAnim();
		} else {
			finish();
			overridePendingTransition(R.anim.zoom_still, R.anim.zoom_exit);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case CHAT_GROUP_UPDATE_REQUEST_CODE: //查看修改群成员资料
			if (resultCode == RESULT_OK && data != null) {
				// A successful result for CHAT_GROUP_UPDATE_REQUEST_CODE is handed on unchanged.
				// The screen then finishes whatever the request code was.
				setResult(RESULT_OK, data);
			}
			break;

		default:
			break;
		}
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean ret;

		// Back key presses go through back() instead of the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN
			&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			back();

			ret = true;
		} else
			ret = super.dispatchKeyEvent(event);

		return ret;
	}
}
