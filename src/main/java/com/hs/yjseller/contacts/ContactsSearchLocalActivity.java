/*
 * Shows a local contact search screen. Text typed in the search box goes to a watcher, and each
 * search runs as a SearchContactsTask queued on the shared TaskManager. Results come back through
 * refreshUI, which fills ContactsSearchAdapter and switches the empty-state panel. The activity
 * registers itself as a UI controller in onCreate and unregisters in onDestroy, and it tags each
 * task with getIdentification so results reach this instance. Only one search is in flight at a
 * time: refreshPartnerList sets isLoading and refreshUI clears it.
 */
package com.hs.yjseller.contacts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.adapters.ContactsSearchAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.task.SearchContactsTask;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ContactsSearchLocalActivity extends Activity implements
		IUIController {

	/**
	 * Task id shared by refreshPartnerList and refreshUI; the switch in refreshUI ignores results
	 * carrying any other id.
	 */
	protected final int LOAD_CONTACTS_LIST_REFRESH_TASK_ID = 1001;

	@ViewById
	FrameLayout frame_layout;

	@ViewById
	RelativeLayout isearch_layout;

	@ViewById
	TextView isearch_dismiss;
	@ViewById
	TextView empty_txt;
	@ViewById
	ImageView empty_img;
	@ViewById
	RelativeLayout empty_layout;

	// 搜索框
	@ViewById
	ClearEditTextView searchEdit;
	// 搜索结果列表
	@ViewById
	PullToRefreshListView listView;

	ContactsSearchAdapter messageSearchAdapter;

	/**
	 * True from the moment a search task is queued until its result reaches refreshUI; calls to
	 * refreshPartnerList made in that window are dropped.
	 */
	private boolean isLoading;
	private VkerApplication application = VkerApplication.getApplication();
	// 当前搜索相似结果的字符串
	private String currentSimilarStr;

	ContactsOperation operation;

	public static void startActivity(final Context context) {
		ContactsSearchLocalActivity_.intent(context).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration is paired with unRegisterUIController in onDestroy, so the TaskManager
		// stops calling back once the activity is gone.
		TaskManager.getInstance().registerUIController(this);
		application.addActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		application.activityPaused();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TaskManager.getInstance().unRegisterUIController(this);
		application.remove(this);
	}

	@AfterViews
	@Override
	public void initUI() {
		operation = new ContactsOperation();
		// mTextWatcher is a field initializer, so it already exists by the time the views are
		// bound and this method runs.
		searchEdit.addTextChangedListener(mTextWatcher);
		initEmptyView();
		initSearchResultsListView();
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		switch (taskId) {
		case LOAD_CONTACTS_LIST_REFRESH_TASK_ID:
			List list = null;
			// On failure list stays null, and the adapter is refreshed with null together with the
			// query stored when the task was queued.
			if (msg.getIsSuccess()) {
				list = (List) msg.getObj();
			}
			messageSearchAdapter.refresh(currentSimilarStr, list);
			switchEmptyView(currentSimilarStr);
			isLoading = false;
			break;
		}
	}

	protected void refreshPartnerList(final String similarStr) {
		if (!isLoading) {
			isLoading = true;
			// Stored so that refreshUI and the empty-state text use the query that was actually
			// searched, not whatever the box holds when the result arrives.
			currentSimilarStr = similarStr;
			SearchContactsTask task = new SearchContactsTask(
					LOAD_CONTACTS_LIST_REFRESH_TASK_ID, currentSimilarStr, true);
			execuTask(task);
		}
	}

	protected void execuTask(ITask task) {
		if (task != null) {
			task.setContext(this);
			// The identification ties the queued task to this controller instance.
			task.setmIdentification(getIdentification());
			TaskManager.getInstance().addTask(task);
		}
	}

	@Override
	public String getIdentification() {
		// Combines the class name with the instance's toString, which differs between instances of
		// the activity unless toString is overridden.
		return this.getClass().toString() + this;
	}

	private void initSearchResultsListView() {
		messageSearchAdapter = new ContactsSearchAdapter(this,
				ContactsBaseAdapter$Model.MODEL_FIREND);
		listView.getRefreshableView().setAdapter(messageSearchAdapter);
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
		// DISABLED turns off pull-to-refresh, so the list only displays results.
		listView.setMode(Mode.DISABLED);
		listView.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnScrollListener(new ScrollListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	private void initEmptyView() {
		empty_layout.setVisibility(View.VISIBLE);
		empty_txt.setText("");
	}

	/**
	 * Example: text "abc" with no results shows the frame and the panel, with abc wrapped in the
	 * highlighted markup. Text "" hides the frame but still shows the panel, with an empty
	 * message. Text of only spaces keeps the frame visible and skips the markup.
	 */
	final void switchEmptyView(String text) {
		if (!"".equals(text)) {
			frame_layout.setVisibility(View.VISIBLE);
		} else {
			frame_layout.setVisibility(View.GONE);
		}
		if (messageSearchAdapter.getCount() == 0) {
			if (!text.trim().isEmpty()) {
				text = "没有找到 “<font color=\'#F95538\'>" + text + "</font>” 相关结果";
			}
			// The panel is stretched to the screen height minus the search bar's height, so it
			// fills the space below the bar.
			empty_layout.getLayoutParams().height = Util.getScreenHeight(this)
					- isearch_layout.getHeight();
			empty_txt.setText(Html.fromHtml(text));
			empty_layout.setVisibility(View.VISIBLE);
		} else {
			empty_layout.setVisibility(View.INVISIBLE);
		}
	}

	@Click
	void isearch_dismiss() {
		this.finish();
	}

	SearchSimilarRunnable searchSimilarRunnable = new SearchSimilarRunnable(
			this);

	TextWatcher mTextWatcher = new SearchTextWatcher(this);

	public void backClick(View view) {
		back();
	}

	private void back() {
		this.finish();
		overridePendingTransition(R.anim.alpha_enter, R.anim.push_down_out_p);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Reacting on ACTION_DOWN and returning true consumes the back key, so back() runs with
		// its custom exit animation instead of the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
