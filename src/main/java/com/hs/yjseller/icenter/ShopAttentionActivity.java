/*
 * Lists the shops the user follows, loaded 50 per page, with swipe-to-unfollow and a search box
 * backed by stored history. Each onResume starts a top refresh. Listener classes that get this
 * activity call getShopAttention, set deletePosition and call cancelShopAttention, and call
 * initHistoryListView. refreshUI routes replies by request id. List replies append to mList. A
 * successful unfollow deletes related stored messages, broadcasts a subscription change and drops
 * the row. Every reply ends by showing either the list or the empty layout.
 */
package com.hs.yjseller.icenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SearchHistoryAdapter;
import com.hs.yjseller.adapters.ShopAttentionAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.HistorySimpleDB;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.CollectShopCancel;
import com.hs.yjseller.entities.Model.CollectShopParam;
import com.hs.yjseller.entities.Model.ShopAttentionList;
import com.hs.yjseller.entities.resp.CollectShopListResp;
import com.hs.yjseller.httpclient.CollectRestUsage;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;

public class ShopAttentionActivity extends BaseActivity {

	private final int REQ_ID_SHOP_ATTENTION = 1001;// 获取关注列表
	private final int REQ_ID_SHOP_ATTENTION_CANCEL = 1002;// 取消关注

	private MoreDropDownView moreView = null;

	private ShopAttentionAdapter adapter = null;

	private PullToRefreshSwipeMenuListView listView = null;

	/**
	 * Accumulates pages; replies only append, so resetting it before a reload from page one is up
	 * to callers.
	 */
	ArrayList<ShopAttentionList> mList = new ArrayList<ShopAttentionList>();

	/**
	 * Page number sent by getShopAttention; it starts at 1.
	 */
	int pageNum = 1;

	final private int PAGE_SIZE = 50;

	/**
	 * Index into mList of the shop to unfollow, or -1 when none; cancelShopAttention needs it to
	 * be a valid index.
	 */
	int deletePosition = -1;

	private LinearLayout layout_empty = null;

	private RelativeLayout searchRelay;
	private ClearEditTextView editTextView;
	private ListView list_history;
	TextView cancelBtn;
	private View coverView;
	private ArrayList<String> mHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_attention);
		initViews();

		// The result stays canceled unless an unfollow succeeds and sets RESULT_OK.
		setResult(RESULT_CANCELED);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes every time the screen comes back to the front, not only on first open.
		listView.setTopRefreshing();
	}

	private void initViews() {
		initTitle();
		initSearchLayout();
		initListView();
		initEmpty();
	}

	private void initTitle() {
		moreView = (MoreDropDownView) findViewById(R.id.title_bt_right);
	}

	private void initSearchLayout() {
		searchRelay = (RelativeLayout) findViewById(R.id.searchbox_relay);
		editTextView = (ClearEditTextView) findViewById(R.id.cet_search);
		cancelBtn = (TextView) findViewById(R.id.tv_cancel);
		coverView = findViewById(R.id.coverView);
		list_history = (ListView) findViewById(R.id.listview_history);

		editTextView.setSearchActionListener(new ShopSearchActionListener(this));
		cancelBtn.setOnClickListener(this);

		// History is loaded up front so onClick can choose between the history list and the cover
		// view.
		mHistory = HistorySimpleDB.getHistoryShopAttentionSearch(this);
	}

	private void initListView() {
		adapter = new ShopAttentionAdapter(this);

		listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.list_attention);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new ShopAttentionRefreshListener(this));
		listView.getRefreshableView().setEnableSwipeMenu(true);
		listView.getRefreshableView().setMenuCreator(new ShopAttentionMenuCreator(this));
		listView.getRefreshableView().setOnMenuItemClickListener(new ShopAttentionMenuItemClickListener(this));
	}

	private void initEmpty() {
		layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
		layout_empty.setVisibility(View.GONE);

		TextView tv = (TextView) findViewById(R.id.tv_empty1);
		tv.setOnClickListener(new ShopAttentionEmptyClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 2131624074:
				// Opens the search box; it shows stored history when there is any, otherwise the
				// cover view.
				searchRelay.setVisibility(View.VISIBLE);
				editTextView.requestFocus();
				if (mHistory == null || mHistory.isEmpty()) {
					coverView.setVisibility(View.VISIBLE);
					list_history.setVisibility(View.GONE);
				} else {
					list_history.setVisibility(View.VISIBLE);
					coverView.setVisibility(View.GONE);
				}
				break;
			case R.id.tv_cancel:
				// The same button both closes and searches: with the text "取消" it hides the search
				// layer, with any other text it searches the typed text.
				if ("取消".equals(cancelBtn.getText().toString())) {
					searchRelay.setVisibility(View.GONE);
					list_history.setVisibility(View.GONE);
					coverView.setVisibility(View.GONE);
				} else {
					doSearch(editTextView.getText().toString());
				}
				break;
		}
	}

	private void doSearch(String searchStr) {
		// A search here only records the term in history.
		setHistory(searchStr);
	}

	private void setHistory(String searchStr) {
		// Reloads the stored list, drops the first earlier copy of the term and puts it in front
		// before saving. For example, ["a","b"] searched with "b" becomes ["b","a"].
		mHistory = HistorySimpleDB.getHistoryShopAttentionSearch(this);
		mHistory.remove(searchStr);
		mHistory.add(0, searchStr);
		HistorySimpleDB.setHistoryShopAttentionSearch(this, mHistory);
	}

	/**
	 * Adds one trailing row: an empty string when there is no history, otherwise the clear-search
	 * label. This way the adapter always has at least one row. The extra row is not written back
	 * to storage.
	 */
	final void initHistoryListView() {
		mHistory = HistorySimpleDB.getHistoryShopAttentionSearch(this);
		if (mHistory.size() == 0) {
			mHistory.add("");
		} else {
			mHistory.add(getResources().getString(R.string.cm_clear_search_item));
		}
		SearchHistoryAdapter sha = new SearchHistoryAdapter(this);
		sha.setList(mHistory);
		list_history.setAdapter(sha);

	}

	final void getShopAttention() {
		CollectRestUsage.shopList(REQ_ID_SHOP_ATTENTION, getIdentification(), this, pageNum, PAGE_SIZE);
	}

	final void cancelShopAttention() {
		showProgressDialog();

		CollectShopCancel param = new CollectShopCancel();
		ArrayList<CollectShopParam> del_data = new ArrayList<CollectShopParam>();
		
		// One entry carrying the shop id and, as supplier id, the shop's aid.
		CollectShopParam favoriteParam = new CollectShopParam();
		favoriteParam.setShop_id(mList.get(deletePosition).getShop_id());
		favoriteParam.setSupplier_id(mList.get(deletePosition).getAid());
		del_data.add(favoriteParam);
		
		param.setDel_data(del_data);

		CollectRestUsage.cancelShopAttention(REQ_ID_SHOP_ATTENTION_CANCEL, getIdentification(), this, param);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// The progress dialog and the refresh animation end for every reply.
		dismissProgressDialog();
		listView.onRefreshComplete();

		switch (taskId) {
			case REQ_ID_SHOP_ATTENTION:
				if (msg.getIsSuccess()) {
					CollectShopListResp resp = (CollectShopListResp) msg.getObj();
					if (resp != null && mList != null) {
						mList.addAll(resp.getDatalist());
					}
				}
				break;
			case REQ_ID_SHOP_ATTENTION_CANCEL:
				// The removal needs both a successful reply and a recorded position. The position
				// is reset to -1 whether or not the reply succeeded.
				if (msg.getIsSuccess() && deletePosition >= 0) {
					RefreshMessageOperation refreshMsg = new RefreshMessageOperation();
					// Deletes stored message rows tied to this shop's aid before the row leaves
					// mList; the order matters, since the aid is read from that row.
					refreshMsg.delByImucId(mList.get(deletePosition).getAid(), "107");
					// The broadcast tells receivers of this action that the followed shops
					// changed.
					Intent bIntent = new Intent("com.hs.yjseller.SUBSCRIPTION");
					sendBroadcast(bIntent);
					mList.remove(deletePosition);
					adapter.setListAndNotifyDataSetChanged(mList);
					setResult(RESULT_OK);
				}
				deletePosition = -1;
				break;
		}

		// Runs after every reply, so the list and the empty layout always reflect mList.
		if (mList != null && mList.size() > 0) {
			layout_empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setListAndNotifyDataSetChanged(mList);
		} else {
			layout_empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
}
