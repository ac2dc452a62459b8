/*
 * Shows a pull-to-refresh list of notices of message type "1" for the user's shop, fetched ten per
 * page through MessageRestUsageV2.getAllMessage. refresh and load_more send requests under ids
 * 1001 and 1002, and refreshUI matches each reply by that id, so the page counter set at request
 * time is what updateAllData reads when the reply arrives. Pulling down asks for the next page,
 * while pulling up and every new-message callback reload page 1.
 */
package com.hs.yjseller.chatting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivityV2 extends BaseActivity {

    private MDMessageAdapter adapter;
    public PullToRefreshListView listView;
    private MDMessageData mMDMessageData;
    /**
     * Rows on screen; updateAllData clears or extends it and hands it to the adapter after every
     * successful non-empty reply.
     */
    List<MDMessageObj> list = new ArrayList<MDMessageObj>();
    private LinearLayout layout_title_right;
    private TextView titleTxtView;
    private Button backBtn;
    /**
     * Request ids that refreshUI uses to tell a first-page reply from a next-page reply.
     */
    private final int REQ_ID_GET_MESSAGEDATA = 1001;
    private final int REQ_ID_GET_MORE_MESSAGEDATA = 1002;
    /**
     * Above this many rows the list stacks from the bottom and a first page is shown reversed.
     */
    private final int MAX_LIST_SIZE_TO_TURN = 3;
    /**
     * 1-based number of the last page requested; refresh sets it to 1, load_more raises it, and
     * refreshUI lowers it again when a next-page request fails or comes back empty.
     */
    int page = 1;
    /**
     * Set when a next-page reply is empty and cleared after a successful first page; initListView
     * reads it to choose the pull labels.
     */
    private boolean isOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initView();
    }

    public void initView() {
        // Registers this screen for new-message callbacks, which arrive in newMessage.
        ThirdSDKManager.getInstance().registerNewMessageCallBack(OrderMessageActivityV2.this);
        initTitle();
        initListView();
    }

    private void initTitle() {
        backBtn = (Button) findViewById(R.id.left_back_btn);
        backBtn.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        backBtn.setCompoundDrawablePadding(5);
        backBtn.setPadding(Util.dpToPx(getResources(), 10), 0, Util.dpToPx(getResources(), 10), 0);
        RefreshMessageOperation rme = new RefreshMessageOperation();
        String count = rme.getAllCount();
        String typeCount = rme.getTypeCount("2");
        // The back-button badge is the total count minus the count for type "2": totals "7" and
        // "3" show "(4)", and zero shows no badge; a non-numeric count makes parseInt throw
        // NumberFormatException.
        int newCount = Integer.parseInt(count) - Integer.parseInt(typeCount);
        if (newCount != 0) {
            backBtn.setText(getResources().getString(R.string.top_back) + "(" + newCount + ")");
        }


        titleTxtView = (TextView) findViewById(R.id.center_txt);
        titleTxtView.setText(getString(R.string.notice_order));
        layout_title_right = (LinearLayout) findViewById(R.id.layout_more);
        layout_title_right.setVisibility(View.GONE);

    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.mylistview);
        adapter = new MDMessageAdapter(OrderMessageActivityV2.this);
        listView.getRefreshableView().setCacheColorHint(0);
        listView.setAdapter(adapter);
        listView.setMode(Mode.BOTH);
        if (isOver) {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_end_pre));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_end_pre));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.pull_end_pre));
        } else {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_down_refresh));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.load_more));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.release_to_loadmore));
        }
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(onItemClickListener);
        // First load of page 1, once the listeners are in place.
        refresh();
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down fetches the next page, whose rows go above the current ones.
            load_more();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            refresh();
        }
    };

    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQ_ID_GET_MESSAGEDATA: {
                if (msg.getIsSuccess()) {
                    mMDMessageData = (MDMessageData) msg.getObj();
                    List<MDMessageObj> datalist = mMDMessageData.getDatalist();
                    isOver = false;
                    listView.onRefreshComplete();
                    // An empty first page leaves the current rows as they were and skips
                    // updateAllData, including its progress dismissal.
                    if (datalist != null && datalist.size() > 0) {
                        updateAllData(datalist);
                    }
                } else {
                    listView.onRefreshComplete();
                }
            }
            break;

            case REQ_ID_GET_MORE_MESSAGEDATA: {
                if (msg.getIsSuccess()) {
                    mMDMessageData = (MDMessageData) msg.getObj();
                    List<MDMessageObj> datalist = mMDMessageData.getDatalist();
                    // An empty next page marks the end and steps page back, so the next pull-down
                    // asks for that page again: page 3 empty leaves page at 2, and the next
                    // load_more asks for 3.
                    if (datalist == null || datalist.size() < 1) {
                        isOver = true;
                        page--;
                    }
                    listView.onRefreshComplete();
                    if (datalist != null && datalist.size() > 0) {
                        updateAllData(datalist);
                    }
                } else {
                    // A failed next page also steps page back so it is asked for again.
                    page--;
                    listView.onRefreshComplete();
                }
            }
            break;

            default:
                break;
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Click positions are one ahead of list indexes: position 1 reads list.get(0), and
            // position 0 would throw IndexOutOfBoundsException.
            MDMessageObj msg = list.get(position - 1);
        }
    };

    @Override
    public void onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    final void refresh() {
        // Resetting page first makes updateAllData treat the reply as page 1 and clear the rows.
        page = 1;
        GetAllMessageObject message = new GetAllMessageObject();

        message.setShop_id(user.shop_id);
        message.setPage_num(String.valueOf(page));
        message.setMessage_type("1");
        message.setPage_size("10");
        MessageRestUsageV2.getAllMessage(REQ_ID_GET_MESSAGEDATA, getIdentification(), this, message);
    }

    final void load_more() {
        // Raised before the request; refreshUI undoes it on failure or an empty reply.
        page++;

        GetAllMessageObject message = new GetAllMessageObject();

        message.setShop_id(user.shop_id);
        message.setPage_num(String.valueOf(page));
        message.setMessage_type("1");
        message.setPage_size("10");

        MessageRestUsageV2.getAllMessage(REQ_ID_GET_MORE_MESSAGEDATA, getIdentification(), this, message);
    }

    /**
     * Merges one reply into list. Page 1 clears it first; non-null items are reversed into
     * insertList; a first page with more than three such items is shown reversed, otherwise in the
     * reply's order with nulls included; later pages are reversed and put at the front. Example:
     * page 1 [a,b,c,d] gives [d,c,b,a], then page 2 [e,f] gives [f,e,d,c,b,a], while page 1 [a,b]
     * stays [a,b].
     */
    private void updateAllData(List<MDMessageObj> newList) {
        if (page == 1) {
            list.clear();
        }
        if (newList != null && newList.size() > 0) {
            List<MDMessageObj> insertList = new ArrayList<MDMessageObj>();
            for (int i = newList.size() - 1; i >= 0; i--) {
                MDMessageObj obj = newList.get(i);
                if (obj != null) {
                    insertList.add(obj);
                }
            }

            if (page == 1) {
                if (insertList.size() > MAX_LIST_SIZE_TO_TURN) {
                    list.addAll(0, insertList);
                } else {
                    list.addAll(newList);
                }
            } else {
                list.addAll(0, insertList);
            }
        }


        // Stacking from the bottom keeps the last rows in view once there are more than three;
        // three or fewer rows stay at the top.
        if (list.size() > MAX_LIST_SIZE_TO_TURN) {
            L.d("消息数目大于 " + MAX_LIST_SIZE_TO_TURN);
            listView.getRefreshableView().setStackFromBottom(true);
        } else {
            L.d("消息数目不大于 " + MAX_LIST_SIZE_TO_TURN);
            listView.getRefreshableView().setStackFromBottom(false);
        }
        // Reached only after a successful non-empty reply.
        D.dismissProgress();
        adapter.setListAndNotifyDataSetChanged(list);
    }

    @Override
    public void newMessage(String from) {
        super.newMessage(from);
        L.d("new_message -> new_message");
        // Any new message, whatever its sender, reloads page 1.
        refresh();
    }
}
