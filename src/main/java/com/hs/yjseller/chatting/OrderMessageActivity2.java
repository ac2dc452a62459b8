/*
 * Shows order messages for the user's shop in a pull-to-refresh list and keeps them in step with
 * the server. init runs once the views are bound: it puts a count on the back label, sends a
 * one-page request sized to the type "2" count, and fills the list from OrderMessageHolder through
 * updateAllData. refresh and load_more send page requests that share the page counter, each with
 * its own response handler, and a new-message push calls refresh. The list field is the one
 * backing list handed to the adapter, so its contents are replaced in place rather than
 * reassigned.
 */
package com.hs.yjseller.chatting;

import android.widget.AdapterView;

import com.hs.yjseller.adapters.OrderMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.holders.OrderMessageHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity2 extends BaseActivity {
    private OrderMessageAdapter adapter;

    PullToRefreshListView listView;


    /**
     * Backing list passed to the adapter on every update; updateAllData clears and refills this
     * same instance.
     */
    List<OrderMessageObject> list = new ArrayList();
    /**
     * Page number of the latest request; refresh and cleanCounts reset it to 1, and load_more
     * advances it before sending.
     */
    int page = 1;
    /**
     * Only read in init to pick the pull labels; when true, all three labels show the loading
     * text.
     */
    boolean isOver = false;
    /**
     * Receives the response to the cleanCounts request, kept apart from the refresh and load-more
     * handlers.
     */
    private IJsonHttpResponseHandler allMessageHandler = new OrderMessageActivity2CleanCountsResponseHandler(this);
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new OrderMessageActivity2RefreshListener(this);

    /**
     * Source of the messages shown; set in init before updateAllData reads holder.list().
     */
    OrderMessageHolder holder;

    void common_toplayout_left() {
        finish();
    }

    /**
     * Requests page 1 of message type "1" with page_size set to the given count, so a single page
     * can hold that many messages; for pageSize "5" it sends page_num "1" and page_size "5", and
     * page is reset to 1.
     */
    private void cleanCounts(String pageSize) {
        page = 1;
        GetAllMessageObject messageObject = new GetAllMessageObject();
        messageObject.setShop_id(user.shop_id);
        messageObject.setPage_num(String.valueOf(page));
        messageObject.setMessage_type("1");
        messageObject.setPage_size(pageSize);
        MessageRestUsage.allMessage(OrderMessageActivity2.this, messageObject, allMessageHandler);
    }

    void init() {
        RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
        String allCount = refreshMessageOperation.getAllCount();
        String systemCount = refreshMessageOperation.getTypeCount("2");
        // count is the total minus the type "2" count: allCount "12" and systemCount "5" give 7,
        // shown as the back label followed by "(7)"; a difference of zero leaves the label as it
        // was.
        int count =  Integer.parseInt(allCount) -  Integer.parseInt(systemCount);
        if(count!=0){
            topLeft.setText(getResources().getString(com.hs.yjseller.R.string.message_back) + "(" + count + ")");
        }
        // The count request only goes out when systemCount is non-empty, and it passes that count
        // on as the page size.
        if (!Util.isEmpty(systemCount)) {
            cleanCounts(systemCount);
        }
        topTitle.setText(getString(com.hs.yjseller.R.string.order_message_activity2_top_title));
        showTopLeftArrow();

        // The holder and adapter must exist before updateAllData at the end of init, which reads
        // the first and updates the second.
        holder = OrderMessageHolder.getHolder();
        adapter = new OrderMessageAdapter(this);
        this.listView.setAdapter(adapter);
        // Mode BOTH enables both the pull-down and the pull-up gesture, which are reported to
        // onRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(onRefreshListener);

        if (isOver) {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
        } else {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
        }
        listView.setOnItemClickListener(onItemClickListener);

        // Fills the list from local holder data right away, without waiting for any server
        // response.
        updateAllData();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new OrderMessageActivity2ItemClickListener(this);

    @Override
    public void newMessage(String from) {
        // Base handling runs first, then page 1 is requested again so the list shows the new
        // message.
        super.newMessage(from);
        L.d("new_order -> new_order");
        refresh();
    }

    // 重新请求第一页
    final void refresh() {
        // Resetting page means a later load_more asks for page 2 again.
        page = 1;
        GetAllMessageObject messageObject = new GetAllMessageObject();
        messageObject.setShop_id(user.shop_id);
        messageObject.setPage_num(String.valueOf(page));
        messageObject.setMessage_type("1");
        // Page size is fixed at 10 here, whereas cleanCounts takes its size from the caller.
        messageObject.setPage_size("10");
        MessageRestUsage.allMessage(OrderMessageActivity2.this, messageObject, refresh_iJsonHttpResponseHandler);
    }

    private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new OrderMessageActivity2RefreshResponseHandler(this, false);

    // 上拉
    final void load_more() {
        // page is advanced before the request, so from page 1 this asks for page 2, again with a
        // size of 10.
        page++;
        GetAllMessageObject messageObject = new GetAllMessageObject();
        messageObject.setShop_id(user.shop_id);
        messageObject.setPage_num(String.valueOf(page));
        messageObject.setMessage_type("1");
        messageObject.setPage_size("10");
        MessageRestUsage.allMessage(OrderMessageActivity2.this, messageObject, load_more_iJsonHttpResponseHandler);
    }

    private IJsonHttpResponseHandler load_more_iJsonHttpResponseHandler = new OrderMessageActivity2LoadMoreResponseHandler(this, false);

    // 加完通知更新界面
    final void updateAllData() {
        // The messages from holder.list() are copied into the existing list, so the adapter keeps
        // a single backing instance.
        List<OrderMessageObject> xlist = holder.list();
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(xlist);
        // With more than one message the list is anchored to the bottom; with zero or one it stays
        // anchored to the top.
        if (list.size() > 1) {
            L.d("消息数目大于 1");
            listView.getRefreshableView().setStackFromBottom(true);
        } else {
            L.d("消息数目不大于 1");
            listView.getRefreshableView().setStackFromBottom(false);
        }
        adapter.setListAndNotifyDataSetChanged(list);
    }

}
