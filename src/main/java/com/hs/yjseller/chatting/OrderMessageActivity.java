package com.hs.yjseller.chatting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.OrderMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.holders.OrderMessageHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.JsonUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity extends BaseActivity {

	OrderMessageHolder holder;

	PullToRefreshListView listView;
	private OrderMessageAdapter adapter;
	/**
	 * This is the one list given to the adapter; updateAllData clears it on page 1 and otherwise
	 * appends to it.
	 */
	List<OrderMessageObject> list = new ArrayList<OrderMessageObject>();

	/**
	 * 页数
	 */
	int page = 1;

	/**
	 * Both list handlers set this when a response holds fewer than ten messages.
	 */
	boolean isOver = false;

	void common_toplayout_left() {
		finish();
	}

	void init() {
		RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
		String allCounts = refreshMessageOperation.getAllCount();
		String orderMsgCounts = refreshMessageOperation.getTypeCount("2");
		// Both counts arrive as strings and are parsed here. For example, an all-count of "12" and
		// a type-2 count of "5" give 7 and a title of 消息(7), while equal counts give plain 消息.
		int counts = Integer.parseInt(allCounts) - Integer.parseInt(orderMsgCounts);
		String title = "";
		if (counts != 0) {
			title = "消息" + "(" + counts + ")";
		} else {
			title = "消息";
		}
		topLeft.setText(title);
		// The follow-up request is sent only when the type-2 count string is non-empty.
		if (!Util.isEmpty(orderMsgCounts)) {
			cleanCounts(orderMsgCounts);
		}
		topTitle.setText(getString(R.string.order_message_activity_top_title));
		showTopLeftArrow();
		holder = OrderMessageHolder.getHolder();
		adapter = new OrderMessageAdapter(this);
		// A cache color hint of 0 is transparent, so scrolling does not paint a solid colour
		// behind the rows.
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		if (isOver) {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
			listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
		} else {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label));
			listView.getLoadingLayoutProxy()
					.setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
		}
		listView.setOnRefreshListener(onRefreshListener);
		listView.setOnItemClickListener(onItemClickListener);
		refresh();
	}

	/**
	 * Resets page to 1 and asks for the first page of type-1 messages, with the page size set to
	 * the passed count. cleanCountsHandler does nothing with either outcome.
	 */
	private void cleanCounts(String orderMsgCounts) {
		page = 1;
		GetAllMessageObject obj = new GetAllMessageObject();
		obj.setShop_id(user.shop_id);
		obj.setPage_num(String.valueOf(page));
		obj.setMessage_type("1");
		obj.setPage_size(orderMsgCounts);
		MessageRestUsage.allMessage(this, obj, cleanCountsHandler);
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

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position 0 is the pull-to-refresh header
			if (position > 0) {
				OrderMessageObject item = adapter.getItem(position - 1);
				String module = "redirect://";
				if (!Util.isEmpty(item.getUrl()) && item.getUrl().startsWith(module)) {
					openPlatformModules(item.getUrl().substring(module.length()), null);
				}
			}
		}
	};

	/**
	 * Always asks for page 1 with ten items; refreshHandler then replaces the list through
	 * updateAllData.
	 */
	final void refresh() {
		page = 1;
		GetAllMessageObject obj = new GetAllMessageObject();
		obj.setShop_id(user.shop_id);
		obj.setPage_num(String.valueOf(page));
		obj.setMessage_type("1");
		obj.setPage_size("10");
		MessageRestUsage.allMessage(this, obj, refreshHandler);
	}

	final void load_more() {
		// The page is advanced before the request, so by the time loadMoreHandler runs,
		// updateAllData sees a page past 1 and appends.
		page++;
		GetAllMessageObject obj = new GetAllMessageObject();
		obj.setShop_id(user.shop_id);
		obj.setPage_num(String.valueOf(page));
		obj.setMessage_type("1");
		obj.setPage_size("10");
		MessageRestUsage.allMessage(this, obj, loadMoreHandler);
	}

	final void updateAllData(List<OrderMessageObject> aList) {
		// Relies on page matching this response: page 1 replaces the list, and any later page
		// appends to it.
		if (page == 1) {
			list.clear();
		}
		list.addAll(aList);
		// With more than one message the list stacks from the bottom; with zero or one message it
		// starts at the top.
		if (list.size() > 1) {
			L.d("消息数目大于 1");
			listView.getRefreshableView().setStackFromBottom(true);
		} else {
			L.d("消息数目不大于 1");
			listView.getRefreshableView().setStackFromBottom(false);
		}
		D.dismissProgress();
		adapter.setListAndNotifyDataSetChanged(list);
	}

	private IJsonHttpResponseHandler cleanCountsHandler = new IJsonHttpResponseHandler(true) {

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
		}

		@Override
		public void onFailure(int statusCode, String error_msg) {

		}

	};

	private IJsonHttpResponseHandler refreshHandler = new IJsonHttpResponseHandler(false) {

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			// Messages are read from the messages field. For example, 10 items keep isOver false,
			// while 7 items set it true.
			List<OrderMessageObject> aList = JsonUtil.json2Object(response.optString("messages"), new TypeReference<List<OrderMessageObject>>() {
			});
			if (aList.size() < 10) {// 说明没有数据返回了 停止获取
				isOver = true;
			} else {
				isOver = false;
			}
			updateAllData(aList);
			listView.onRefreshComplete();
		}

		@Override
		public void onFailure(int statusCode, String error_msg) {
			// A 500 status shows the server-busy string; any other failure shows a generic
			// load-failure toast.
			if (statusCode == 500) {
				Toast.makeText(OrderMessageActivity.this, R.string.server_busy, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(OrderMessageActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
			listView.onRefreshComplete();
		}
	};

	private IJsonHttpResponseHandler loadMoreHandler = new IJsonHttpResponseHandler(false) {

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			List<OrderMessageObject> aList = JsonUtil.json2Object(response.optString("messages"), new TypeReference<List<OrderMessageObject>>() {
			});
			if (aList.size() < 10) {// 说明没有数据返回了 停止获取
				isOver = true;
			} else {
				isOver = false;
			}
			updateAllData(aList);
			listView.onRefreshComplete();
		}

		@Override
		public void onFailure(int statusCode, String error_msg) {
			if (statusCode == 500) {
				Toast.makeText(OrderMessageActivity.this, R.string.server_busy, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(OrderMessageActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
			// A failed page is requested again on the next pull-up.
			if (page > 1) {
				// For example, a failed request for page 3 sets page back to 2, so the next
				// pull-up asks for page 3 again.
				page--;
			}
			listView.onRefreshComplete();
		}
	};

	/**
	 * Runs the base class handling first, then reloads page 1 through refresh.
	 */
	@Override
	public void new_order() {
		super.new_order();
		L.d("new_order -> new_order");
		refresh();
	}
}
