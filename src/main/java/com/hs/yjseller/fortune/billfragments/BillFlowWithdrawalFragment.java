/*
 * Shows withdrawal records in a pull-to-refresh list built in code. Each answer either replaces
 * the list or extends it, depending on isPullDownToRefresh. pageNum, which comes from the base
 * fragment, moves forward only on a successful answer.
 */
package com.hs.yjseller.fortune.billfragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.adapters.BillFlowWithdrawalAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.FlowWithdrawal;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

/**
 * Withdrawal records page by page (the newer copy of BillRunningFragment): a pull down reloads page 1, a pull
 * up appends the next page. The date filter chosen in FortuneListActivity's popup is idxPopuWindow (-1: none).
 */
public class BillFlowWithdrawalFragment extends BaseFragment {
	/**
	 * Argument key read back in initUI, and -1 when absent.
	 */
	private static final String EXTRA_DATE_TYPE_KEY = "date_type";
	private static final int WITHDRAWAL_LIST_TASK_ID = 1001;

	PullToRefreshListView listView;
	private BillFlowWithdrawalAdapter adapter;
	boolean isPullDownToRefresh = true;
	/**
	 * Stays -1 when the fragment has no arguments.
	 */
	int idxPopuWindow = -1;

	public static BillFlowWithdrawalFragment newInstance(int date_type) {
		BillFlowWithdrawalFragment fragment = new BillFlowWithdrawalFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_DATE_TYPE_KEY, date_type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new PullToRefreshListView(getActivity());
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initUI();
	}

	@Override
	public void initUI() {
		if (getArguments() != null) {
			idxPopuWindow = getArguments().getInt(EXTRA_DATE_TYPE_KEY, -1);
		}
		adapter = new BillFlowWithdrawalAdapter(this);
		TextView emptyView = new TextView(getActivity());
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText("掌柜，您还没有提现记录哦");
		listView.setEmptyView(emptyView);
		// BOTH allows pulling at the top and at the bottom.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(new BillWithdrawalRefreshListener(this));
		// Puts the list in the top-refreshing state.
		listView.setTopRefreshing();
	}

	final void requestWithdrawal() {
		FinanceRestUsage.financeWithdrawalList(WITHDRAWAL_LIST_TASK_ID, getIdentification(), getActivity(), pageNum);
	}

	final void requestWithdrawalPopuWindow() {
		// Same request as requestWithdrawal, plus the date filter index.
		FinanceRestUsage.financeWithdrawalList(WITHDRAWAL_LIST_TASK_ID, getIdentification(), getActivity(), pageNum, idxPopuWindow);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		if (taskId == WITHDRAWAL_LIST_TASK_ID) {
			if (msg.getIsSuccess() && msg.getObj() != null) {
				ResponseObj<FlowWithdrawal> response = (ResponseObj<FlowWithdrawal>) msg.getObj();
				// A pull down replaces the list, while a pull up appends to it.
				if (isPullDownToRefresh) {
					adapter.getDataList().clear();
				}
				adapter.addAllDataListAndCalMax(response.getDatalist());
				adapter.notifyDataSetChanged();
				// Moves forward only on success, so a failed page is asked for again next time.
				pageNum++;
			}
			// Runs for failures too, so the refresh indicator always stops.
			listView.onRefreshComplete();
		}
	}
}
