/*
 * Shows the shop's income bills in a pull-to-refresh list whose rows slide open to reveal a hide
 * action. Pulling down calls refresh for page 1, and pulling up calls load_more for the next page.
 * Each request's handler reads the parsed bills from the shared FinanceHolder, replaces or extends
 * list, and passes the same items to the adapter. list is what paging, detail results and removals
 * read. afterViews expects listView to be bound, and it sets up the adapter, listeners and empty
 * view that the other methods use.
 */
package com.hs.yjseller.fortune.billfragments;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BillAllListAdapter;
import com.hs.yjseller.adapters.BillAllListAdapter.MsgSliderCallback;
import com.hs.yjseller.entities.BillAllListObject;
import com.hs.yjseller.entities.ListBillObject;
import com.hs.yjseller.holders.FinanceHolder;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideView;
import com.hs.yjseller.view.SlideView.OnSlideListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSlideListView11;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BillIncomeFragment extends BaseBillFragment implements SlideView.OnSlideListener {
	public static final int DETAIL_REQUEST_CODE = 20004;

	public static BillIncomeFragment_ newInstance() {
		return new BillIncomeFragment_();
	}

	PullToRefreshSlideListView11 listView;
	/**
	 * Pages are 1-based. refresh resets this to 1, and load_more requests the next page, which is
	 * counted once it arrives.
	 */
	private int page = 1;
	BillAllListAdapter adapter;
	/**
	 * Holds the rows loaded so far, in page order. load_more reads its size and the first item's
	 * total_results to decide whether another page exists.
	 */
	List<BillAllListObject> list = new ArrayList<BillAllListObject>();
	FinanceHolder holder;
	private View emptyView;
	private ImageView empty_icon;
	private TextView empty_text;
	private TextView empty_button;
	private View.OnClickListener empty_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Chooses the action by comparing the button's current label with string resources.
			// The label written in refreshDataChanged therefore decides what a tap does.
			if (empty_button.getText().equals(getString(R.string.share_goods_get_profit))) {
				Util.goTo(getActivity(), VDNewMainActivity.class, null);
				EventBus.getDefault().post(new MainStage(4));
				getActivity().finish();
			} else if (empty_button.getText().equals(getString(R.string.profit_class))) {
				goTo(getActivity(), WebViewActivity.class, GlobalConstants.GLOBAL_PARAMS, UrlConstants.H5Url.H5URL_ONLINE_CLASS_ASSISTANT_ZJFL);
			}

		}
	};

	void afterViews() {
		holder = FinanceHolder.getHolder();
		adapter = new BillAllListAdapter(getActivity());
		adapter.setOnSlideListener(this);
		adapter.setMsgSliderCallback(msgSliderCallback);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(onRefreshListener2);
		listView.setOnItemClickListener(onItemClickListener);
		emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
		empty_icon = (ImageView) emptyView.findViewById(R.id.empty_icon);
		empty_icon.setBackgroundResource(R.drawable.empty_icon_no_bill);
		empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
		empty_button = (TextView) emptyView.findViewById(R.id.empty_button);
		empty_button.setOnClickListener(empty_onClickListener);
		listView.setEmptyView(emptyView);
		listView.setTopRefreshing();
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			if (arg1 == null) {
				return;
			}

			Holder holder = (Holder) arg1.getTag();
			BillAllListObject billAllListObject = holder.billAllListObject;
			Intent intent = new Intent(getActivity(), BillAllDetailActivity_.class);
			// The bill id is held as a string but sent as an int, and Integer.parseInt throws
			// NumberFormatException if it is not a plain integer.
			intent.putExtra(GlobalParams.bundleId, Integer.parseInt(billAllListObject.getId()));
			startActivityForResult(intent, DETAIL_REQUEST_CODE);
		}
	};
	private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			refresh();

		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			load_more();
		}

	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == DETAIL_REQUEST_CODE) {
			if (data == null) {
				return;
			}
			String billAllListId = data.getStringExtra("billAllListId");
			String statusMessage = data.getStringExtra("orderStateMessage");
			if (Util.isEmpty(billAllListId)) {
				return;
			}
			if (Util.isEmpty(statusMessage)) {
				return;
			}
			// Every item whose id matches gets the new status message, so duplicates all change.
			// With no match nothing changes, but the adapter is still told to redraw.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId().equals(billAllListId)) {
					list.get(i).setMessage(statusMessage);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	final void refresh() {
		// Paging restarts at 1. Status "2" is sent on both refresh and load_more requests.
		page = 1;
		ListBillObject listBillObject = new ListBillObject();
		listBillObject.setShop_id(user.shop_id);
		listBillObject.setStatus("2");
		listBillObject.setPage_num(String.valueOf(page));
		FinanceRestUsage.listBills(getActivity(), listBillObject, refresh_iJsonHttpResponseHandler);
	}

	final void load_more() {
		// With nothing loaded there is no total to compare against, so no request is sent. The
		// pull indicator is stopped 500 ms later by a Handler on the calling thread's looper.
		if (list.size() < 1) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, 500);

			return;
		}
		int total_results = list.get(0).getTotal_results();

		// Example: with 40 items loaded and the first reporting total_results 40, paging stops.
		// With 30 of 40 loaded and page at 2, page 3 is requested.
		if (list.size() >= total_results) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
				}

			}, 500);
			return;
		}

		ListBillObject listBillObject = new ListBillObject();
		listBillObject.setShop_id(user.shop_id);
		listBillObject.setStatus("2");
		// page itself advances only in the success handler. A failed request leaves it unchanged,
		// so the next pull asks for the same page again.
		listBillObject.setPage_num(String.valueOf(page + 1));
		FinanceRestUsage.listBills(getActivity(), listBillObject, more_iJsonHttpResponseHandler);
	}

	private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

		@Override
		public void successAction() {
			refreshDataChanged();
		}

		@Override
		public void finishAction() {
			listView.onRefreshComplete();
		}

	};
	private IJsonHttpResponseHandler more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

		@Override
		public void successAction() {
			page++;
			loadMoreDataChanged();
		}

		@Override
		public void finishAction() {
			listView.onRefreshComplete();
		}

	};

	final void refreshDataChanged() {
		// Replaces list with the freshly parsed page. When that page is empty, the empty view's
		// text and button label are set, and the label also selects what the button does.
		List<BillAllListObject> billAllListObjects = holder.parse();
		if (list.size() > 0) {
			list.clear();
		}
		if (billAllListObjects.size() < 1) {
			empty_text.setText("掌柜，暂无账单哦");
			empty_button.setText("分享商品赚收入");

		}
		list.addAll(billAllListObjects);
		adapter.setListAndNotifyDataSetChanged(billAllListObjects);
	}

	final void loadMoreDataChanged() {
		List<BillAllListObject> billAllListObjects = holder.parse();
		list.addAll(billAllListObjects);
		adapter.addListAndNotifyDataSetChanged(billAllListObjects);
	}

	@Override
	public void onSlide(View view, int status) {
		// When a different row reports a slide, the previously opened row is collapsed.
		if (lastSlideViewWithStatusOn != null && lastSlideViewWithStatusOn != view) {
			lastSlideViewWithStatusOn.shrink();
		}

		// status 2: the item has slid open
		if (status == 2) {
			lastSlideViewWithStatusOn = (SlideView) view;
		}
	}

	/**
	 * The last row that reported status 2. It is not cleared when that row closes, only replaced
	 * when another row opens.
	 */
	SlideView lastSlideViewWithStatusOn;
	private BillAllListAdapter.MsgSliderCallback msgSliderCallback = new BillAllListAdapter.MsgSliderCallback() {
		@Override
		public void callback(int position, BillAllListObject msg) {
			int hidden = msg.getIs_hidden();
			// An item already marked hidden (2) is skipped, so repeated swipes send one request.
			// The flag is set before the request and stays set if the request fails, so later
			// swipes on that item do nothing.
			if (hidden == 2) {
				return;
			}
			msg.setIs_hidden(2);
			// On success this item is removed from list.
			delete_position = position;
			final BillAllListObject hiddenMsg = msg;
			FinanceRestUsage.operate(getActivity(), msg, new IJsonHttpResponseHandler() {

				@Override
				public void successAction() {
					// Removes the first element equal to hiddenMsg instead of using position,
					// which may no longer match by the time the response arrives.
					list.remove(hiddenMsg);
					adapter.notifyDataSetChanged();
				}

			});
		}
	};
	int delete_position = -1;

	IJsonHttpResponseHandler delete_iJsonHttpResponseHandler = new IJsonHttpResponseHandler() {

		@Override
		public void successAction() {
			// Removes by index, so delete_position must point at a valid row of list when this
			// runs. It is reset to -1 afterwards.
			list.remove(delete_position);
			delete_position = -1;
			adapter.notifyDataSetChanged();
		}

	};
}
