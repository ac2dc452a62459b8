/*
 * Shows a locally held list of shop messages page by page in a pull-to-refresh list. init sets up
 * the title, adapter and listeners, then loads page 1. Pulling down reloads from page 1, and
 * pulling up appends the next page from VShopMessageHolder. refresh and load_more share the list,
 * page and isOver fields, and the adapter always receives the same list instance.
 */
package com.hs.yjseller.chatting;

import com.hs.yjseller.adapters.VShopMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.VShopMessageItemOperation;
import com.hs.yjseller.database.operation.VShopMessageOperation;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.holders.VShopMessageHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsMessageLocalActivity1 extends BaseActivity {

	/**
	 * This is the one list handed to the adapter: refresh empties it and load_more appends to it.
	 */
	private List<VShopMessageObject> list = new ArrayList<VShopMessageObject>();

	PullToRefreshListView listView;
	private VShopMessageAdapter adapter;
	private VShopMessageHolder holder;
	private VShopMessageOperation vShopMessageOperation;
	private VShopMessageItemOperation vShopMessageItemOperation;
	/**
	 * 页数
	 */
	int page = 1;

	/**
	 * Set once a page adds nothing; load_more then returns early until refresh clears the flag.
	 */
	private boolean isOver = false;

	void common_toplayout_left() {
		finish();
	}

	void init() {
		topTitle.setText(getString(com.hs.yjseller.R.string.order_message_local_activity1_top_title));
		showTopLeftArrow();
		holder = VShopMessageHolder.getHolder();
		vShopMessageOperation = new VShopMessageOperation();
		vShopMessageItemOperation = new VShopMessageItemOperation();
		adapter = new VShopMessageAdapter(this);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(onRefreshListener);
		// The labels follow isOver as it stands when init runs; refresh and load_more never change
		// them later.
		if (isOver) {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
			listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
		} else {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
			listView.getLoadingLayoutProxy()
					.setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
		}
		refresh();
	}

	private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			refresh();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			load_more();
		}
	};

	final void refresh() {
		// The pull indicator is completed up front, because listPage returns its page directly
		// within this call.
		listView.onRefreshComplete();
		page = 1;
		if (list.size() > 0) {
			list.clear();
		}
		// Page 1 replaces the whole list, so a pull-down after several pages shows only the first
		// page again.
		list.addAll(holder.listPage(page));
		isOver = false;
		adapter.setListAndNotifyDataSetChanged(list);
	}

	final void load_more() {
		listView.onRefreshComplete();
		if (isOver) {
			return;
		}
		// The next page is appended to the pages already shown.
		page++;
		int before = list.size();
		list.addAll(holder.listPage(page));
		// For example, with 20 items shown, if page 3 returns none the size stays 20, isOver turns
		// true, and later pull-ups do nothing.
		if (list.size() == before) {// 说明没有数据返回了 停止获取
			isOver = true;
		}
		// An empty page leaves the items already shown in place.
		adapter.setListAndNotifyDataSetChanged(list);
	}
}
