/*
 * Shows the buyer orders that match one keyword in a pull-to-refresh list, plus a two-column grid
 * of recommended goods that takes the list's place when no orders are shown. The keyword arrives
 * in the arguments set by newInstance. initUI runs from onActivityCreated; it reads the keyword,
 * binds both views, puts the list into top refresh and asks for recommendations at once. Replies
 * come back through refreshUI, keyed by task id. Order pages are merged into the list adapter and
 * advance pageNum, while recommendation replies are appended to the grid adapter.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.base.adapter.BuyerOrderAdapter;
import com.hs.yjseller.ordermanager.base.adapter.BuyerOrderSearchRecommendAdapter;
import com.hs.yjseller.utils.OrderDataUtil;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderSearchFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and initExtra; both sides must use this constant.
     */
    public static final String EXTRAL_SEARCH_KEY = "";

    public static final int ORDER_SEARCH_GOODS_TASK_ID = 1001;

    private String keyword;//关键字

    /**
     * Set as the hosting activity's result whenever a reply yields a parsed order list.
     */
    public static final int FINISH_RESULT_CODE = 201;
    //无搜索结果时推荐商品的请求id
    public static final int ORDER_EMPTY_RECOMMEND_GOODS_TASK_ID = 1002;

    private PullToRefreshListView orderListView;

    private BuyerOrderAdapter buyerOrderAdapter;

    private View mRootView; //根视图

    private ExRecyclerView recommedRecyclerView; //商品搜索为空时所使用的recycler view

    private ArrayList<MarketProduct> mList; //推荐商品数据

    private BuyerOrderSearchRecommendAdapter emptyAdapter; //空商品适配器

    /**
     * The keyword travels in the arguments, so it survives the system recreating the fragment.
     */
    public static BuyerOrderSearchFragment newInstance(String keyword) {
        BuyerOrderSearchFragment fragment = new BuyerOrderSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BuyerOrderSearchFragment.EXTRAL_SEARCH_KEY, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 101 to 105 all lead to a fresh top refresh of the order list; any other
        // code is ignored.
        switch (requestCode) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                orderListView.setTopRefreshing();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_buyer_order_search, container,false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();

        // Order matters: the keyword must be read and the views bound before the list enters
        // refresh, and the views must exist before either adapter is set.
        initExtra();
        initView();
        initListView();
        initRecyclerView();
        recommendDtaRequest();
    }

    private void initExtra() {
        if (getArguments() != null) {
            // With no arguments the keyword stays null.
            keyword = getArguments().getString(EXTRAL_SEARCH_KEY);
        }
    }

    private void initView() {
        recommedRecyclerView = (ExRecyclerView) mRootView.findViewById(R.id.common_recommend_recycler_view);
        orderListView = (PullToRefreshListView) mRootView.findViewById(R.id.order_search_list_view);
    }

    private void initListView() {
        buyerOrderAdapter = new BuyerOrderAdapter(this);
        // Transparent selector and divider drawables remove the press highlight and row lines.
        // Mode.BOTH enables both pull-down refresh and pull-up load more.
        orderListView.getRefreshableView().setSelector(new ColorDrawable(0));
        orderListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        orderListView.getRefreshableView().setDivider(new ColorDrawable(0));
        orderListView.setMode(PullToRefreshBase.Mode.BOTH);
        orderListView.setAdapter(buyerOrderAdapter);
        orderListView.setOnRefreshListener(new OrderRefreshListener(this));
        // The list enters its top-refresh state right after setup, without the user pulling.
        orderListView.setTopRefreshing();
    }

    private void initRecyclerView() {
        mList = new ArrayList<MarketProduct>();
        emptyAdapter = new BuyerOrderSearchRecommendAdapter(getActivity());
        recommedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Recommended goods are laid out in two vertical staggered columns.
        recommedRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recommedRecyclerView.setAdapter(emptyAdapter);
    }

    @Override
    public void refreshUI(int id, MSG msg) {
        super.refreshUI(id, msg);

        switch (id) {
            case ORDER_SEARCH_GOODS_TASK_ID: {
                List<OrderInfo> orderInfos = null;
                if (msg.getIsSuccess()) {
                    orderInfos = getResponseOrderList(msg);
                    if (null != orderInfos) {
                        // ListView hands back a HeaderViewListAdapter wrapper once headers or
                        // footers exist, so the cast unwraps it to reach the adapter set in
                        // initListView.
                        CustomBaseAdapter<OrderInfo> adapter = (CustomBaseAdapter<OrderInfo>) ((HeaderViewListAdapter)orderListView.getRefreshableView().getAdapter()).getWrappedAdapter();
                        // A pull-down refresh replaces the rows and a pull-up load appends to
                        // them, e.g. 10 shown rows plus a pulled-up page of 10 gives 20.
                        if (orderListView.isPullDownToRefresh()) {
                            adapter.getDataList().clear();
                        }
                        adapter.getDataList().addAll(orderInfos);
                        adapter.notifyDataSetChanged();
                        getActivity().setResult(FINISH_RESULT_CODE);
                    }
                    // pageNum advances on every successful reply, even when no list could be
                    // parsed.
                    pageNum++;
                }
                // A page of 10 or more rows means more may follow. Fewer rows, a failed reply or
                // an unparsed reply ends paging, e.g. a page of 7 rows calls
                // onLoadMoreCompleteAndNoData.
                if (null != orderInfos && orderInfos.size() >= 10) {
                    orderListView.onLoadMoreComplete();
                } else {
                    orderListView.onLoadMoreCompleteAndNoData();
                }
                // The top refresh ends with its reply, so its loading header goes.
                orderListView.onRefreshComplete();
                // Runs after every order reply, so the grid takes over as soon as the list holds
                // no orders.
                switchStatus();
                break;
            }

            case ORDER_EMPTY_RECOMMEND_GOODS_TASK_ID: {
                if (msg.getIsSuccess()) {
                    if (msg.getObj() != null) {
                        // The field is replaced by the reply's list, and its items are then
                        // appended to the adapter's own list, so repeated replies accumulate in
                        // the grid.
                        mList = (ArrayList<MarketProduct>) msg.getObj();
                        if (mList != null && mList.size() > 0) {
                            emptyAdapter.getList().addAll(mList);
                            emptyAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    private void switchStatus() {
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) orderListView.getRefreshableView().getAdapter();
        // Counts only the wrapped adapter, ignoring header and footer rows; zero orders swaps the
        // list for the recommendation grid.
        if (headerViewListAdapter.getWrappedAdapter().getCount() == 0) {
            recommedRecyclerView.setVisibility(View.VISIBLE);
            orderListView.setVisibility(View.GONE);
        }
    }

    private List<OrderInfo> getResponseOrderList(MSG msg) {
        if (msg != null && msg.getObj() != null) {
            ResponseObj responseObj = (ResponseObj) msg.getObj();
            if (responseObj != null) {
                // The raw data list passes through OrderDataUtil before it reaches the adapter. A
                // missing message or payload gives null.
                return OrderDataUtil.dealWithOrderList(responseObj.getDatalist());
            }
        }
        return null;
    }

    private void recommendDtaRequest() {
        // Asks for recommendations tagged with the OrderSearch source and this fragment's
        // identification; refreshUI matches the reply by ORDER_EMPTY_RECOMMEND_GOODS_TASK_ID.
        GoodsRestUsage.supplierGoodsRecommend(getActivity(), ORDER_EMPTY_RECOMMEND_GOODS_TASK_ID, getIdentification(), "OrderSearch");
    }

    final void searchDtaRequest() {
        // Sends the current keyword with pageNum as a string, e.g. page 3 becomes "3"; refreshUI
        // matches the reply by ORDER_SEARCH_GOODS_TASK_ID.
        OrderRestUsage.orderBuyerSearch(ORDER_SEARCH_GOODS_TASK_ID, getIdentification(), getActivity(), keyword, pageNum + "");
    }
}
