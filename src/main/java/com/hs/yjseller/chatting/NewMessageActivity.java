/*
 * Lists notices of the type passed in the "msgType" extra. It reads them from the server when the
 * network was up at creation, and from the local database otherwise. bottomRefresh resets the page
 * and list, then either calls requestData, whose reply reaches refreshUI, or starts
 * NewMessageContentThread, whose rows go to handler. Server results pass through updateList, which
 * prepends them in reversed order, saves the whole list to the database while online, and updates
 * the adapter and scroll position. page, msgType and operation are shared by the main thread and
 * the reading thread.
 */
package com.hs.yjseller.chatting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.NewMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.NewMessageContentOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetNoticeAllObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.NewMessageContent;
import com.hs.yjseller.entities.Model.WrapperMessageContent;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.NetworkUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NewMessageActivity extends BaseActivity {
	/**
	 * Message type taken from the intent. It is sent with each request and selects local rows, and
	 * an empty value makes onCreate finish the activity.
	 */
	String msgType = null;

	private final int REQ_ID_ALL_NOTICE = 1000;
	private String EXTRA_MSG_TYPE = "msgType";
	/**
	 * Set once in onCreate. It chooses between server and database for this screen's lifetime and
	 * gates saving the list to the database.
	 */
	boolean isNetWorking = true;// 网络状态
	int page = 1;
	/**
	 * Page size: sent as page_size and used as the row limit and offset step for database reads.
	 */
	private final int MAX_LIMITED = 10;
	private boolean isOver = false;
	private NewMessageContentThread msgThread = null;
	NewMessageContentOperation operation = null;

	private PullToRefreshListView listView = null;
	private List<NewMessageContent> list = new ArrayList<NewMessageContent>();

	private NewMessageAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message);
		msgType = getIntent().getStringExtra(EXTRA_MSG_TYPE);
		// Finishing and returning here skips the network check, operation setup, callback
		// registration and all view setup.
		if (Util.isEmpty(msgType)) {
			finish();
			return;
		}
		isNetWorking = NetworkUtil.isNetWorking(this);
		operation = new NewMessageContentOperation();
		ThirdSDKManager.getInstance().registerNewMessageCallBack(this);
		initView();
	}

	private void initView() {
		initTitle();
		initListView();
	}

	private void initTitle() {
		topLeft = (TextView) this.findViewById(R.id.top_left_btn);
		topLeft.setOnClickListener(new NewMessageActivityTopLeftClickListener(this));
		topTitle = (TextView) this.findViewById(R.id.top_title);
		showTopLeftArrow();

		RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
		String allnum = refreshMessageOperation.getAllCount();
		String contentstr = null;
		if ("106".equals(msgType)) {
			topTitle.setText(R.string.messages_sys_notice_title);
			contentstr = refreshMessageOperation.getTypeCount("106");
		} else if ("108".equals(msgType)) {
			topTitle.setText(R.string.messages_use_notice_title);
			contentstr = refreshMessageOperation.getTypeCount("108");
		}
		// contentstr stays null for any type other than "106" or "108", which gives readnum 0 and
		// leaves the button text unchanged. Otherwise, for example, 9 total minus 4 shows "(5)".
		int readnum = contentstr == null ? 0 : Integer.parseInt(allnum) - Integer.parseInt(contentstr);
		if (readnum != 0) {
			topLeft.setText(getResources().getString(R.string.message_center) + "(" + readnum + ")");
		}
	}

	private void initListView() {
		adapter = new NewMessageAdapter(this);
		adapter.setOnClickItem(new NewMessageActivityItemClickListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.list);
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setAdapter(adapter);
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
		listView.setOnRefreshListener(new NewMessageActivityRefreshListener(this));
		bottomRefresh();
	}

	/**
	 * Starts over at page 1 with an empty list, then loads from the server or the database
	 * depending on isNetWorking.
	 */
	final void bottomRefresh() {
		page = 1;
		list.clear();
		if (isNetWorking) {
			requestData();
		} else {
			getNewMessageContent();
		}
	}

	final void requestData() {
		GetNoticeAllObject p = new GetNoticeAllObject();
		p.setShop_id(user.shop_id);
		p.setPage_num(String.valueOf(page));
		p.setMessage_type(msgType);
		p.setPage_size(String.valueOf(MAX_LIMITED));
		MessageRestUsage.allNotice(REQ_ID_ALL_NOTICE, this.getIdentification(), NewMessageActivity.this, p);
	}

	/**
	 * Reads the database off the main thread; the rows come back through handler.
	 */
	final void getNewMessageContent() {
		msgThread = new NewMessageContentThread();
		msgThread.start();
	}

	/**
	 * Handler bound to this activity; NewMessageContentThread sends its rows here as the obj of a
	 * message with what 0.
	 */
	Handler handler = new NewMessageActivityHandler(this);

	@Override
	public void refreshUI(int requestId, MSG msg) {
		// Only a successful REQ_ID_ALL_NOTICE reply reaches updateList. super.refreshUI runs after
		// the list has been updated.
		switch (requestId) {
		case REQ_ID_ALL_NOTICE:
			if (msg.getIsSuccess()) {
				WrapperMessageContent w = (WrapperMessageContent) msg.getObj();
				updateList(w.getDatalist());
			}
			break;
		default:
			break;
		}
		super.refreshUI(requestId, msg);
	}

	/**
	 * Reverses result, drops nulls and inserts the rest at the head of list. For example, [A, B,
	 * C] onto [D, E] gives [C, B, A, D, E]. A null or empty result sets isOver to true and still
	 * redraws the list.
	 */
	final void updateList(ArrayList<NewMessageContent> result) {
		if (result != null && result.size() > 0) {
			ArrayList<NewMessageContent> tmpList = new ArrayList<NewMessageContent>();
			for (int i = result.size() - 1; i >= 0; i--) {
				NewMessageContent s = result.get(i);
				if (s != null) {
					tmpList.add(s);
				}
			}
			if (tmpList.size() > 0) {
				this.list.addAll(0, tmpList);
			}
			isOver = false;
		} else {
			isOver = true;
		}

		// While online and holding more than one item, the local table is emptied and then
		// refilled with the whole list, so the stored copy matches what is shown.
		if (list.size() > 1 && isNetWorking) {// 保存列表
			operation.clearTable();
			operation.replaceSubscriptionMsgList(list);
		}

		// Two or more items stack from the bottom; zero or one item fills from the top.
		if (list.size() <= 1) {
			listView.getRefreshableView().setStackFromBottom(false);
		} else if (list.size() > 1) {
			listView.getRefreshableView().setStackFromBottom(true);
		}
		adapter.setListAndNotifyDataSetChanged(list);
		listView.onRefreshComplete();
		// After a page-1 load, selects the position equal to the item count, which scrolls to the
		// end of the list.
		if (page == 1) {
			listView.getRefreshableView().setSelection(adapter.getCount());
		}
	}

	@Override
	public void newMessage(String messageType) {
		super.newMessage(messageType);
		// 有新消息时触发顶部刷新
		listView.setTopRefreshing();
	}

	// 从本地数据库读取当前页的消息，交给handler处理
	public class NewMessageContentThread extends Thread {

		@Override
		public void run() {
			// Offset is (page - 1) * MAX_LIMITED, so page 3 reads at most 10 rows starting at
			// offset 20. This local list shadows the activity's list field, and page and msgType
			// are read from the activity on this background thread.
			ArrayList<NewMessageContent> list = (ArrayList<NewMessageContent>) operation.getNewMessageList(msgType, (page - 1) * MAX_LIMITED, MAX_LIMITED);
			Message msg = handler.obtainMessage(0, list);
			handler.sendMessage(msg);
		}

	}

}
