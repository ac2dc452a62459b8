/*
 * Lists order messages read page by page from OrderMessageHolder, with no network request, in a
 * pull-to-refresh list. init builds the holder, the two operation objects and the adapter, sets up
 * both pull gestures and the labels, then ends with refresh. refresh reloads page 1 and load_more
 * appends the next page; both share page, list and isOver, and both hand the same list to the
 * adapter.
 */
package com.hs.yjseller.chatting;

import com.hs.yjseller.adapters.OrderMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.OrderMessageContentOperation;
import com.hs.yjseller.database.operation.OrderMessageOperation;
import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.holders.OrderMessageHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageLocalActivity1 extends BaseActivity {
    private OrderMessageAdapter adapter;

    PullToRefreshListView listView;

    private OrderMessageHolder holder;
    private OrderMessageOperation OrderMessageOperation;
    private OrderMessageContentOperation orderMessageItemOperation;

    /**
     * Single backing list handed to the adapter; refresh replaces its contents and load_more
     * appends to them.
     */
    private List<OrderMessageObject> list = new ArrayList();

    void common_toplayout_left() {
        finish();
    }

    /**
     * Last page read from the holder; 1 after refresh and one higher after each load_more.
     */
    int page = 1;
    /**
     * Set true when a load_more adds nothing and reset by refresh; init reads it only to choose
     * the labels.
     */
    private boolean isOver = false;

    void init() {
        topTitle.setText(getString(com.hs.yjseller.R.string.order_message_local_activity1_top_title));
        showTopLeftArrow();

        holder = OrderMessageHolder.getHolder();
        OrderMessageOperation = new OrderMessageOperation();
        orderMessageItemOperation = new OrderMessageContentOperation();
        adapter = new OrderMessageAdapter(this);

        this.listView.setAdapter(adapter);
        // Mode BOTH allows both pull directions, which are reported to onRefreshListener.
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
        // The first page is loaded here, so the list has content as soon as init finishes.
        refresh();
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new OrderMessageLocalActivity1RefreshListener(this);

    // 第一次进来，和下拉都执行这个
    final void refresh() {
        // The pull indicator is closed at the start; the reload below completes within this same
        // call.
        listView.onRefreshComplete();
        page = 1;
        if (list.size() > 0)
            list.clear();
        // Only page 1 is shown afterwards, dropping any pages appended earlier.
        list.addAll(holder.listPage(page));
        // A reload clears the end marker, so load_more can detect the end again.
        isOver = false;
        adapter.setListAndNotifyDataSetChanged(list);
    }

    // 上拉
    final void load_more() {
        // The pull indicator is closed before the next page is read, as in refresh.
        listView.onRefreshComplete();
        page++;
        // Each load appends the next page to the messages already shown.
        int before = list.size();
        list.addAll(holder.listPage(page));
        // An empty page marks the end: with 20 messages shown and nothing returned for page 3,
        // before and after are both 20, so isOver becomes true.
        if (list.size() == before)
            isOver = true;
        // The adapter gets the same list instance, now holding every page loaded so far.
        adapter.setListAndNotifyDataSetChanged(list);
    }

}
