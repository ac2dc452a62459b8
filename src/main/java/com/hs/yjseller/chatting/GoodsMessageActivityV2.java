/*
 * Shows a paged, pull-to-refresh list of messages of type "2" for the current shop and reloads it
 * when a new-message callback arrives. initView registers this activity with ThirdSDKManager,
 * builds the title and the list, and requests page 1. Server replies return through refreshUI
 * under one of two request ids, and non-empty results are merged by updateAllData into the list
 * field that feeds the adapter. The page counter ties refresh, load_more and the merge together,
 * because updateAllData uses it to decide whether to clear the list and in which order to insert.
 */
package com.hs.yjseller.chatting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MDMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.MDMessageData;
import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.MessageRestUsageV2;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsMessageActivityV2 extends BaseActivity {
	private TextView titleTxtView;
	public PullToRefreshListView listView;
	private MDMessageAdapter adapter;
	private Button backBtn;
	private LinearLayout layout_title_right;

	/**
	 * Backing list given to the adapter. A page-1 result replaces its contents, and later pages
	 * are inserted at its front.
	 */
	List<MDMessageObj> list = new ArrayList<MDMessageObj>();

	/**
	 * Ids that refreshUI uses to route a reply to the first-page branch or the load-more branch.
	 */
	private final int REQ_ID_GET_MESSAGEDATA = 1001;
	private final int REQ_ID_GET_MORE_MESSAGEDATA = 1002;
	
	/**
	 * Size threshold of 3. It controls both the stack-from-bottom layout and whether a first page
	 * keeps its original order.
	 */
	private final int MAX_LIST_SIZE_TO_TURN = 3;
	private MDMessageData mMDMessageData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		initView();
	}

	public void initView() {
		// Registers for new-message callbacks before the views exist. newMessage below then
		// reloads page 1.
		ThirdSDKManager.getInstance().registerNewMessageCallBack(this);
		initTitle();
		initListView();
	}

	private void initTitle() {
		backBtn = (Button) findViewById(R.id.title_back_btn);
		backBtn.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
		backBtn.setCompoundDrawablePadding(5);
		backBtn.setPadding(Util.dpToPx(getResources(), 10), 0, Util.dpToPx(getResources(), 10), 0);

		// The back-button badge is the total count minus the count for type "3". For example, 8
		// total and 2 of that type shows "(6)". Integer.parseInt throws NumberFormatException if
		// either string is not a decimal number, and a result of 0 leaves the button text
		// unchanged.
		RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
		String allnum = refreshMessageOperation.getAllCount();
		String noticenum = refreshMessageOperation.getTypeCount("3");
		int readnum = Integer.parseInt(allnum) - Integer.parseInt(noticenum);
		if (readnum != 0) {
			backBtn.setText(getResources().getString(R.string.message_center) + "(" + readnum + ")");
		}
		titleTxtView = (TextView)findViewById(R.id.title_content_txt);
		titleTxtView.setText(getString(R.string.goods_message_title));
		layout_title_right = (LinearLayout)findViewById(R.id.title_bar_right);
		layout_title_right.setVisibility(View.GONE);
	}

	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.list);
		adapter = new MDMessageAdapter(this);
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setAdapter(adapter);
		// Mode.BOTH enables pulling at both the start and the end of the list.
		listView.setMode(Mode.BOTH);
		if (isOver) {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.load_over));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.load_over));
			listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.load_over));
		} else {
			listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_load));
			listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.loading));
			listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.release_load));
		}

		listView.setOnRefreshListener(onRefreshListener);
		listView.setOnItemClickListener(onItemClickListener);
		// First request for page 1; its reply arrives in refreshUI as REQ_ID_GET_MESSAGEDATA.
		refresh();
	}

	/**
	 * Current page number. refresh sets it to 1, load_more increments it before sending, and a
	 * failed load-more reply decrements it so the same page is asked for again.
	 */
	int page = 1;
	/**
	 * Becomes true when a load-more reply is empty, and returns to false on each successful
	 * first-page reply.
	 */
	private boolean isOver = false;

	private OnItemClickListener onItemClickListener = new GoodsMessageActivityV2ItemClickListener(this);

	private OnRefreshListener2<ListView> onRefreshListener = new GoodsMessageActivityV2RefreshListener(this);

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		// Within both cases onRefreshComplete is called whether the request succeeded or failed,
		// so the pull indicator stops after each reply.
		switch (requestId) {
		case REQ_ID_GET_MESSAGEDATA:
			if (msg.getIsSuccess()) {
				mMDMessageData = (MDMessageData) msg.getObj();
				List<MDMessageObj> result = mMDMessageData.getDatalist();
				isOver = false;
				listView.onRefreshComplete();
				// When the first page comes back null or empty, updateAllData is skipped, so the
				// list is not cleared and the old rows remain.
				if (result != null && result.size() > 0) {
					updateAllData(result);
				}
			} else {
				listView.onRefreshComplete();
			}
			break;
		case REQ_ID_GET_MORE_MESSAGEDATA:
			if (msg.getIsSuccess()) {
				mMDMessageData = (MDMessageData) msg.getObj();
				List<MDMessageObj> more_result = mMDMessageData.getDatalist();
				if (more_result == null || more_result.size() < 1) {
					isOver = true;
				}
				listView.onRefreshComplete();
				if (more_result != null && more_result.size() > 0) {
					updateAllData(more_result);
				}
			} else {
				// Compensates for the increment in load_more, so a retry requests the same page
				// again.
				page--;
				listView.onRefreshComplete();
			}
			break;
		}
	}

	@Override
	public void onProvideAssistData(Bundle data) {
		super.onProvideAssistData(data);
	}

	/**
	 * Package-private, so other classes in this package can call it. It and load_more each request
	 * 10 items of type "2" for user.shop_id; only the page handling and the request id differ.
	 */
	final void refresh() {
		page = 1;
		GetAllMessageObject p = new GetAllMessageObject();
		p.setShop_id(user.shop_id);
		p.setPage_num(String.valueOf(page));
		p.setMessage_type("2");
		p.setPage_size("10");
		MessageRestUsageV2.getAllMessage(REQ_ID_GET_MESSAGEDATA, getIdentification(), this, p);
	}

	final void load_more() {
		page++;
		GetAllMessageObject p = new GetAllMessageObject();
		p.setShop_id(user.shop_id);
		p.setPage_num(String.valueOf(page));
		p.setMessage_type("2");
		p.setPage_size("10");
		MessageRestUsageV2.getAllMessage(REQ_ID_GET_MORE_MESSAGEDATA, getIdentification(), this, p);
	}


	/**
	 * Reverses result into tmpList, skipping nulls, then merges it into list and refreshes the
	 * adapter. For example, if page 3 returns [X, Y, Z] while list is [P], list becomes [Z, Y, X,
	 * P].
	 */
	private void updateAllData(List<MDMessageObj> result) {
		// 如果是刷新，清除list
		if (page == 1) {
			list.clear();
		}

		// 加入服务器返回的数据
		if (result != null && result.size() > 0) {
			List<MDMessageObj> tmpList = new ArrayList<MDMessageObj>();
			for (int i = result.size()-1; i >= 0; i--) {
				MDMessageObj s = result.get(i);
				if (s != null) {
					tmpList.add(s);
				}
			}
			
			// True only for page 1 with at most 3 non-null items, and then result is appended as
			// it is, nulls included. Any later page, or a first page with 4 or more items,
			// prepends the reversed tmpList.
			if (page == 1&&(page != 1 || tmpList.size() <= MAX_LIST_SIZE_TO_TURN)){
				this.list.addAll(result);//首页且数目不多时，按原顺序加入
			}else{
				this.list.addAll(0, tmpList);//否则倒序后插入到列表头部
			}
		}

		// More than 3 items pins the rows to the bottom of the ListView; 3 or fewer are laid out
		// from the top.
		if (this.list.size() > MAX_LIST_SIZE_TO_TURN) {
			L.d("消息数目大于 "+MAX_LIST_SIZE_TO_TURN);
			listView.getRefreshableView().setStackFromBottom(true);
		} else {
			L.d("消息数目不大于 "+MAX_LIST_SIZE_TO_TURN);
			listView.getRefreshableView().setStackFromBottom(false);
		}
		D.dismissProgress();
		// The same list instance is passed to the adapter on every update.
		adapter.setListAndNotifyDataSetChanged(list);
	}

	// 刷新接口,有消息进来刷新列表(刷新列表)
	@Override
	public void newMessage(String msgType) {
		// Calls refresh, which resets page to 1, so any pages added by load_more are dropped once
		// the reply clears the list.
		super.newMessage(msgType);
		L.d("new_order -> new_order");
		refresh();
	}

}
