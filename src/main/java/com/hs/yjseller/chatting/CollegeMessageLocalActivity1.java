/*
 * Lists college messages from the local CollegeMessageHolder, page by page, without any network
 * request. init sets the title, adapter, pull mode and labels, then calls refresh. Pull-down calls
 * refresh, which replaces the list with page 1, and pull-up calls load_more, which adds the next
 * page. Both read the holder synchronously, so each ends the pull animation at once, and both
 * share list, page and isOver.
 */
package com.hs.yjseller.chatting;

import android.text.format.DateUtils;

import com.hs.yjseller.adapters.CollegeMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.CollegeMessageItemOperation;
import com.hs.yjseller.database.operation.CollegeMessageOperation;
import com.hs.yjseller.entities.CollegeMessageObject;
import com.hs.yjseller.holders.CollegeMessageHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CollegeMessageLocalActivity1 extends BaseActivity{
    PullToRefreshListView listView;

    private CollegeMessageAdapter adapter;
    private List<CollegeMessageObject> list = new ArrayList<CollegeMessageObject>();
    /**
     * Each page shown comes from listPage on this holder.
     */
    private CollegeMessageHolder holder;
    private CollegeMessageOperation vShopMessageOperation;
    private CollegeMessageItemOperation vShopMessageItemOperation;
    int page = 1;
    /**
     * Set by load_more on an empty page and cleared by refresh; init reads it to pick the pull
     * labels.
     */
    private boolean isOver = false;

    void common_toplayout_left() {
        finish();
    }
    void init() {
        topTitle.setText(getString(com.hs.yjseller.R.string.college_message_local_activity1_top_title));
        showTopLeftArrow();
        holder = CollegeMessageHolder.getHolder();
        vShopMessageOperation = new CollegeMessageOperation();
        vShopMessageItemOperation = new CollegeMessageItemOperation();

        adapter = new CollegeMessageAdapter(this);
        listView.setAdapter(adapter);
        // BOTH lets pull-down trigger refresh and pull-up trigger load_more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(onRefreshListener);
        // isOver is false when init first runs, so the usual pull, refreshing and release labels
        // are used.
        if (isOver) {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
        } else {
            listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
            listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
            listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
        }

        // Fills the list with page 1 as soon as the screen is set up.
        refresh();
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Sets the last-updated text to the current date and time; listView is the view this
            // listener is registered on.
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(CollegeMessageLocalActivity1.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |  DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL  ));
            CollegeMessageLocalActivity1.this.refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(CollegeMessageLocalActivity1.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |DateUtils.FORMAT_ABBREV_ALL ));
            CollegeMessageLocalActivity1.this.load_more();
        }
    };

    final void refresh(){
        // Ended right away because the data is read synchronously and no later callback would end
        // it.
        listView.onRefreshComplete();
        // Paging restarts at 1, so after an empty page a pull-down followed by a pull-up reads
        // page 2 again.
        page = 1;
        if (list.size() > 0) {
            list.clear();
        }

        // The list is cleared first so page 1 replaces what was shown instead of adding to it.
        list.addAll(holder.listPage(page));
        isOver = false;
        adapter.setListAndNotifyDataSetChanged(list);

    }

    /**
     * Each pull-up appends the next page to the list. An empty page sets isOver, and page stays
     * advanced. For example, two pull-ups from page 1 show pages 1 to 3.
     */
    final void load_more(){
        // The holder is read synchronously, so the pull-up animation can be ended before loading.
        listView.onRefreshComplete();
        page++;
        List<CollegeMessageObject> pageList = holder.listPage(page);
        list.addAll(pageList);
        // After an empty page 4, the next pull-up reads page 5, not page 4 again.
        if (pageList.size() < 1) {
            isOver = true;
        }
        adapter.setListAndNotifyDataSetChanged(list);

    }
}
