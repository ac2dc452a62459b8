/*
 * Base fragment for order-list screens. It inflates a pull-to-refresh list with an empty-state
 * layout and reads the status and active type from its arguments. Subclasses supply the request,
 * the response parsing, the adapter and the empty-state text, icon and button. Pulls go through
 * OrderListRefreshListener, which resets pageNum on pull-down and stores the task id returned by
 * requestOrderList. refreshUI handles only the message carrying that id, merges the returned
 * orders into the adapter, then switches between the list and the empty view.
 */
package com.hs.yjseller.ordermanager.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.base.adapter.BaseOrderListAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

public abstract class BaseOrderListFragment extends BaseFragment {

	/**
	 * Argument keys that initUI reads; both values are read as ints.
	 */
	protected static final String EXTRA_STATUS_KEY = "status";
	protected static final String EXTRA_ACTIVE_TYPE_KEY = "activeType";

	protected PullToRefreshListView orderListView;

	/**
	 * Set in onCreateView and searched by initUI, so initUI can only run after the view has been
	 * inflated.
	 */
	private View mRootView;

	//当前订单列表状态
	protected int orderState;
	//活动类型
	protected int activeType;

	//空视图
	protected View emptyRelay;

	//订单列表刷新Task
	int requestOrderListTaskId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(
				R.layout.seller_base_order_list_fragment, container, false);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	    // initUI runs here because it needs mRootView, which onCreateView has already set.
	    initUI();
	}

	//根据order状态请求订单列表,并返回TASK ID
	protected abstract int requestOrderList();

	//获取返回的订单列表
	protected abstract List<OrderInfo> getResponseOrderList(MSG msg);

	@Override
	public void initUI() {
		// Without arguments, orderState and activeType keep their default of 0.
		if(getArguments() != null) {
			orderState = getArguments().getInt(EXTRA_STATUS_KEY);
			activeType = getArguments().getInt(EXTRA_ACTIVE_TYPE_KEY);
		}
		orderListView = (PullToRefreshListView) mRootView.findViewById(R.id.pull_refresh_list_view);
		emptyRelay = mRootView.findViewById(R.id.seller_order_emptylayout);
		// The empty layout starts hidden; only switchEmptyView shows it, after a response.
		initEmptyView();
		initListView();
	}

	protected abstract String getEmptyViewTipTxt();
	
	protected abstract int getEmptyViewIconResId();

	protected abstract String getEmptyViewBtnTxt();

	protected abstract BaseOrderListAdapter getAdapter();

	@Override
	public void refreshUI(int flag, final MSG msg) {
		super.refreshUI(flag, msg);
		// Only the response to the latest requestOrderList call is handled here; every flag has
		// already been passed to the base class.
		if(flag == requestOrderListTaskId) {
			if(msg.getIsSuccess()) {
				List<OrderInfo> list = getResponseOrderList(msg);
				if (list != null) {
					// The list view wraps the adapter in a HeaderViewListAdapter, so the real
					// CustomBaseAdapter is unwrapped before its data is changed.
					HeaderViewListAdapter headAdapter = (HeaderViewListAdapter) orderListView.getRefreshableView().getAdapter();
					CustomBaseAdapter adapter = (CustomBaseAdapter) headAdapter.getWrappedAdapter();
					// A pull-down replaces the data, while a pull-up appends the new orders after
					// the existing ones.
					if(orderListView.isPullDownToRefresh()) {
						adapter.getDataList().clear();
					}
					adapter.getDataList().addAll(list);
					adapter.notifyDataSetChanged();
				}
				// pageNum advances on every successful response, even when the list is null. For
				// example, a pull-down sets it to 1, its success makes it 2, and a following
				// successful pull-up makes it 3.
				pageNum++;
			}
			// The refresh indicator is stopped and the empty state is checked again whether or not
			// the request succeeded.
			orderListView.onRefreshComplete();
			switchEmptyView();
		}
	}

	private void initListView() {
		// A transparent selector, cache hint and divider remove the default press highlight and
		// divider lines.
		orderListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		orderListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
		orderListView.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
		// BOTH enables pull-down and pull-up, which the listener maps to its two callbacks.
		orderListView.setMode(PullToRefreshBase.Mode.BOTH);
		orderListView.setAdapter(getAdapter());
		orderListView.setOnRefreshListener(new OrderListRefreshListener(
				BaseOrderListFragment.this));
		// Called only after the adapter and the refresh listener are attached.
		orderListView.setTopRefreshing();
	}

    protected void refreshData() {
        // Does nothing if called before initUI has found the list view.
        if (orderListView != null) {
            orderListView.setTopRefreshing();
        }
    }

	private void initEmptyView() {
		emptyRelay.setVisibility(View.GONE);
		TextView textView = (TextView) emptyRelay.findViewById(R.id.tv_empty_tip);
		Drawable drawable = null;
        // If the subclass's icon resource is missing, the exception is printed and drawable stays
        // null, so the tip text shows with no top icon.
        try {
            drawable = getResources().getDrawable(getEmptyViewIconResId());
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
		
		textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		textView.setText(getEmptyViewTipTxt() );
		Button btn = (Button) emptyRelay.findViewById(R.id.btn);
		// An empty button text hides the button; otherwise its clicks go to emptyBtnClick.
		if (Util.isEmpty(getEmptyViewBtnTxt()))
			btn.setVisibility(View.GONE);
		else {
			btn.setVisibility(View.VISIBLE);
			btn.setText(getEmptyViewBtnTxt());
			btn.setOnClickListener(new EmptyButtonClickListener(BaseOrderListFragment.this));
		}
	}

    /**
     * Does nothing by default; subclasses that show an empty-view button override it.
     */
    protected void emptyBtnClick() {
    }

	public void switchEmptyView() {
		// The wrapped adapter is counted so header views are not taken as data. Zero orders show
		// the empty layout in place of the list.
		if(((HeaderViewListAdapter) orderListView.getRefreshableView().getAdapter()).getWrappedAdapter().getCount() == 0) {
			emptyRelay.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.GONE);
		} else {
			emptyRelay.setVisibility(View.GONE);
			orderListView.setVisibility(View.VISIBLE);
		}
	}

}
