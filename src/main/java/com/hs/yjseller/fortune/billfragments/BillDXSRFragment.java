/*
 * Lists bills filtered to bill_type "2,4,6,7" in a pull-to-refresh list, with paging,
 * swipe-to-delete and a detail screen. A pull down requests page 1 through refresh, and a pull up
 * asks load_more for the next page until total_results rows are held. Responses are read back with
 * FinanceHolder.parse() and either replace or extend the local list and the adapter together.
 * Clicks, detail results and deletions all index that list. afterViews has to run after listView
 * is assigned.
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
public class BillDXSRFragment extends BaseBillFragment implements SlideView.OnSlideListener {

	/**
	 * Has to be assigned from the layout before afterViews; the listeners and handlers all
	 * dereference it.
	 */
	PullToRefreshSlideListView11 listView;

	BillAllListAdapter adapter;
	FinanceHolder holder;
	
	/**
	 * Remembers the open row so that sliding a different one closes it.
	 */
	SlideView lastSlideViewWithStatusOn;

	private View emptyView;
	private ImageView empty_icon;
	private TextView empty_text;

	private TextView empty_button;
	
	/**
	 * The same request code BillAllFragment uses, matched in onActivityResult.
	 */
	public static final int DETAIL_REQUEST_CODE = 20004;
	/**
	 * Page of the latest request: reset to 1 by refresh, raised by load_more, and lowered again
	 * when a load fails.
	 */
	private int page = 1;
	/**
	 * Same rows as the adapter, in the same order; keep both in step, since positions from clicks
	 * and deletions index this list.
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
			// Row positions are one ahead of list indexes: clicking position 2 opens list.get(1).
			BillAllListObject info = (BillAllListObject) list.get(position - 1);
			Intent in = new Intent(getActivity(), BillAllDetailActivity_.class);
			in.putExtra("BillAllListObject", info);
			startActivityForResult(in, DETAIL_REQUEST_CODE);
		}
	
	};

	/**
	 * Everything a refresh needs (holder, adapter, listeners, empty view) is set up before
	 * setTopRefreshing is called.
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
        
        // The shared empty layout, given the bill icon and shown by the list whenever the adapter
        // is empty.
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
		// Acts only on its own request code with data present, and whatever the result code; ids
		// and message must both be non-empty.
		if (requestCode == DETAIL_REQUEST_CODE && data != null) {
			
			String ids = data.getStringExtra("billAllListId");
			String message = data.getStringExtra("orderStateMessage");
			L.d("Detail 返回 onActivityResult->"+ids);
			L.d("Detail 返回 onActivityResult->"+message);
			if (!Util.isEmpty(ids) && !Util.isEmpty(message)) {
				// Every row with the returned id is updated, not just the first, and the adapter
				// is notified once after the loop.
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
		// Rows are cleared only when a successful response reaches refreshDataChanged, so a failed
		// refresh leaves the list as it was.
		this.page = 1;
		ListBillObject com = new ListBillObject();
		com.setShop_id(user.shop_id);
		// Refresh and load_more send the same bill_type filter, so later pages continue the same
		// filtered list.
		com.setBill_type("2,4,6,7");
		com.setPage_num(String.valueOf(this.page));
		FinanceRestUsage.listBills(getActivity(), com,
				refresh_iJsonHttpResponseHandler);
	}

	final void load_more() {

		// An empty list or one already holding total_results rows sends nothing and only closes
		// the indicator after 500 ms. E.g. total 12 with 12 rows stops; total 30 with 10 rows asks
		// for the next page.
		if (list.size() < 1) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			}, 500);
		} else {
			// Uses the first row's total_results as the count for the whole filtered list.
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
				// The page is raised before the request; more_iJsonHttpResponseHandler lowers it
				// again if the request fails, and only refresh resets it.
				this.page = this.page + 1;
				ListBillObject com = new ListBillObject();
				com.setShop_id(user.shop_id);
				com.setBill_type("2,4,6,7");
				com.setPage_num(String.valueOf(this.page));
				FinanceRestUsage.listBills(getActivity(), com,
						more_iJsonHttpResponseHandler);
			}

		}
	}

	/**
	 * On success, refreshDataChanged goes to swichHttpResult; on failure, just the indicator is
	 * closed.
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
	 * Rebuilds the rows from holder.parse(); also called after a deletion to redraw the list.
	 */
	final void refreshDataChanged() {
		List<BillAllListObject> list = holder.parse();
		if (this.list.size() > 0) {
			this.list.clear();
		}
		// No rows: the empty view's texts are set so it shows the no-bills message and button
		// label.
		if (list.size() < 1) {
			empty_text.setText("掌柜，暂无账单哦");
			empty_button.setText("分享商品赚收入");
		}
		
		this.list.addAll(list);
		// The adapter keeps the parsed list itself, while this.list holds a copy of the same
		// items.
		adapter.setListAndNotifyDataSetChanged(list);
		listView.onRefreshComplete();
	}

	/**
	 * Each successful page goes to loadMoreDataChanged; a failure returns page to its earlier
	 * value.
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
			// A failure on page 4 leaves page at 3, so retrying requests page 4 again.
			page = page - 1;
			listView.onRefreshComplete();
		}

	};
	
	/**
	 * Rows are appended as they come, with no duplicate check.
	 */
	final void loadMoreDataChanged() {
		List<BillAllListObject> list = holder.parse();
		this.list.addAll(list);
		adapter.addListAndNotifyDataSetChanged(list);
		listView.onRefreshComplete();
	}
	
	
	@Override
    public void onSlide(View view, int status) {
        // Whichever row was open before is shrunk when another row reports a slide.
        if (lastSlideViewWithStatusOn != null && lastSlideViewWithStatusOn != view) {
            lastSlideViewWithStatusOn.shrink();
        }

        // status 2: the item has been slid open
        if (status == 2) {
            lastSlideViewWithStatusOn = (SlideView) view;
        }
    
    }
	
	/**
	 * Saved by remove and read by deleteSuccess; -1 means no delete has been requested.
	 */
	int delete_position = -1;
    /**
     * Runs when the adapter reports a delete on a row. It records that row's position, then calls
     * delete_bill with the bill id and the shop id.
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
     * Routes both outcomes through swichHttpResult with the same deleteSuccess runnable and true.
     */
    IJsonHttpResponseHandler delete_iJsonHttpResponseHandler  = new IJsonHttpResponseHandler() {
        // drops the deleted bill from the holder and redraws the list
        private final Runnable deleteSuccess = new Runnable() {
            @Override
            public void run() {
                // A saved position outside the list skips holder.delete, yet the rows are still
                // rebuilt from holder.parse().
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
