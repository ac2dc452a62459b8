/*
 * Activity that lists type "3" messages, titled 财富消息, in a pull-to-refresh list. refresh()
 * requests page 1, and load_more() requests the next page. Both replies reach refreshUI by request
 * id, which stops the refresh animation and hands non-empty pages to updateAllData. updateAllData
 * rebuilds or extends the shared list and pushes it to the adapter. New-message callbacks trigger
 * refresh(), and tapping a row opens a chat with that message.
 */
package com.hs.yjseller.chatting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CashMessageActivityV2 extends BaseActivity {

    private Button backBtn;
    private TextView titleTxtView;
    private LinearLayout layout_title_right;

    private MDMessageAdapter adapter;
    public PullToRefreshListView listView;

    private MDMessageData mMDMessageData;
    /**
     * Accumulated rows across pages; updateAllData hands this same list to the adapter.
     */
    List<MDMessageObj> list = new ArrayList<MDMessageObj>();

    private final int REQ_ID_GET_MESSAGEDATA = 1001;
    private final int REQ_ID_GET_MORE_MESSAGEDATA = 1002;
    /**
     * When there are more than this many rows, the list stacks from the bottom; the first page
     * also uses it to choose the insertion order.
     */
    private final int MAX_LIST_SIZE_TO_TURN = 3;
	/**
	 * Last requested page: load_more increments it before sending and refreshUI decrements it on
	 * failure.
	 */
	int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        initView();
    }

    public void initView() {
        // Registers this activity so that new-message events reach newMessage.
        ThirdSDKManager.getInstance().registerNewMessageCallBack(this);
        initTitle();
        initListView();
    }

    private void initTitle() {
        backBtn = (Button) findViewById(R.id.left_btn);
        backBtn.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        backBtn.setCompoundDrawablePadding(5);
        backBtn.setPadding(Util.dpToPx(getResources(), 10), 0, Util.dpToPx(getResources(), 10), 0);
        RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
        String allCount = refreshMessageOperation.getAllCount();
        String orderCount = refreshMessageOperation.getTypeCount("4");
        // Counts messages not of type "4". For example, 12 total and 5 of type "4" gives a back
        // label ending in "(7)", while 0 keeps the default text. Non-numeric counts throw
        // NumberFormatException.
        int otherCount = Integer.parseInt(allCount) - Integer.parseInt(orderCount);
        if (otherCount != 0) {
            backBtn.setText(getResources().getString(R.string.msg_detail_title)
                    + "(" + otherCount + ")");
        }
        titleTxtView = (TextView) findViewById(R.id.main_title_txt);
        titleTxtView.setText("财富消息");
        layout_title_right = (LinearLayout) findViewById(R.id.layout_title_right);
        layout_title_right.setVisibility(View.GONE);
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.msg_listview);
        adapter = new MDMessageAdapter(this);
        listView.getRefreshableView().setCacheColorHint(0);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // isOver is still false here, so the normal pull labels are set; nothing in this class
        // changes the labels afterwards.
        if (isOver) {
            listView.getLoadingLayoutProxy()
                    .setPullLabel(getResources().getString(R.string.refresh_end_label));
            listView.getLoadingLayoutProxy()
                    .setRefreshingLabel(getResources().getString(R.string.refresh_end_label));
            listView.getLoadingLayoutProxy()
                    .setReleaseLabel(getResources().getString(R.string.refresh_end_label));
        } else {
            listView.getLoadingLayoutProxy()
                    .setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label));
            listView.getLoadingLayoutProxy()
                    .setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label));
            listView.getLoadingLayoutProxy()
                    .setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
        }
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(onItemClickListener);
        refresh();
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case REQ_ID_GET_MESSAGEDATA:
                if (msg.getIsSuccess()) {
                    mMDMessageData = (MDMessageData) msg.getObj();
                    List<MDMessageObj> datalist = mMDMessageData.getDatalist();
                    // A successful refresh clears the end-of-data flag.
                    isOver = false;
                    listView.onRefreshComplete();
                    if (datalist != null && datalist.size() > 0) {
                        updateAllData(datalist);
                    }
                } else {
                    listView.onRefreshComplete();
                }
                break;
            case REQ_ID_GET_MORE_MESSAGEDATA:
                if (msg.getIsSuccess()) {
                    mMDMessageData = (MDMessageData) msg.getObj();
                    List<MDMessageObj> datalist = mMDMessageData.getDatalist();
                    // A missing or empty page marks the end of the data and leaves the list
                    // unchanged.
                    if (datalist == null || datalist.size() < 1) {
                        isOver = true;
                    }
                    listView.onRefreshComplete();
                    if (datalist != null && datalist.size() > 0) {
                        updateAllData(datalist);
                    }
                } else {
                    // Undoes load_more's page++ so the next attempt asks for the same page again.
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

    final void refresh() {
        // Resetting to 1 first makes updateAllData clear the old rows when the reply arrives.
        page = 1;
        GetAllMessageObject m = new GetAllMessageObject();
		m.setShop_id(user.shop_id);
		m.setPage_num(String.valueOf(page));
		m.setMessage_type("3");
		m.setPage_size("10");
		MessageRestUsageV2.getAllMessage(REQ_ID_GET_MESSAGEDATA,
                getIdentification(), CashMessageActivityV2.this, m);
    }

    final void load_more() {
        page++;
        GetAllMessageObject m = new GetAllMessageObject();
		m.setShop_id(user.shop_id);
		m.setPage_num(String.valueOf(page));
		m.setMessage_type("3");
		m.setPage_size("10");
        MessageRestUsageV2.getAllMessage(REQ_ID_GET_MORE_MESSAGEDATA,
                getIdentification(), this, m);
    }
    private AdapterView.OnItemClickListener onItemClickListener =    new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows are offset by one: position 0 is ignored, and position 3 opens adapter item 2.
            if(position==0){
                return;
            }

            MDMessageObj MDMessageObj = adapter.getItem(position-1);
            Bundle b=new Bundle();
            b.putSerializable("MDMessageObj",MDMessageObj);
            ChatUtil.jumpPageToChat(CashMessageActivityV2.this,b);
        }
    };

    /**
     * 数据接口回调
     *
     * @param list
     */
    private void updateAllData(List<MDMessageObj> list) {
        // A first page replaces everything loaded before.
        if (page == 1) {
            this.list.clear();
        }

        if (list != null && list.size() > 0) {
            List<MDMessageObj> tempList = new ArrayList<MDMessageObj>();
            // tempList collects the non-null items in reverse order.
            for (int i = list.size() - 1; i >= 0; i--) {
                MDMessageObj mDMessage = list.get(i);
                if (mDMessage != null) {
                    tempList.add(mDMessage);
                }
            }
            // This reduces to page == 1 with at most 3 non-null items, which appends the page in
            // server order, nulls included. Otherwise the reversed page goes in at index 0. For
            // example, a second page of 10 items is reversed and placed above the rows already
            // shown.
            if (page == 1 && (page != 1 || tempList.size() <= MAX_LIST_SIZE_TO_TURN)) {
                this.list.addAll(list);
            } else {
                this.list.addAll(0, tempList);
            }
        }
        // Recomputed after every update, so a list shrinking to 3 or fewer rows stops stacking
        // from the bottom.
        if (this.list.size() > MAX_LIST_SIZE_TO_TURN) {
            L.d("消息数目大于 3");
            listView.getRefreshableView().setStackFromBottom(true);
        } else {
            L.d("消息数目不大于 3");
            listView.getRefreshableView().setStackFromBottom(false);
        }
        // Runs only for non-empty replies, since refreshUI skips this method for empty or missing
        // data.
        D.dismissProgress();
        adapter.setListAndNotifyDataSetChanged(this.list);
    }
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new CashMessageRefreshListener(this);

    /**
     * True after a load-more reply with no data, and false again after any successful refresh.
     */
    private boolean isOver = false;

    @Override
    public void newMessage(String from) {
        super.newMessage(from);
        L.d("new_message -> new_message");
        // Each new message reloads from page 1, so any further pages already loaded are dropped.
        refresh();
    }
}
