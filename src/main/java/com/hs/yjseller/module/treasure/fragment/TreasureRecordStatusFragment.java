/*
 * Loads the user's records page by page and filters them for the wins tab. newInstance stores the
 * request in the arguments, and newWinInstance also sets a flag there; onCreateView reads both
 * back, builds the list and starts the first load. Each load sends the shared request with the
 * current pageNum under task 203. refreshUI takes only that task's results: it clears the list on
 * page 1, appends records, and advances pageNum only when a page brought records. Pull-down and
 * refresh restart from page 1, while the footer asks for the current pageNum.
 */
package com.hs.yjseller.module.treasure.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.DbRecordAdapter;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.GetDBRecord;
import com.wellatra.library.net.bean.model.GetDBRecordRequest;
import com.wellatra.library.net.bean.model.GetDBRecordResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;

/**
 * One tab of the treasure record page: the user's records of one find type, page by page.
 */
public class TreasureRecordStatusFragment extends BaseFragment implements ExRecyclerView.OnRefreshListener {
    private static final String EXTRA_REQUEST_KEY = "request";
    private static final String EXTRA_WINS_ONLY_KEY = "winsOnly";
    /**
     * Tags this fragment's request, so refreshUI can tell its result from other tasks' results.
     */
    private static final int RECORD_TASK_ID = 203;

    private GetDBRecordRequest request;
    private boolean winsOnly;
    private ExRecyclerView recyclerView;
    private DbRecordAdapter adapter;

    public static TreasureRecordStatusFragment newInstance(GetDBRecordRequest request) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_REQUEST_KEY, request);
        TreasureRecordStatusFragment fragment = new TreasureRecordStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Only the records the user won ("获奖"). */
    public static TreasureRecordStatusFragment newWinInstance(GetDBRecordRequest request) {
        TreasureRecordStatusFragment fragment = newInstance(request);
        // getArguments returns the bundle that newInstance set, so the flag sits beside the
        // request.
        fragment.getArguments().putBoolean(EXTRA_WINS_ONLY_KEY, true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values are read back from the arguments each time the view is made, not kept from
        // the factory call.
        request = (GetDBRecordRequest) getArguments().getSerializable(EXTRA_REQUEST_KEY);
        winsOnly = getArguments().getBoolean(EXTRA_WINS_ONLY_KEY);
        recyclerView = new ExRecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DbRecordAdapter(this);
        // an action button of an ongoing record (index "3") opens the page it names
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfo actionInfo = (GoodsInfo) v.getTag();
                new WebViewNativeMethodController(getActivity(), null).segueAppSpecifiedPages(actionInfo.getSegue());
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFooterView(R.layout.common_footer);
        recyclerView.setOnRefreshListener(this);
        refresh();
        return recyclerView;
    }

    /** Reloads the first page, e.g. when a record's countdown to the draw ends. */
    public void refresh() {
        pageNum = 1;
        requestData();
    }

    private void requestData() {
        // The same request object is reused, and only its page changes between calls.
        request.setPage(pageNum);
        IndianPageRestUsage.robTreasureRecord(getActivity(), RECORD_TASK_ID, getIdentification(), request);
    }

    @Override
    public void onHeaderRefresh() {
        refresh();
    }

    @Override
    public void onFooterRefresh() {
        // Loads pageNum as it stands. After a successful page it has already been advanced, so
        // when page 1 returns records the footer asks for page 2.
        requestData();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId != RECORD_TASK_ID) {
            return;
        }
        // The pull and load indicators stop on every result of this task, success or failure.
        recyclerView.onRefreshComplete();
        if (msg.getIsSuccess() && msg.getObj() != null) {
            GetDBRecordResponse response = (GetDBRecordResponse) msg.getObj();
            // pageNum is still the page just requested, so only a first-page result replaces the
            // list.
            if (pageNum == 1) {
                adapter.getmList().clear();
            }
            if (response.getGetDBRecordList() != null && !response.getGetDBRecordList().isEmpty()) {
                for (GetDBRecord record : response.getGetDBRecordList()) {
                    // On the wins tab a record is kept only if its picture's subtitle is exactly
                    // "获奖"; on other tabs every record is kept. A page of ten records with none
                    // won still advances pageNum, though it shows nothing new.
                    if (!winsOnly || (record.getPictureInfo() != null && "获奖".equals(record.getPictureInfo().getSubtitle()))) {
                        adapter.getmList().add(record);
                    }
                }
                pageNum++;
                recyclerView.onLoadMoreComplete();
            } else {
                // An empty or missing list marks the end. pageNum stays the same, so a later
                // footer load asks for that page again.
                recyclerView.onLoadNoMoreComplete();
            }
            adapter.notifyDataSetChanged();
        } else {
            // On failure the list and pageNum are left unchanged.
            ToastUtil.showCenterForServer(getActivity(), msg);
        }
    }
}
