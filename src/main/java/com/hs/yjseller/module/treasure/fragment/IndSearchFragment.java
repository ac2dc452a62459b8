/*
 * Shows keyword search results for treasure goods and falls back to a second goods list when the
 * search returns less than a full page. requestData sends the keyword and page number under task
 * 1001 and returns that id. appendResponseDataList adds the returned goods to the adapter. When
 * fewer than 20 come back, it narrows the pull mode, may add a tips header and calls requestGoods
 * under task 1002. refreshUI hands every result to the parent class first, then handles 1002
 * itself: it appends those goods as rows of two and switches to the empty view when nothing but
 * the header remains.
 */
package com.hs.yjseller.module.treasure.fragment;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.module.treasure.adapter.IndSearchResultAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.wellatra.library.net.bean.model.SearchGoodsRequest;
import com.wellatra.library.net.bean.model.SearchGoodsResponse;

import java.util.ArrayList;
import java.util.List;

public class IndSearchFragment extends AbstractSearchResultFragment {
    private final int REQUEST_IND_GOODS_TASK_ID = 1001;
    private final int REQUEST_SEARCH_PRODUCT_TASK_ID = 1002;
    /**
     * Assigned only in getAdapter, yet read by every other method here, so getAdapter has to have
     * run first.
     */
    private IndSearchResultAdapter adapter;

    public static IndSearchFragment newInstance() {
        IndSearchFragment fragment = new IndSearchFragment();
        return fragment;
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // The parent class handles its own tasks before the fallback list is handled here.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQUEST_SEARCH_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj.getGoods_lists() != null && responseObj.getGoods_lists().size() != 0) {
                        // While the list is refreshing, no fallback rows are appended and the
                        // empty check below is skipped.
                        if (!dataListGridView.isRefreshing()) {
                            appendLikeGoods(responseObj);
                        }
                    }
                }

                // This also runs when the fallback request failed, so a failure can still end in
                // the empty view.
                if (!dataListGridView.isRefreshing()) {
                    switchEmpty();
                }
                break;
        }
    }

    /**
     * Example: a list holding only the tips header gives a count of 1 with isHeaderByFirstData
     * true, so the header is cleared before the empty view is shown.
     */
    private void switchEmpty() {
        if (adapter.getCount() == 0) {
            //无商品的情况
            switchEmptyView();

        } else if (adapter.getCount() == 1
                && adapter.isHeaderByFirstData()) {
            //仅有tips，无商品的情况
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
            switchEmptyView();
        }
    }

    private void appendLikeGoods(ResponseObj responseObj) {
        // Rows from earlier fallback results are List entries at the end of the data list. Walking
        // backward from the last item collects them, stopping at the first entry that is null or
        // not a List.
        int count = adapter.getCount();

        List copyDataList = new ArrayList();
        for (int i = count - 1; i >= 0; i--) {
            Object obj = adapter.getItem(i);
            if (obj == null || !(obj instanceof List)) {
                break;
            }
            copyDataList.add(obj);
        }

        // removeAll drops every element equal to a collected row, so the new rows replace the old
        // ones instead of piling up.
        adapter.getDataList().removeAll(copyDataList);

        int likeGoodsSize = responseObj.getGoods_lists().size();

        // Number of two-item rows, rounded up. Example: 5 goods give ceil(2.5) = 3 rows, covering
        // indexes 0-1, 2-3 and 4.
        int len = (int) Math.ceil(likeGoodsSize / (1.0f * 2));
        for (int i = 0; i < len; i++) {
            int startIndex = i * 2;
            int endIndex = startIndex + 2;
            // Clamps the last row to the list size, so an odd count ends with a single-item row.
            if (endIndex >= likeGoodsSize) {
                endIndex = likeGoodsSize;
            }
            // subList returns a view backed by the response's list, not a copy.
            adapter.getDataList().add(responseObj.getGoods_lists().subList(startIndex, endIndex));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected SearchResultAdapter getAdapter() {
        // A new adapter is created on each call and replaces the stored one.
        adapter = new IndSearchResultAdapter(this);
        return adapter;
    }

    @Override
    protected int getEmptyViewIconResId() {
        return R.drawable.ic_sheet_empty;
    }

    @Override
    protected String getEmptyViewTipTxt() {
        return "没找到你想要的1元夺宝商品~";
    }

    @Override
    protected String getEmptyViewBtnTxt() {
        return null;
    }

    @Override
    protected void emptyBtnClick() {
    }

    @Override
    protected boolean isDisableScrollAnim() {
        return true;
    }

    @Override
    protected boolean isSwitchEmptyViewWhenDataAfter() {
        return false;
    }

    @Override
    protected int requestData() {
        // keyWord and pageNum come from the parent class; the returned task id is how the parent
        // recognises the answer.
        SearchGoodsRequest request = new SearchGoodsRequest();
        request.setSearchCode(keyWord);
        request.setPageNum(pageNum);
        IndianPageRestUsage.searchTreasureByKeyword(getActivity(), REQUEST_IND_GOODS_TASK_ID, getIdentification(), request);
        return REQUEST_IND_GOODS_TASK_ID;
    }

    private void requestGoods() {
        // label and orderType are parent-class fields, overwritten here before being sent with the
        // request.
        label = "0";
        orderType = "desc";
        // Requests page "1" with size "20" under task 1002, whose result refreshUI handles.
        FoundRestUsage.searchGFProduct(REQUEST_SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), null, null, null, keyWord, null, label, orderType, null,
                "1", "20", "SearchGoods", "2", null);
    }

    @Override
    protected void appendResponseDataList(Object responseObj) {
        // Stays true unless this page returned at least 20 goods, a full page after which more may
        // follow.
        boolean isRequest = true;
        // A null result or one of another type changes nothing.
        if (responseObj != null && responseObj instanceof SearchGoodsResponse) {
            SearchGoodsResponse response = (SearchGoodsResponse) responseObj;
            if (response.getGoods() != null && response.getGoods().size() != 0) {
                if (response.getGoods().size() >= 20) {
                    isRequest = false;
                    // The pull mode is widened to BOTH only on the start page or the page after
                    // it.
                    if (pageNum == getStartPageNum() || pageNum == getStartPageNum() + 1) {
                        switchListGridMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
                adapter.getDataList().addAll(response.getGoods());
            }
            // Example: with 7 goods, they are appended, the mode is limited to pull-from-start and
            // the fallback list is requested. With 0 goods and an empty adapter, a tips header is
            // added first, holding the response's desc or else an empty string.
            if (isRequest) {
                switchListGridMode(PullToRefreshBase.Mode.PULL_FROM_START);
                adapter.setKeyWord(keyWord);
                if (adapter.getCount() == 0) {
                    String emptyTips = "";
                    if (!Util.isEmpty(response.getDesc())) {
                        emptyTips = response.getDesc();
                    }
                    adapter.appendHeaderData(emptyTips);
                }
                requestGoods();
            }
        }
    }

}
