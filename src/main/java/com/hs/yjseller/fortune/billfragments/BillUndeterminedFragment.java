/*
 * Shows a paged, pull-to-refresh list of bills for the shop id held in the inherited user field,
 * requested with status "-1". afterViews wires the adapter, listeners and empty view. Pulling down
 * runs refresh, which always asks for page 1, and pulling up runs load_more, which asks for the
 * next page until the loaded count reaches the total reported by the first item. The two response
 * handlers read items from the FinanceHolder and either replace or extend both the fragment's list
 * and the adapter. A message returned from the detail screen is written back into the matching
 * item.
 */
package com.hs.yjseller.fortune.billfragments;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BillAllListAdapter;
import com.hs.yjseller.entities.BillAllListObject;
import com.hs.yjseller.entities.ListBillObject;
import com.hs.yjseller.fortune.DetailActivity_;
import com.hs.yjseller.fortune.WithDrawActivity_;
import com.hs.yjseller.holders.FinanceHolder;
import com.hs.yjseller.httpclient.BaseRuntimeException;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.OpenAgent;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSlideListView11;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BillUndeterminedFragment extends BaseBillFragment implements SlideView.OnSlideListener {
	PullToRefreshSlideListView11 listView;
	private View emptyView;
	private ImageView empty_icon;
	private TextView empty_text;
	private TextView empty_button;

	BillAllListAdapter adapter;
	FinanceHolder holder;
	/**
	 * Page number sent as page_num: set to 1 by refresh, raised by load_more, and lowered again
	 * when a load-more request fails.
	 */
	private int page = 1;
	/**
	 * The fragment's own copy of the shown bills, indexed by click position, searched by
	 * onActivityResult and counted by load_more.
	 */
	List<BillAllListObject> list = new ArrayList<BillAllListObject>();

	/**
	 * Empty-state button: opens the goods screen and then closes the hosting activity.
	 */
	private View.OnClickListener empty_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			OpenAgent.goGoodsFragment(getActivity(),true);
			getActivity().finish();
		}
	};
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// list positions are shifted by one for the pull-to-refresh header
			if (list.get(position - 1).getStatus().equals("0")) {
				// Items whose status equals "0" open WithDrawActivity_ without waiting for a
				// result; every other item opens DetailActivity_ for a result handled in
				// onActivityResult.
				WithDrawActivity_.intent(getActivity()).billAllListObject(list.get(position - 1)).start();
			} else {
				DetailActivity_.intent(getActivity()).billAllListObject(list.get(position - 1)).startForResult(DETAIL_REQUEST_CODE);
			}
		}
	};
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			refresh();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			load_more();
		}
	};

	/**
	 * Used for page-1 requests. onFinish ends both the pull-down and pull-up indicators, whichever
	 * one started the request, and a failure only shows the error text and leaves the list
	 * unchanged.
	 */
	private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
		@Override
		public void onFinish() {
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}

		@Override
		public void onSuccess(JSONObject result) {
			refreshDataChanged();
		}

		@Override
		public void onFailure(BaseRuntimeException re) {
			ToastUtil.toast(getActivity(), re.getMessage());
		}
	};

	private IJsonHttpResponseHandler more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
		@Override
		public void onFinish() {
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
		}

		@Override
		public void onSuccess(JSONObject result) {
			loadMoreDataChanged();
		}

		@Override
		public void onFailure(BaseRuntimeException re) {
			// Undoes the increment made in load_more so the next pull-up asks for the same page
			// again; a failed request for page 3 leaves page at 2.
			page--;
			ToastUtil.toast(getActivity(), re.getMessage());
		}
	};

	/**
	 * The one slide item left open, kept so onSlide can close it when another item slides.
	 */
	SlideView lastSlideViewWithStatusOn;
	/**
	 * Marks results that come back from DetailActivity_.
	 */
	public static final int DETAIL_REQUEST_CODE = 20004;

	/**
	 * Returns the subclass, because only the subclass binds listView and calls afterViews once the
	 * view exists.
	 */
	public static BillUndeterminedFragment_ newInstance() {
		return new BillUndeterminedFragment_();
	}

	void afterViews() {
		holder = FinanceHolder.getHolder();
		adapter = new BillAllListAdapter(getActivity());
		adapter.setOnSlideListener(this);
		adapter.setMsgSliderCallback(msgSliderCallback);
		// BOTH turns on pull-down, which leads to refresh, and pull-up, which leads to load_more.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(onRefreshListener2);
		listView.setOnItemClickListener(onItemClickListener);
		// Inflated without a parent and then handed to listView as its empty view.
		emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
		empty_icon = (ImageView) emptyView.findViewById(R.id.empty_icon);
		empty_icon.setBackgroundResource(R.drawable.empty_able);
		empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
		empty_button = (TextView) emptyView.findViewById(R.id.empty_button);
		empty_button.setOnClickListener(empty_onClickListener);
		listView.setEmptyView(emptyView);
		listView.setTopRefreshing();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		L.d("Detail 返回 onActivityResult");
		if (requestCode == DETAIL_REQUEST_CODE && data != null) {
			String ids = data.getStringExtra("billAllListId");
			String orderMessage = data.getStringExtra("orderStateMessage");
			L.d("Detail 返回 onActivityResult->" + ids);
			L.d("Detail 返回 onActivityResult->" + orderMessage);
			// Acts only when both extras are non-empty. Every item whose id equals the returned id
			// gets the new message, and the adapter is notified once after the loop.
			if (!Util.isEmpty(ids) && !Util.isEmpty(orderMessage)) {
				for (int q = 0; q < list.size(); q++) {
					L.d("Detail 返回 ids:" + list.get(q).getId());
					if (list.get(q).getId().equals(ids)) {
						L.d("Detail 返回 equals->" + ids);
						list.get(q).setMessage(orderMessage);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Always requests page 1; refreshDataChanged replaces the list with the result.
	 */
	final void refresh() {
		page = 1;
		ListBillObject listBillObject = new ListBillObject();
		listBillObject.setShop_id(user.shop_id);
		listBillObject.setStatus("-1");
		listBillObject.setPage_num(String.valueOf(page));
		FinanceRestUsage.listBills(getActivity(), listBillObject, refresh_iJsonHttpResponseHandler);
	}

	final void load_more() {
		// With nothing loaded there is no total to compare against, so no request is sent. Only
		// the pull-up indicator is ended, after 500 ms.
		if (list.size() < 1) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onPullUpRefreshComplete();
				}
			}, 500);
			return;
		}
		// The total comes from the first item. With 20 of 45 loaded, page 2 is requested; with 45
		// of 45 loaded, nothing is sent.
		int total_results = list.get(0).getTotal_results();
		if (list.size() >= total_results) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onPullDownRefreshComplete();
					listView.onPullUpRefreshComplete();
				}
			}, 500);
			return;
		}
		// Raised before the request; more_iJsonHttpResponseHandler lowers it again on failure.
		page++;
		ListBillObject listBillObject = new ListBillObject();
		listBillObject.setShop_id(user.shop_id);
		listBillObject.setStatus("-1");
		listBillObject.setPage_num(String.valueOf(page));
		FinanceRestUsage.listBills(getActivity(), listBillObject, more_iJsonHttpResponseHandler);
	}

	final void refreshDataChanged() {
		// Items come from holder.parse(), not from the JSONObject passed to onSuccess.
		List<BillAllListObject> refresh_items = holder.parse();
		// Cleared first so that after a refresh the list holds only the new first page.
		if (list.size() > 0) {
			list.clear();
		}

		// An empty first page sets the empty view's message and button label.
		if (refresh_items.size() < 1) {
			empty_text.setText("掌柜，暂无账单哦");
			empty_button.setText("分享商品赚收入");
		}
		list.addAll(refresh_items);
		// The adapter is given the items separately. It matches list only because both are
		// replaced here and both are extended in loadMoreDataChanged.
		adapter.setListAndNotifyDataSetChanged(refresh_items);
	}

	final void loadMoreDataChanged() {
		// Appends the new page to list and to the adapter in the same order, so click positions
		// keep matching list indexes.
		List<BillAllListObject> more_items = holder.parse();
		list.addAll(more_items);
		adapter.addListAndNotifyDataSetChanged(more_items);
	}

	private BillAllListAdapter.MsgSliderCallback msgSliderCallback = new BillAllListAdapter.MsgSliderCallback() {
		@Override
		public void onItemStateChange(View v, int position) {

		}
	};

	int delete_position = -1;

	@Override
	public void onSlide(View view, int status) {
		// Closes the previously open item when a different item reports a slide, so no more than
		// one item stays open.
		if (lastSlideViewWithStatusOn != null && lastSlideViewWithStatusOn != view) {
			lastSlideViewWithStatusOn.shrink();
		}

		// status 2: the item has been slid open
		if (status == 2) {
			lastSlideViewWithStatusOn = (SlideView) view;
		}
	}

	IJsonHttpResponseHandler delete_iJsonHttpResponseHandler = new IJsonHttpResponseHandler() {
		@Override
		public void onSuccess(JSONObject result) {
			list.remove(delete_position);
			adapter.notifyDataSetChanged();
		}
	};
}
