/*
 * Shows college push messages of type "5" in a pull-to-refresh list, filled first from the
 * CollegeMessageHolder cache and then from the server. init runs once the views are bound: it sets
 * the back label from local counts, sends a type "5" request sized by the local count for that
 * type, installs the adapter and refresh listener, and fills the list from the cache. Pull-down
 * calls refresh, which reloads page 1, and pull-up calls load_more, which asks for the next page
 * of 10. The response handlers share list, page and isOver with these methods: page is raised
 * before a load-more request and lowered again if that page comes back empty or fails.
 */
package com.hs.yjseller.chatting;

import android.content.Intent;
import android.text.format.DateUtils;

import com.hs.yjseller.adapters.CollegeMessageAdapter;
import com.hs.yjseller.adapters.CollegeMessageAdapter.OnPushWellatraMsgOnCLicker;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.BaseObject;
import com.hs.yjseller.entities.CollegeMessageObject;
import com.hs.yjseller.entities.GetNoticeAllObject;
import com.hs.yjseller.entities.GetNoticeAllResponse;
import com.hs.yjseller.holders.CollegeMessageHolder;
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

/**
 * 大学堂推送
 */
public class CollegeMessageActivity2 extends BaseActivity {
    /**
     * Bound by the generated subclass before init runs; init and each response handler use it
     * without a null check.
     */
    PullToRefreshListView listView;

    private CollegeMessageAdapter adapter;
    /**
     * Single backing list given to the adapter; it is cleared and refilled in place, so the
     * adapter keeps receiving the same instance.
     */
    private List<CollegeMessageObject> list = new ArrayList<CollegeMessageObject>();
    CollegeMessageHolder holder;
    /**
     * Number of the last page requested; refresh sets it to 1 and load_more raises it before
     * sending, so it runs ahead of the data until the response arrives.
     */
    int page = 1;
    /**
     * Set when a response returns no items; in this class it is read only by init to pick the pull
     * labels.
     */
    boolean isOver = false;

    /**
     * Handler for the cleanCounts request; both callbacks are empty, so that response and any
     * failure have no effect on the screen.
     */
    private IJsonHttpResponseHandler no = new IJsonHttpResponseHandler() {

        @Override
        public void onFailure() {
        }

        @Override
        public void onSuccess(BaseObject data) {
        }
    };


    /**
     * Runs when the top-left view is clicked, through the listener set in the generated subclass;
     * closes the screen.
     */
    void common_toplayout_left() {
        finish();
    }

    /**
     * Sends a type "5" request for the current page with the given count as page size, so a count
     * of "7" on page 1 asks for page 1 with 7 items; the reply goes to the handler no.
     */
    private void cleanCounts(String size) {
        GetNoticeAllObject object = new GetNoticeAllObject();
        object.setShop_id(user.shop_id);
        object.setPage_num(String.valueOf(page));
        object.setMessage_type("5");//查询哪类消息
        object.setPage_size(size);
        MessageRestUsage.allNotice(CollegeMessageActivity2.this, object, no);
    }

    /**
     * Called from onViewChanged after the views are bound and initUI has run, so topLeft, topTitle
     * and listView are already set.
     */
    void init() {
        RefreshMessageOperation operation = new RefreshMessageOperation();
        String allCount = operation.getAllCount();
        String myCount = operation.getTypeCount("5");
        // Integer.parseInt throws NumberFormatException if either count is null or not a decimal
        // integer. Example: 12 messages in all and 5 of type "5" give 7, and the back label
        // becomes the message_back text followed by "(7)".
        int other_counts = Integer.parseInt(allCount) - Integer.parseInt(myCount);


        // With no messages of other types the back label keeps its default text.
        if (other_counts != 0) {
            topLeft.setText(getResources().getString(com.hs.yjseller.R.string.message_back) + "(" + other_counts + ")");
        }
        if (!Util.isEmpty(myCount)) {
            cleanCounts(myCount);
        }
        topTitle.setText(com.hs.yjseller.R.string.college_message_activity2_top_title);
        showTopLeftArrow();
        holder = CollegeMessageHolder.getHolder();


        adapter = new CollegeMessageAdapter(this);
        adapter.setOnClickItem(onPushWellatraMsgOnCLicker);
        listView.setAdapter(adapter);

        // BOTH enables pull-down, which leads to refresh, and pull-up, which leads to load_more,
        // through onRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(onRefreshListener);

        // isOver starts false, so a first call picks the normal pull, refreshing and release
        // labels; the loading label for all three is used only if a response has already set
        // isOver.
        if (isOver) {
            listView.getLoadingLayoutProxy().setPullLabel(
                    getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(
                    getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(
                    getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
        } else {
            listView.getLoadingLayoutProxy().setPullLabel(
                    getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(
                    getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(
                    getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
        }

        // Shows the cached messages at once; the server list replaces them only after a pull-down
        // or new_college calls refresh.
        updateAllData();
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Stamps the current date and time as the last-updated text before the reload starts.
            String label = DateUtils.formatDateTime(CollegeMessageActivity2.this,
                    System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            CollegeMessageActivity2.this.refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            String label = DateUtils.formatDateTime(CollegeMessageActivity2.this,
                    System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // load_more raises page before its request, so this pull asks for the page after the
            // last one requested.
            CollegeMessageActivity2.this.load_more();
        }
    };
    private CollegeMessageAdapter.OnPushWellatraMsgOnCLicker onPushWellatraMsgOnCLicker = new CollegeMessageAdapter.OnPushWellatraMsgOnCLicker() {

        @Override
        public void otp_detail(CollegeMessageObject object) {
            Intent intent = new Intent(CollegeMessageActivity2.this, CollegeMessageDetailActivity.class);
            // The "desc" and "imageUrl" keys match the extras CollegeMessageDetailActivity reads
            // in afterInitSetting.
            intent.putExtra("url", object.getUrl());
            intent.putExtra("title", object.getTitle());
            intent.putExtra("imageUrl", object.getImageUrl());
            intent.putExtra("desc", object.getContent());
            startActivity(intent);
        }

    };


    /**
     * Reloads page 1 from the server whenever the base activity reports new college content, after
     * the base handling has run.
     */
    @Override
    public void new_college() {
        super.new_college();
        refresh();
        L.d("new_college -> new_college");
    }

    private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

        @Override
        public void onSuccess(BaseObject message) {
            // The pull animation is ended first, so it stops whatever the response holds.
            listView.onRefreshComplete();
            GetNoticeAllResponse get = (GetNoticeAllResponse) message;
            List<CollegeMessageObject> pushWPMsgObjectList = (List<CollegeMessageObject>) get;

            // A refresh restarts paging at 1, even if load_more moved page on while this request
            // was out.
            page = 1;
            // A non-empty page replaces the whole list and clears isOver; an empty page sets
            // isOver and empties the list, notifying the adapter only if it held items.
            if (pushWPMsgObjectList.size() > 0) {
                isOver = false;
                if (list.size() > 0) {
                    list.clear();
                    list.addAll(pushWPMsgObjectList);
                    adapter.setListAndNotifyDataSetChanged(list);
                } else {
                    list.addAll(pushWPMsgObjectList);
                    adapter.setListAndNotifyDataSetChanged(list);
                }
            } else {
                isOver = true;
                if (list.size() > 0) {
                    list.clear();
                    adapter.setListAndNotifyDataSetChanged(list);
                }
            }
        }

        @Override
        public void onFailure() {
            // On failure the list and page stay as they were; only the pull animation is stopped.
            listView.onRefreshComplete();
        }

    };

    private IJsonHttpResponseHandler load_more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

        @Override
        public void onSuccess(BaseObject message) {
            listView.onRefreshComplete();
            GetNoticeAllResponse get = (GetNoticeAllResponse) message;
            List<CollegeMessageObject> pushWPMsgObjectList = (List<CollegeMessageObject>) get;
            // Items are added after the existing ones; for example 10 shown plus a page of 10
            // gives 20.
            if (pushWPMsgObjectList.size() > 0) {
                list.addAll(pushWPMsgObjectList);
                adapter.setListAndNotifyDataSetChanged(list);
            } else {
                // An empty page ends paging, and page is stepped back so the next pull-up asks for
                // the same page number again.
                isOver = true;
                page--;
            }
        }

        @Override
        public void onFailure() {
            listView.onRefreshComplete();
            // Undoes load_more's increment; for example a failed page 3 puts page back to 2, and
            // the next pull-up requests 3 again.
            page--;
        }

    };

    /**
     * Requests page 1 with 10 items of type "5"; refresh_iJsonHttpResponseHandler replaces the
     * list with the result.
     */
    final void refresh() {
        page = 1;
        GetNoticeAllObject object = new GetNoticeAllObject();
        object.setShop_id(user.shop_id);
        object.setPage_num(String.valueOf(page));
        object.setMessage_type("5");//查询哪类消息
        object.setPage_size("10");
        MessageRestUsage.allNotice(CollegeMessageActivity2.this, object, refresh_iJsonHttpResponseHandler);
    }

    final void load_more() {
        // From page 1 this sends page 2; the load-more handler lowers page again on an empty page
        // or a failure.
        page++;
        GetNoticeAllObject object = new GetNoticeAllObject();
        object.setShop_id(user.shop_id);
        object.setPage_num(String.valueOf(page));
        object.setMessage_type("5");//查询哪类消息
        object.setPage_size("10");
        MessageRestUsage.allNotice(CollegeMessageActivity2.this, object, load_more_iJsonHttpResponseHandler);
    }

    /**
     * Fills the list from the CollegeMessageHolder cache, dropping whatever it held before.
     */
    final void updateAllData() {
        List<CollegeMessageObject> pushWPMsgObjectList = holder.list();
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(pushWPMsgObjectList);
        // With two or more items the list stacks from the bottom; with 0 or 1 it stacks from the
        // top.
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
