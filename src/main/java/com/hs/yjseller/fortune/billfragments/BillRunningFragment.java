/*
 * Shows the shop's withdrawal records in a pull-to-refresh list, with the total amount in the
 * cashFlow text. initUI fills cashFlow from the shared FinanceHolder, wires the adapter, refresh
 * listener and empty view, and then calls setTopRefreshing. Pulling down calls refresh for page 1,
 * and pulling up calls load_more for the next page. Each success handler reads the parsed records
 * from the holder, replaces or extends list, and passes them to the adapter. initUI dereferences
 * listView and may dereference cashFlow, so both must be bound before it runs.
 */
package com.hs.yjseller.fortune.billfragments;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BillCashFlowListAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.FlowWithdrawalObject;
import com.hs.yjseller.entities.ListWithdrawalObject;
import com.hs.yjseller.holders.FinanceHolder;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BillRunningFragment extends BaseFragment {

	public static BillRunningFragment_ newInstance() {
		return new BillRunningFragment_();
	}

	PullToRefreshListView listView;
	TextView cashFlow;
	private BillCashFlowListAdapter adapter;
	private View emptyView;
	private ImageView empty_icon;
	private TextView empty_text;
	private TextView empty_button;

	@Override
	public void initUI() {
		// The total from the holder is shown only when it is non-empty. An empty value leaves
		// cashFlow's current text in place.
		holder = FinanceHolder.getHolder();
		String total_amount = holder.getTotal_amount();
		if (!Util.isEmpty(total_amount)) {
			cashFlow.setText(total_amount);
		}
		adapter = new BillCashFlowListAdapter(getActivity());
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(onRefreshListener2);
		emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
		empty_icon = (ImageView) emptyView.findViewById(R.id.empty_icon);
		empty_icon.setBackgroundResource(R.drawable.empty_icon_no_withdraw);
		empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
		empty_button = (TextView) emptyView.findViewById(R.id.empty_button);
		empty_button.setOnClickListener(empty_onClickListener);
		listView.setEmptyView(emptyView);
		listView.setTopRefreshing();
	}

	private View.OnClickListener empty_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Compares the label with the profit_get_money string. A match shows a toast and calls
			// checkTokenValid, and any other label opens the web page.
			if (empty_button.getText().equals(getString(R.string.profit_get_money))) {
				Util.toastNORMAL("我要提现");
				checkTokenValid();
			} else {
				goTo(getActivity(), WebViewActivity.class, GlobalConstants.GLOBAL_PARAMS, UrlConstants.H5Url.H5URL_ONLINE_CLASS_ASSISTANT_ZJFL);
			}
		}
	};

	FinanceHolder holder;
	private int page = 1;
	private boolean isLoadOver = true;

	private List<FlowWithdrawalObject> list = new ArrayList<FlowWithdrawalObject>();

	private final int WITHDRAW_CASH_REQUEST_CODE = 101;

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
	private boolean isBindBank = false;

	final void refresh() {
		// Each refresh starts again at page 1. Unlike the income list, no status is sent.
		page = 1;
		ListWithdrawalObject listWithdrawalObject = new ListWithdrawalObject();
		listWithdrawalObject.setShop_id(user.shop_id);
		listWithdrawalObject.setPage_num(String.valueOf(page));
		FinanceRestUsage.withdrawal(getActivity(), listWithdrawalObject, refresh_iJsonHttpResponseHandler);
	}

	final void load_more() {
		// With no records loaded there is no total to compare, so no request is sent. The pull
		// indicator stops 500 ms later through a Handler on the calling thread's looper.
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

		// Example: with 25 records loaded and total_results 25, paging stops. With 20 of 25 loaded
		// on page 1, page 2 is requested, and page becomes 2 only on success.
		if (list.size() >= total_results) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					listView.onRefreshComplete();
				}

			}, 500);
			return;
		}
		ListWithdrawalObject listBillObject = new ListWithdrawalObject();
		listBillObject.setShop_id(user.shop_id);
		listBillObject.setPage_num(String.valueOf(page + 1));
		FinanceRestUsage.withdrawal(getActivity(), listBillObject, more_iJsonHttpResponseHandler);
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
			// page advances only once the data has arrived, so a failed request asks for the same
			// page again on the next pull.
			page++;
			loadMoreDataChanged();
		}

		@Override
		public void finishAction() {
			listView.onRefreshComplete();
		}

	};

	final void refreshDataChanged() {
		List<FlowWithdrawalObject> flowWithdrawalObjects = holder.parseWithdrawal();

		if (list.size() > 0) {
			list.clear();
		}
		// list is refilled with the same records given to the adapter, so that load_more's size
		// check matches what is shown.
		list.addAll(flowWithdrawalObjects);
		adapter.setListAndNotifyDataSetChanged(flowWithdrawalObjects);
		listView.onRefreshComplete();
		// The total is read again from the holder after each refresh and ignored when empty.
		if (!Util.isEmpty(holder.getTotal_amount())) {
			cashFlow.setText(holder.getTotal_amount());
		}
		// Only an empty first page changes the empty view's labels.
		if (flowWithdrawalObjects.size() < 1) {
			refreshEmptyViews();
		}
	}

	private void refreshEmptyViews() {
		// Double.parseDouble throws NumberFormatException on a non-numeric balance. Example:
		// "12.50" gives the withdraw label, while "0" or an empty value gives the other label.
		if (!Util.isEmpty(holder.get_balance()) && Double.parseDouble(holder.get_balance()) > 0) {
			empty_text.setText("掌柜，您还没有提现记录哦");
			empty_button.setText("我要提现");
		} else {
			empty_text.setText("掌柜，您还没有提现记录哦");
			empty_button.setText("去青禾商学院取经");
		}
	}

	final void loadMoreDataChanged() {
		List<FlowWithdrawalObject> flowWithdrawalObjects = holder.parseWithdrawal();
		list.addAll(flowWithdrawalObjects);
		adapter.addListAndNotifyDataSetChanged(flowWithdrawalObjects);
		listView.onRefreshComplete();
	}

}
