/*
 * Shows a pull-to-refresh list of notices of the type passed in the "msgType" extra, fetched ten
 * per page through MessageRestUsage.allNotice; without that extra the screen closes at once.
 * refresh and load_more send requests under ids 1001 and 1002, and refreshUI matches each reply by
 * that id, relying on the page counter set at request time when updateAllData merges the rows.
 * Pulling down asks for the next page, pulling up and every new-message callback reload page 1,
 * and the list stacks from the bottom once it holds more than three rows.
 */
package com.hs.yjseller.chatting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.NewMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetNoticeAllObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.NewMessageContent;
import com.hs.yjseller.entities.Model.WrapperMessageContent;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VCMessageActivity extends BaseActivity {

    private NewMessageAdapter adapter;
    public PullToRefreshListView listView;
    private WrapperMessageContent mWrapperMessageContent;
    List<NewMessageContent> list = new ArrayList<NewMessageContent>();
    private LinearLayout layout_title_right;
    private TextView titleTxtView;
    private Button backBtn;
    /**
     * Intent extra key that carries the notice type.
     */
    private String EXTRA_MSG_TYPE = "msgType";
    /**
     * Notice type from the intent; it picks the title, the badge count and the type sent to the
     * server.
     */
    private String msgType = null;
    private final int REQ_ID_GET_MESSAGEDATA = 1001;
    private final int REQ_ID_GET_MORE_MESSAGEDATA = 1002;
    private final int MAX_LIST_SIZE_TO_TURN = 3;
    /**
     * 1-based number of the last page requested; refresh sets it to 1, load_more raises it, and
     * only a failed next-page request lowers it.
     */
    int page = 1;
    /**
     * Set when a next-page reply is empty and cleared after a successful first page.
     */
    private boolean isOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        msgType = getIntent().getStringExtra(EXTRA_MSG_TYPE);
        // A missing or empty type ends the screen before anything is registered or built; the
        // return keeps the rest of onCreate from running.
        if (Util.isEmpty(msgType)) {
            finish();
            return;
        }
        // Registers for new-message callbacks, which arrive in newMessage and reload page 1.
        ThirdSDKManager.getInstance().registerNewMessageCallBack(VCMessageActivity.this);
        initView();
    }

    public void initView() {
        initTitle();
        initListView();
    }

    private void initTitle() {
        titleTxtView = (TextView) findViewById(R.id.center_txt);
        // Default title, replaced below for types "1" and "5".
        titleTxtView.setText(getString(R.string.notice_order));
        backBtn = (Button) findViewById(R.id.left_back_btn);
        backBtn.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        backBtn.setCompoundDrawablePadding(5);
        backBtn.setPadding(Util.dpToPx(getResources(), 10), 0, Util.dpToPx(getResources(), 10), 0);
        RefreshMessageOperation rme = new RefreshMessageOperation();
        String count = rme.getAllCount();
        String typeCount = null;
        // Only types "1" and "5" give typeCount a value; with any other type it stays null and
        // Integer.parseInt below throws NumberFormatException.
        if ("1".equals(msgType)) {
            titleTxtView.setText("示例团队");
            typeCount = rme.getTypeCount("1");
        } else if ("5".equals(msgType)) {
            titleTxtView.setText(R.string.vc_notice_title);
            typeCount = rme.getTypeCount("5");
        }
        // The badge is the total minus this type's count: "9" and "4" show "(5)", and equal counts
        // show none.
        int newCount = Integer.parseInt(count) - Integer.parseInt(typeCount);
        if (newCount != 0) {
            backBtn.setText(getResources().getString(R.string.top_back) + "(" + newCount + ")");

        }
        layout_title_right = (LinearLayout) findViewById(R.id.layout_more);
        layout_title_right.setVisibility(View.GONE);
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.mylistview);
        adapter = new NewMessageAdapter(VCMessageActivity.this);
        adapter.setOnClickItem(onItemClickListener);
        listView.getRefreshableView().setCacheColorHint(0);
        listView.setAdapter(adapter);
        // Both pull directions are enabled; onRefreshListener maps each to a request.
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
        // First load of page 1, after the listeners are set.
        refresh();
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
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
                    mWrapperMessageContent = (WrapperMessageContent) msg.getObj();
                    List<NewMessageContent> datalist = mWrapperMessageContent.getDatalist();
                    isOver = false;
                    listView.onRefreshComplete();
                    // An empty first page leaves the current rows in place and skips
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
                    mWrapperMessageContent = (WrapperMessageContent) msg.getObj();
                    List<NewMessageContent> datalist = mWrapperMessageContent.getDatalist();
                    // An empty next page marks the end but keeps page, so after page 3 comes back
                    // empty the next pull-down asks for page 4.
                    if (datalist == null || datalist.size() < 1) {
                        isOver = true;
                    }
                    listView.onRefreshComplete();
                    if (datalist != null && datalist.size() > 0) {
                        updateAllData(datalist);
                    }
                } else {
                    // Only a failed next page steps page back, so the same page is asked for
                    // again.
                    page--;
                    listView.onRefreshComplete();
                }
            }
            break;

            default:
                break;
        }
    }

    private NewMessageAdapter.OnPushWellatraMsgOnCLicker onItemClickListener = new NewMessageAdapter.OnPushWellatraMsgOnCLicker() {
        @Override
        public void onClick(MultiClickObject msg) {
            if (msg != null) {
            }
        }

        public void onLongClcik(NewMessageContent messageContent) {

        }
    };

    @Override
    public void onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    final void refresh() {
        page = 1;
        GetNoticeAllObject message = new GetNoticeAllObject();
        message.setShop_id(user.shop_id);
        message.setPage_num(String.valueOf(page));
        // Type "1" is requested as "4"; every other type is sent as it is, e.g. "5" as "5".
        message.setMessage_type("1".equals(msgType) ? "4" : msgType);
        message.setPage_size("10");
        MessageRestUsage.allNotice(REQ_ID_GET_MESSAGEDATA, getIdentification(), this, message);
    }

    final void load_more() {
        // Raised before the request; refreshUI lowers it only when the request fails.
        page++;
        GetNoticeAllObject message = new GetNoticeAllObject();
        message.setShop_id(user.shop_id);
        message.setPage_num(String.valueOf(page));
        message.setMessage_type("1".equals(msgType) ? "4" : msgType);
        message.setPage_size("10");
        MessageRestUsage.allNotice(REQ_ID_GET_MORE_MESSAGEDATA, getIdentification(), this, message);
    }

    /**
     * A first page replaces the rows and a later page goes before them, reversed.
     * Example: page 1 [a,b,c,d] gives [d,c,b,a], and [a,b] stays [a,b].
     */
    private void updateAllData(List<NewMessageContent> newList) {
        if (page == 1) {
            list.clear();
        }
        // Nulls are dropped only from insertList; a short first page keeps the reply's order and
        // any nulls.
        if (newList != null && newList.size() > 0) {
            List<NewMessageContent> insertList = new ArrayList<NewMessageContent>();
            for (int i = newList.size() - 1; i >= 0; i--) {
                NewMessageContent obj = newList.get(i);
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
                // Later pages go on top: [d,c,b,a] plus page 2 [e,f] gives [f,e,d,c,b,a].
                list.addAll(0, insertList);
            }
        }
        // More than three rows stack from the bottom so the last rows stay in view; fewer sit at
        // the top.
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
        // Any new message, whatever its sender, reloads page 1 of this type.
        refresh();
    }
}
