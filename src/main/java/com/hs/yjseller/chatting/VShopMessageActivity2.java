/*
 * Shows a pull-to-refresh list of messages and pages through them from the server 10 at a time.
 * init reads two counts from RefreshMessageOperation for the back label and sends a request sized
 * by one of them. It then sets up the adapter and pull labels and fills the list from
 * VShopMessageHolder. Page requests start only from a pull-down (refresh), a pull-up (load_more)
 * or new_vshop. Each sends an allNotice request with message type "4", and its handler shares the
 * page and isOver fields, sets the pull labels and refills the list from the holder.
 */
package com.hs.yjseller.chatting;

import com.hs.yjseller.adapters.VShopMessageAdapter;
import com.hs.yjseller.adapters.VShopMessageAdapter.OnPushWellatraMsgOnCLicker;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetNoticeAllObject;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.holders.VShopMessageHolder;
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

public class VShopMessageActivity2 extends BaseActivity {
    /**
     * Set in init from VShopMessageHolder.getHolder(), and read by updateAllData for the rows to
     * show.
     */
    VShopMessageHolder holder;
    PullToRefreshListView listView;
    private VShopMessageAdapter adapter;
    /**
     * A single list object that updateAllData clears, refills from the holder and passes to the
     * adapter.
     */
    private List<VShopMessageObject> list = new ArrayList<VShopMessageObject>();
    /**
     * Holds the number of the last page requested. refresh sets it to 1, load_more raises it
     * before sending, and each failed response lowers it by one.
     */
    int page = 1;
    /**
     * Only the response handlers assign this. Only a refresh response can set it back to false.
     */
    boolean isOver = false;
    /**
     * Handles the reply to cleanCounts. Success and failure only write a log line.
     */
    private IJsonHttpResponseHandler cleanHandler = new IJsonHttpResponseHandler() {

        @Override
        public void onSuccess(Object response) {
            L.d("VShopMessageActivity onSuccess -> ");
        }

        @Override
        public void onFail(String err_msg) {
            L.d("VShopMessageActivity onFail -> ");
        }
    };

    /**
     * Closes the activity.
     */
    void common_toplayout_left() {
        finish();
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // While isOver is false a pull-up fetches the next page. Otherwise no request is sent,
            // so no handler will end the refreshing state.
            if (!isOver) {
                load_more();
            } else {
                // The delayed post ends the pull-up spinner about 100 ms after this callback
                // returns.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 100);
            }
        }
    };

    /**
     * Reads topLeft, topTitle and listView, so it must run only after they are bound.
     */
    void init() {
        RefreshMessageOperation opt = new RefreshMessageOperation();
        String alx = opt.getAllCount();
        String notice = opt.getTypeCount("1");
        // Both counts must be integer strings, or parseInt throws NumberFormatException. For
        // example, "20" and "8" give 12, and the back label becomes the back text plus "(12)". A
        // difference of 0 keeps the existing label.
        int an = Integer.parseInt(alx) - Integer.parseInt(notice);
        if (an != 0) {
            topLeft.setText(getResources().getString(com.hs.yjseller.R.string.message_back) + "(" + an + ")");
        }
        // Only a non-empty count string is sent, as the page size of the cleanCounts request.
        if (!Util.isEmpty(notice)) {
            cleanCounts(notice);
        }
        topTitle.setText("示例小组");
        showTopLeftArrow();
        holder = VShopMessageHolder.getHolder();
        adapter = new VShopMessageAdapter(this);
        adapter.setOnClickItem(onPushWellatraMsgOnCLicker);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
        // BOTH turns on pull-down and pull-up, which the listener set just above routes to refresh
        // and load_more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // isOver starts false and only response handlers change it, so before any reply the normal
        // pull, refreshing and release labels are used. If isOver is true, all three show the
        // loading text.
        if (isOver) {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
        } else {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
        }
        // init sends no page request, so the list first shows only what holder already has.
        updateAllData();
    }

    /**
     * Requests the current page with the given count string as the page size. The reply goes to
     * cleanHandler, so nothing on screen changes.
     */
    private void cleanCounts(String count) {
        GetNoticeAllObject object = new GetNoticeAllObject();
        object.setShop_id(user.shop_id);
        object.setPage_num(String.valueOf(page));
        object.setMessage_type("4");
        object.setPage_size(count);
        MessageRestUsage.allNotice(this, object, cleanHandler);
    }


    private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
        @Override
        public void onSuccess(Object response) {
            L.d("VShopMessageActivity onSuccess -> ");
            List<VShopMessageObject> msgList = (List<VShopMessageObject>) response;
            // A page shorter than the requested 10 ends paging. A full page of exactly 10 opens
            // it.
            isOver = msgList == null || msgList.size() < 10;
            if (isOver) {
                listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
                listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
                listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            } else {
                listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
                listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
                listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
            }
            listView.onRefreshComplete();
            // The response list only decides isOver. The rows come from holder.list() when
            // updateAllData runs.
            updateAllData();
        }

        @Override
        public void onFail(String err_msg) {
            page--;
            listView.onRefreshComplete();
            showToast("获取消息失败");
        }
    };

    private IJsonHttpResponseHandler load_more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
        @Override
        public void onSuccess(Object response) {
            L.d("VShopMessageActivity onSuccess -> ");
            List<VShopMessageObject> msgList = (List<VShopMessageObject>) response;
            // A null reply or fewer than 10 entries sets isOver. For example, a second page of 4
            // entries stops further pull-ups from sending requests.
            if (msgList == null || msgList.size() < 10) {
                isOver = true;
            }
            if (isOver) {
                listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
                listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
                listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            } else {
                listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
                listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
                listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
            }
            listView.onRefreshComplete();
            updateAllData();
        }

        @Override
        public void onFail(String err_msg) {
            // Reverses the page++ from load_more, so a later pull-up asks for the same page number
            // again.
            page--;
            listView.onRefreshComplete();
            showToast("获取消息失败");
        }
    };

    /**
     * Starts over at page 1 with a page size of "10". This size must stay equal to the 10 the
     * handlers compare against.
     */
    final void refresh() {
        page = 1;
        GetNoticeAllObject object = new GetNoticeAllObject();
        object.setShop_id(user.shop_id);
        object.setPage_num(String.valueOf(page));
        object.setMessage_type("4");
        object.setPage_size("10");
        MessageRestUsage.allNotice(this, object, refresh_iJsonHttpResponseHandler);
    }

    /**
     * page grows before the request is built. For example, after a refresh the first pull-up asks
     * for page 2 and the next for page 3.
     */
    final void load_more() {
        page++;
        GetNoticeAllObject object = new GetNoticeAllObject();
        object.setShop_id(user.shop_id);
        object.setPage_num(String.valueOf(page));
        object.setMessage_type("4");
        object.setPage_size("10");
        MessageRestUsage.allNotice(this, object, load_more_iJsonHttpResponseHandler);
    }


    final void updateAllData() {
        // holder.list() must not be null, or addAll throws.
        List<VShopMessageObject> tempList = holder.list();
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(tempList);
        // Two or more rows stack the list from its bottom edge, while zero or one row stacks from
        // the top.
        if (list.size() > 1) {
            L.d("消息数目大于 1");
            listView.getRefreshableView().setStackFromBottom(true);
        } else {
            L.d("消息数目不大于 1");
            listView.getRefreshableView().setStackFromBottom(false);
        }
        adapter.setListAndNotifyDataSetChanged(list);
    }

    /**
     * Runs the base handling, then reloads from page 1.
     */
    @Override
    public void new_vshop() {
        super.new_vshop();
        L.d("VShopMessageActivity -> new_vshop");
        refresh();
    }


    private VShopMessageAdapter.OnPushWellatraMsgOnCLicker onPushWellatraMsgOnCLicker = new VShopMessageAdapter.OnPushWellatraMsgOnCLicker() {
        @Override
        public void onClickLike(VShopMessageObject vShopMessageObject) {

        }

        @Override
        public void onClickDetails(VShopMessageObject vShopMessageObject) {

        }
    };
}
