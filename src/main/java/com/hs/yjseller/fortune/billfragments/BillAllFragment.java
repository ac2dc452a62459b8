/*
 * Shows the shop's bills in a pull-to-refresh list with paging, swipe-to-delete and a detail
 * screen. Pulling down calls refresh, which requests page 1. Pulling up calls load_more, which
 * requests the next page unless the list already holds total_results rows. Each success handler
 * takes rows from FinanceHolder.parse() and replaces or appends them in both the local list and
 * the adapter. afterViews must run once listView is bound, and it wires everything and starts the
 * list in its refreshing state.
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
import com.hs.yjseller.fortune.BillAllDetailActivity_;
import com.hs.yjseller.holders.FinanceHolder;
import com.hs.yjseller.httpclient.CResponse;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideView;
import com.hs.yjseller.view.SlideView.OnSlideListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSlideListView11;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class BillAllFragment extends BaseBillFragment implements SlideView.OnSlideListener {

	/**
	 * Assigned from the layout by BillAllFragment_ before afterViews runs; afterViews and every
	 * handler use it.
	 */
	PullToRefreshSlideListView11 listView;

	BillAllListAdapter adapter;
	FinanceHolder holder;
	
	/**
	 * The one row currently slid open, so onSlide can close it when a different row opens.
	 */
	SlideView lastSlideViewWithStatusOn;

	private View emptyView;
	private ImageView empty_icon;
	private TextView empty_text;

	private TextView empty_button;
	
	/**
	 * Lets onActivityResult recognise the detail screen's result.
	 */
	public static final int DETAIL_REQUEST_CODE = 20004;
	/**
	 * Last page requested: refresh sets it to 1, load_more raises it, and a failed load steps it
	 * back.
	 */
	private int page = 1;
	/**
	 * Mirrors the adapter's rows in display order. Item clicks, detail results and deletions index
	 * into it, so it has to change together with the adapter.
	 */
	List<BillAllListObject> list = new ArrayList<BillAllListObject>();

	private View.OnClickListener empty_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		}
	};

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The click position runs one ahead of the list index, so position 1 opens
			// list.get(0).
			BillAllListObject info = (BillAllListObject) list.get(position - 1);
			Intent in = new Intent(getActivity(), BillAllDetailActivity_.class);
			in.putExtra("BillAllListObject", info);
			startActivityForResult(in, DETAIL_REQUEST_CODE);
		}
	
	};

	/**
	 * Returns the generated subclass, since only it binds listView and calls afterViews.
	 */
	public static BillAllFragment_ newInstance() {
		BillAllFragment_ bf = new BillAllFragment_();

		return bf;
	}

	/**
	 * The adapter and listeners are wired before the empty view is built, and setTopRefreshing
	 * comes last, once everything a refresh touches exists.
	 */
	void afterViews() {
		holder = FinanceHolder.getHolder();
		adapter = new BillAllListAdapter(getActivity());
        adapter.setOnSlideListener(this);
        adapter.setMsgSliderCallback(msgSliderCallback);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener2);
        listView.setOnItemClickListener(onItemClickListener);
		
        // Inflated with no parent and handed to setEmptyView, so it is what the list shows when
        // the adapter has no rows.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_layout, null);
		empty_icon = (ImageView) emptyView.findViewById(R.id.empty_icon);

		empty_icon.setBackgroundResource(R.drawable.icon_bill_empty);
		empty_text = (TextView) emptyView.findViewById(R.id.empty_text);

		empty_button = (TextView) emptyView.findViewById(R.id.empty_button);
		empty_button.setOnClickListener(empty_onClickListener);
		
		listView.setEmptyView(emptyView);
		listView.setTopRefreshing();
	}
	
	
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
		L.d("Detail 返回 onActivityResult");
		// The result code is not checked: a matching request code with non-null data is enough.
		// Both extras must then be non-empty before any row changes.
		if (requestCode == DETAIL_REQUEST_CODE && data != null) {
			
			String ids = data.getStringExtra("billAllListId");
			String message = data.getStringExtra("orderStateMessage");
			L.d("Detail 返回 onActivityResult->"+ids);
			L.d("Detail 返回 onActivityResult->"+message);
			if (!Util.isEmpty(ids) && !Util.isEmpty(message)) {
				// The loop does not stop at the first match, so every row carrying that id gets
				// the new message.
				for (int i =0;i<list.size();i++) {
					L.d("Detail 返回 ids:"+list.get(i).getId());
					if (list.get(i).getId().equals(ids)) {
						L.d("Detail 返回 equals->"+ids);
						list.get(i).setMessage(message);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	final void refresh() {
		// Old rows stay until refreshDataChanged clears them on success, so a failed refresh keeps
		// what was shown.
		this.page = 1;
		ListBillObject com = new ListBillObject();
		com.setShop_id(user.shop_id);
		com.setPage_num(String.valueOf(this.page));
		FinanceRestUsage.listBills(getActivity(), com,
				refresh_iJsonHttpResponseHandler);
	}

	final void load_more() {

		// No request is sent when the list is empty or already holds total_results rows; the
		// indicator is then closed 500 ms later instead. For example, with total_results 25, 20
		// rows loaded and page 1, page 2 is requested; with 25 rows loaded nothing is sent.
		if (list.size() < 1) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, 500);
		} else {
			// The first row's total_results is taken as the count for the whole list.
			int total = list.get(0).getTotal_results();
			int next = list.size();
			if (next >= total) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						listView.onRefreshComplete();
					}
				}, 500);
			} else {
				// page grows here, steps back when the request fails and resets only in refresh,
				// so page numbers stay in step with what has been loaded.
				this.page = this.page + 1;
				ListBillObject com = new ListBillObject();
				com.setShop_id(user.shop_id);
				com.setPage_num(String.valueOf(this.page));
				FinanceRestUsage.listBills(getActivity(), com,
						more_iJsonHttpResponseHandler);
			}

		}
	}

	/**
	 * On success, refreshDataChanged is handed to swichHttpResult. On failure, only the indicator
	 * is closed, and page stays at 1.
	 */
	private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(
			false) {

		@Override
		public void onSuccess(int statusCode, CResponse res) {
			super.onSuccess(statusCode, res);
			swichHttpResult(res, new Runnable() {
				@Override
				public void run() {
					refreshDataChanged();
				}
			});
		}

		@Override
		public void onFailure(int statusCode, CResponse res) {
			super.onFailure(statusCode, res);
			listView.onRefreshComplete();
		}

	};
	
	/**
	 * Replaces the rows with whatever holder.parse() now returns; the delete handler reuses this
	 * to redraw after a deletion.
	 */
	final void refreshDataChanged() {
		List<BillAllListObject> list = holder.parse();
		L.d("刷新解析出数据 条数："+list.size());
		if (this.list.size() > 0) {
			this.list.clear();
		}
		// An empty result sets the texts of the empty view, which the list then shows.
		if (list.size() < 1) {
			empty_text.setText("掌柜，暂无账单哦");
			empty_button.setText("分享商品赚收入");
		}
		
		this.list.addAll(list);
		// The adapter is given the parsed list, while this.list keeps its own copy of the same
		// items, so both describe the same rows.
		adapter.setListAndNotifyDataSetChanged(list);
		listView.onRefreshComplete();
	}

	/**
	 * Appends on success through loadMoreDataChanged and winds page back by one on failure.
	 */
	private IJsonHttpResponseHandler more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(
			false) {

		@Override
		public void onSuccess(int statusCode, CResponse res) {
			super.onSuccess(statusCode, res);
			swichHttpResult(res, new Runnable() {
				@Override
				public void run() {
					loadMoreDataChanged();
				}
			});
		}

		@Override
		public void onFailure(int statusCode, CResponse res) {
			super.onFailure(statusCode, res);
			// For example, if the request for page 3 fails, page drops back to 2, so the next
			// pull-up asks for page 3 again.
			page = page - 1;
			listView.onRefreshComplete();
		}

	};
	
	/**
	 * Appends without checking for duplicates, so a page fetched twice shows its rows twice.
	 */
	final void loadMoreDataChanged() {
		List<BillAllListObject> list = holder.parse();
		this.list.addAll(list);
		adapter.addListAndNotifyDataSetChanged(list);
		listView.onRefreshComplete();
	}
	
	
	@Override
    public void onSlide(View view, int status) {
        // Any other open row is closed whatever status arrives for the new one.
        if (lastSlideViewWithStatusOn != null && lastSlideViewWithStatusOn != view) {
            lastSlideViewWithStatusOn.shrink();
        }

        // status 2: the item has been slid open
        if (status == 2) {
            lastSlideViewWithStatusOn = (SlideView) view;
        }
    
    }
	
	/**
	 * Position of the row whose delete was last requested: -1 until the first delete, then
	 * overwritten by each new one.
	 */
	int delete_position = -1;
    /**
     * Called by the adapter when a row's delete action fires. It saves the position and sends
     * bill_id with shop_id to delete_bill.
     */
    private BillAllListAdapter.MsgSliderCallback msgSliderCallback = new BillAllListAdapter.MsgSliderCallback() {
        @Override
        public void remove(BillAllListObject commodity,int position) {
            L.d("remove:" + commodity.toString());
            delete_position = position;
            if (commodity != null) {
                HashMap<String,String> params = new HashMap<String,String>();
                params.put("bill_id", commodity.getId());
                params.put("shop_id", user.shop_id);
                FinanceRestUsage.delete_bill(getActivity(), params, delete_iJsonHttpResponseHandler);
            }
        }
    };
    
    /**
     * Success and failure both pass the response to swichHttpResult with deleteSuccess and true.
     */
    IJsonHttpResponseHandler delete_iJsonHttpResponseHandler  = new IJsonHttpResponseHandler() {
        // drops the deleted bill from the holder and redraws the list
        private final Runnable deleteSuccess = new Runnable() {
            @Override
            public void run() {
                // The bounds check skips holder.delete when the saved position no longer fits the
                // list, but refreshDataChanged still rebuilds the rows from holder.parse().
                if(delete_position>=0 && delete_position<list.size()){
                	holder.delete(list.get(delete_position));
                }
                refreshDataChanged();
            }
        };

        @Override
        public void onSuccess(int statusCode, CResponse response) {
            super.onSuccess(statusCode, response);
            swichHttpResult(response,deleteSuccess, true);

        }

        @Override
        public void onFailure(int statusCode,CResponse response) {
            swichHttpResult(response,deleteSuccess, true);
        }
    };

}
