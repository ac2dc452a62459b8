package com.hs.yjseller.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter$OnCheckBoxCLicker;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.task.ContactsPinyinGroupTask;
import com.hs.yjseller.contacts.task.LoadContactsMasterTask;
import com.hs.yjseller.contacts.task.LoadContactsTask;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.SideBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts list screens: a header (initHeaderView), the master row, and the contacts in pinyin
 * groups loaded in windows of at most 300 rows (front / next / slide by the side bar letter), a
 * local search list and, for pickers, a bottom strip with the avatars of the selected contacts.
 * Task ids: 1001 refresh, 1002 front, 1003 next, 1004 slide, 1005 group counts, 1006 master,
 * 1007 search.
 */
public abstract class BaseContactsActivity<T> extends BaseActivity implements ContactsBaseAdapter$OnCheckBoxCLicker,
		TextWatcher, AbsListView.OnScrollListener, SideBar.OnTouchingLetterChangedListener {

	protected static final int PAGE_SIZE = 300;
	private static final int GROUP_TITLE_COUNT_TASK_ID = 1005;
	private static final int SEARCH_TASK_ID = 1007;

	protected TextView common_toplayout_left;
	protected TextView top_title;
	protected TextView common_toplayout_right;
	protected FrameLayout content_layout;
	protected TextView contacts_no_data_txt;
	protected SideBar sidebar;
	protected ListView main_listview;
	protected TextView dialog;
	protected MoreDropDownView moreDropDownView;
	private ListView searchListView;
	private EditText searchEdit;
	private HorizontalScrollView selectedScrollView;
	private LinearLayout selectedLine;
	private Button emptyBtn;

	protected T master;
	/** Position of the first loaded row among all contacts, rows asked for, rows in all. */
	protected int firstItemNum;
	protected int currentValue;
	protected int itemCount;
	/** Row to scroll to after a slide load. */
	protected int slideItemNum;
	protected boolean isLoading;

	private ContactsBaseAdapter<T> adapter;
	private ContactsBaseAdapter<T> searchAdapter;
	/** Rows of {pinyin group, number of contacts}, in group order. */
	private List<String[]> groupTitleCounts = new ArrayList<String[]>();
	private String searchKey;

	protected abstract void updateMasterView(T master);

	protected abstract void updateRefreshView(List<T> list);

	protected abstract ContactsBaseAdapter getAdapter();

	protected abstract ContactsBaseAdapter getSearchAdapter();

	protected abstract View initHeaderView();

	protected abstract void emptyBtnClick();

	protected abstract int getEmptyViewIconResId();

	protected abstract String getEmptyViewTipTxt();

	protected abstract Spanned getEmptyViewBtnTxt();

	protected abstract int getEmptyViewBtnBackGround();

	protected abstract String getTitleViewTxt();

	protected abstract String getTitleViewRightTxt();

	/** A header row was selected (false) or unselected (true) from the list or the strip. */
	protected void updateHeaderView(String itemId, boolean isUnselected) {
	}

	/** A contact was picked from the search list. */
	protected void updateHeaderViewFromSearch(T item, boolean isUnselected) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screens with a generated _ class set the layout and bind the views there.
		if (!(this instanceof org.androidannotations.api.view.HasViews)) {
			setContentView(R.layout.layout_contacts_activity_3_0);
			topRight = (TextView) findViewById(R.id.topRight);
			topLeft = (TextView) findViewById(R.id.topLeft);
			topTitle = (TextView) findViewById(R.id.topTitle);
			content_layout = (FrameLayout) findViewById(R.id.content_layout);
			contacts_no_data_txt = (TextView) findViewById(R.id.contacts_no_data_txt);
			common_toplayout_left = topLeft;
			top_title = topTitle;
			common_toplayout_right = topRight;
			sidebar = (SideBar) findViewById(R.id.sidebar);
			main_listview = (ListView) findViewById(R.id.main_listview);
			dialog = (TextView) findViewById(R.id.dialog);
			initUI();
		}
	}

	@Override
	public void initUI() {
		super.initUI();
		moreDropDownView = (MoreDropDownView) findViewById(R.id.moreDropDownView);
		moreDropDownView.setVisibility(View.GONE);
		searchListView = (ListView) findViewById(R.id.main_listview_search);
		searchEdit = (EditText) findViewById(R.id.searchEdit);
		selectedScrollView = (HorizontalScrollView) findViewById(R.id.main_contacts_bottom_scrollview);
		selectedLine = (LinearLayout) findViewById(R.id.main_contacts_bottom_scrollview_line);
		emptyBtn = (Button) findViewById(R.id.emptyBtn);

		top_title.setText(getTitleViewTxt());
		common_toplayout_left.setOnClickListener(this);
		common_toplayout_right.setOnClickListener(this);
		updateRightBtn();

		main_listview.addHeaderView(initHeaderView());
		adapter = getAdapter();
		main_listview.setAdapter(adapter);
		main_listview.setOnScrollListener(this);
		sidebar.setTextView(dialog);
		sidebar.setOnTouchingLetterChangedListener(this);

		searchAdapter = getSearchAdapter();
		searchListView.setVisibility(View.GONE);
		if (searchAdapter == null) {
			searchEdit.setVisibility(View.GONE);
		} else {
			searchListView.setAdapter(searchAdapter);
			searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					T item = searchAdapter.getItem(position);
					adapter.addSearchObject(item);
					updateHeaderViewFromSearch(item, false);
					searchEdit.setText("");
				}
			});
			searchEdit.addTextChangedListener(this);
		}

		contacts_no_data_txt.setCompoundDrawablesWithIntrinsicBounds(0, getEmptyViewIconResId(), 0, 0);
		contacts_no_data_txt.setText(getEmptyViewTipTxt());
		emptyBtn.setText(getEmptyViewBtnTxt());
		emptyBtn.setBackgroundColor(getEmptyViewBtnBackGround());
		emptyBtn.setOnClickListener(this);
		updateNoDataView(false);
	}

	protected void setMainListViewLintener(AdapterView.OnItemClickListener listener) {
		main_listview.setOnItemClickListener(listener);
	}

	/** Hides the strip of selected contacts (screens that pick nothing). */
	protected void hideScrollView() {
		selectedScrollView.setVisibility(View.GONE);
	}

	protected void updateNoDataView(boolean isShow) {
		int visibility = isShow ? View.VISIBLE : View.GONE;
		contacts_no_data_txt.setVisibility(visibility);
		emptyBtn.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == common_toplayout_left) {
			finish();
		} else if (v == emptyBtn) {
			emptyBtnClick();
		} else if (v.getParent() == selectedLine) {
			// A tap on an avatar of the strip unselects that contact.
			String key = (String) v.getTag();
			adapter.removeSelected(key);
			removeItem(key, true);
		}
	}

	@Override
	public void addItem(String shopKey, String avatarUrl, boolean fix) {
		if (selectedLine.findViewWithTag(shopKey) == null) {
			int size = (int) (40 * getResources().getDisplayMetrics().density);
			CircleImageView avatar = new CircleImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = size / 5;
			avatar.setTag(shopKey);
			avatar.setOnClickListener(this);
			selectedLine.addView(avatar, params);
			ImageLoaderUtil.displayImage(this, avatarUrl, avatar, getDisplayImageOptionsDefaultAvatar());
			selectedScrollView.post(new Runnable() {
				@Override
				public void run() {
					selectedScrollView.fullScroll(View.FOCUS_RIGHT);
				}
			});
		}
		updateHeaderView(shopKey, false);
		if (fix) {
			updateRightBtn();
		}
	}

	@Override
	public void removeItem(String shopKey, boolean fix) {
		View avatar = selectedLine.findViewWithTag(shopKey);
		if (avatar != null) {
			selectedLine.removeView(avatar);
		}
		updateHeaderView(shopKey, true);
		if (fix) {
			updateRightBtn();
		}
	}

	/** The right button reads e.g. "确定(3)" while contacts are selected. */
	@Override
	public void updateRightBtn() {
		String txt = getTitleViewRightTxt();
		if (Util.isEmpty(txt)) {
			common_toplayout_right.setVisibility(View.GONE);
			return;
		}
		int count = adapter == null ? 0 : adapter.getSelectedMapCount();
		common_toplayout_right.setVisibility(View.VISIBLE);
		common_toplayout_right.setText(count == 0 ? txt : txt + "(" + count + ")");
	}

	protected void getGroupTitleCountTask() {
		execuTask(new ContactsPinyinGroupTask(GROUP_TITLE_COUNT_TASK_ID));
	}

	protected void getMasterObjectTask() {
		execuTask(new LoadContactsMasterTask(1006, null));
	}

	/** Number of contacts in the groups before letter c. */
	protected int getGroupTitleFrontCount(char c) {
		int count = 0;
		for (String[] row : groupTitleCounts) {
			if (!Util.isEmpty(row[0]) && row[0].charAt(0) >= c) {
				break;
			}
			count += Integer.parseInt(row[1]);
		}
		return count;
	}

	/** Number of contacts in group c and the groups after it. */
	protected int getGroupTitleNextCount(char c) {
		return itemCount - getGroupTitleFrontCount(c);
	}

	protected void refreshPartnerList() {
		firstItemNum = 0;
		currentValue = PAGE_SIZE;
		execuTask(new LoadContactsTask(1001, firstItemNum, currentValue));
	}

	/** Loads up to 100 rows before the first loaded one. */
	protected void frontPartnerList() {
		if (firstItemNum == 0 || isLoading) {
			return;
		}
		isLoading = true;
		currentValue = Math.min(firstItemNum, 100);
		execuTask(new LoadContactsTask(1002, firstItemNum - currentValue, currentValue));
	}

	/** Loads up to 100 rows after the last loaded one, lastValueOffsetNum rows after the first. */
	protected void nextPartnerList(int lastValueOffsetNum) {
		int lastItemNum = firstItemNum + lastValueOffsetNum;
		if (lastItemNum >= itemCount || isLoading) {
			return;
		}
		isLoading = true;
		currentValue = Math.min(itemCount - lastItemNum, 100);
		execuTask(new LoadContactsTask(1003, lastItemNum, currentValue));
	}

	/** Loads the window that holds group c and scrolls to its first row. */
	protected void slidePartnerList(char c) {
		if (isLoading) {
			return;
		}
		isLoading = true;
		int fNum = getGroupTitleFrontCount(c);
		int nNum = getGroupTitleNextCount(c);
		currentValue = PAGE_SIZE;
		if (fNum + nNum <= PAGE_SIZE) {
			firstItemNum = 0;
			slideItemNum = fNum;
		} else if (nNum < PAGE_SIZE) {
			firstItemNum = fNum + nNum - PAGE_SIZE;
			slideItemNum = PAGE_SIZE - nNum;
		} else {
			firstItemNum = fNum;
			slideItemNum = 0;
		}
		execuTask(new LoadContactsTask(1004, firstItemNum, currentValue));
	}

	protected void searchPartnerList(String searchKey) {
		execuTask(new LoadContactsTask(SEARCH_TASK_ID, searchKey));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		Object obj = msg.getObj();
		switch (taskId) {
		case 1001:
		case 1004:
			isLoading = false;
			if (msg.getIsSuccess()) {
				adapter.refresh((List<T>) obj);
				updateRefreshView((List<T>) obj);
				if (taskId == 1004) {
					main_listview.setSelection(slideItemNum + main_listview.getHeaderViewsCount());
				}
			}
			break;
		case 1002:
			isLoading = false;
			if (msg.getIsSuccess()) {
				int added = adapter.addHeader((List<T>) obj);
				firstItemNum -= added;
				main_listview.setSelection(added + main_listview.getHeaderViewsCount());
			}
			break;
		case 1003:
			isLoading = false;
			if (msg.getIsSuccess()) {
				int before = adapter.getCount();
				int added = adapter.addFooter((List<T>) obj);
				// Rows dropped from the front move the window start.
				firstItemNum += before + added - adapter.getCount();
			}
			break;
		case GROUP_TITLE_COUNT_TASK_ID:
			if (msg.getIsSuccess() && obj != null) {
				groupTitleCounts = (List<String[]>) obj;
				itemCount = 0;
				for (String[] row : groupTitleCounts) {
					itemCount += Integer.parseInt(row[1]);
				}
			}
			break;
		case 1006:
			if (msg.getIsSuccess()) {
				master = (T) obj;
				updateMasterView(master);
			}
			break;
		case SEARCH_TASK_ID:
			// Only the answer to the text still in the box is shown.
			if (msg.getIsSuccess() && !Util.isEmpty(searchKey)) {
				searchAdapter.refresh(searchKey, (List<T>) obj, adapter.getSelectedMap());
				searchListView.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		slidePartnerList(s.charAt(0));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			return;
		}
		if (view.getFirstVisiblePosition() == 0) {
			frontPartnerList();
		} else if (view.getLastVisiblePosition() >= view.getCount() - 1) {
			nextPartnerList(adapter.getCount());
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		searchKey = s.toString().trim();
		if (Util.isEmpty(searchKey)) {
			searchListView.setVisibility(View.GONE);
		} else {
			searchPartnerList(searchKey);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
