/*
 * Shows locally stored shop messages in a pull-to-refresh list, one page at a time from
 * holder.listPage. After the views are bound, init sets the title, wires the adapter and the
 * two-way refresh listener, then loads page one. Pulling down calls refresh, which resets page to
 * 1 and clears isOver. Pulling up calls load_more unless isOver is set. Both paths share list,
 * page and isOver, and pass list to the adapter after each change.
 */
package com.hs.yjseller.chatting;

import android.widget.ListView;

import com.hs.yjseller.R;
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

public class VShopMessageLocalActivity1 extends BaseActivity {

	PullToRefreshListView listView;

	private VShopMessageAdapter adapter;

	private VShopMessageHolder holder;

	private VShopMessageOperation vShopMessageOperation;
	private VShopMessageItemOperation vShopMessageItemOperation;

	private List<VShopMessageObject> list = new ArrayList<VShopMessageObject>();

	/**
	 * Expects listView and topTitle to be bound already; the subclass calls it from onViewChanged
	 * after it has found them.
	 */
	void init() {
		topTitle.setText(getString(R.string.shopmessage));
		showTopLeftArrow();

		holder = VShopMessageHolder.getHolder();
		vShopMessageOperation = new VShopMessageOperation();
		vShopMessageItemOperation = new VShopMessageItemOperation();
		adapter = new VShopMessageAdapter(this);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(onRefreshListener);
		if (isOver) {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.no_more_data));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.no_more_data));
			listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.no_more_data));
		} else {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.get_more));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.get_more_ing));
			listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.msg_release_to_refresh));
		}
		refresh();
	}

	void common_toplayout_left() {
		finish();
	}

	/**
	 * Last page number requested. refresh resets it to 1 and load_more increments it before
	 * fetching, so after a refresh and one pull-up it is 2.
	 */
	int page = 1;
	/**
	 * Set once a fetched page comes back empty. After that the pull-up handler only ends the
	 * refresh animation instead of loading.
	 */
	private boolean isOver = false;

	final void refresh() {
		// Dismisses the refresh indicator first, because the page is fetched within this call and
		// returned directly by listPage.
		listView.onRefreshComplete();
		page = 1;
		if (list.size() > 0) {
			list.clear();
		}
		list.addAll(holder.listPage(page));
		isOver = false;
		adapter.setListAndNotifyDataSetChanged(list);
	}

	final void load_more() {
		listView.onRefreshComplete();
		page++;
		List<VShopMessageObject> next = new ArrayList<VShopMessageObject>(holder.listPage(page));
		if (list.size() > 0 && next.size() > 0) {
			list.clear();
		}
		list.addAll(next);
		// An empty page marks the end. page keeps the number that came back empty, for example 3,
		// until the next refresh resets it.
		if (next.size() < 1) {
			isOver = true;
		}
		adapter.setListAndNotifyDataSetChanged(list);

	}

	private OnRefreshListener2<ListView> onRefreshListener = new OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			refresh();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (isOver) {
				listView.onRefreshComplete();
				return;
			}
			load_more();
		}
	};

}
