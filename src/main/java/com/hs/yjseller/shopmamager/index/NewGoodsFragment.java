/*
 * Shows a supplier shop's new goods as a paged list inside ShopIndexActivity, with pull-down to
 * reload and pull-up to load more. The refresh listener sets pageNum and pullUp, then
 * requestNewGoods sends the page number as a string. refreshUI hands the goods to setData, which
 * replaces or appends the adapter's data depending on pullUp, and rolls pageNum back when a
 * load-more brings nothing. No other call in this class requests a page, so loading begins only
 * through that listener.
 */
package com.hs.yjseller.shopmamager.index;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.NewGoodsV3Adapter;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.home.AbsHomeFragment;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.staggeredGridView.utils.StickyLayout;

import java.util.List;

/**
 * 店铺上新
 */
@Deprecated
public class NewGoodsFragment extends AbsHomeFragment {
    private final int REQ_ID_SEARCH_NEW = 1001;

    PullToRefreshListView listView;

    private NewGoodsV3Adapter adapter;

    private View mRootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shopmag_newgoods, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        IStatistics.getInstance(getActivity())
                .pageStatisticWithSupplier("supply_newgood", "pv", "view",
                        ((ShopIndexActivity) getActivity()).getAid(), null, -1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            IStatistics.getInstance(getActivity())
                    .pageStatisticWithSupplier("supply_newgood", "pv", "view",
                            ((ShopIndexActivity) getActivity()).getAid(), null, -1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        initListView();
    }

    private void initListView() {
        listView = (PullToRefreshListView) mRootView.findViewById(R.id.listview);

        // A transparent selector, a cache colour hint of 0 and a transparent divider leave rows
        // with no press highlight or separator line.
        listView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.getRefreshableView().setCacheColorHint(0);
        listView.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        // BOTH enables pull-down and pull-up, so both listener callbacks below can fire.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pullUp is true here, on a pull-down, and tells setData to replace the list; e.g.
                // with pages 1 to 3 shown, a pull-down resets pageNum to 1 and the reply replaces
                // all rows.
                pullUp = true;
                pageNum = 1;
                requestNewGoods(pageNum + "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUp = false;
                // pageNum rises before the request; if the reply is empty or fails, refreshUI
                // takes it back, e.g. 3 becomes 4 and an empty page 4 returns it to 3.
                pageNum++;
                requestNewGoods(pageNum + "");
            }
        });

        listView.setTopRefreshing();
    }

    /**
     * Last page requested, starting at 1; shared by the refresh listener and refreshUI.
     */
    int pageNum = 1;

    /**
     * Set by the refresh listener just before each request and read when its reply arrives: true
     * means replace, false means append.
     */
    boolean pullUp;

    private void setData(List<MarketProduct> datalist) {
        // A null or empty page returns before touching the adapter, so an empty pull-down reply
        // keeps the rows already shown.
        if (datalist == null || datalist.isEmpty()) {
            return;
        }
        // The adapter is created on the first non-empty page; pullUp is not checked for that page.
        if (adapter == null) {
            adapter = new NewGoodsV3Adapter(this);
            adapter.getDataList().addAll(datalist);
            listView.setAdapter(adapter);
        } else {
            if (pullUp) {
                adapter.getDataList().clear();
                adapter.getDataList().addAll(datalist);
            } else {
                adapter.getDataList().addAll(datalist);
            }
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public void refreshUI(int transthisionId, MSG msg) {
        super.refreshUI(transthisionId, msg);
        switch (transthisionId) {
            case REQ_ID_SEARCH_NEW:
                boolean gotData = false;
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if(responseObj != null) {
                        List<MarketProduct> list = (responseObj).getGoods_lists();
                        gotData = list != null && !list.isEmpty();
                        setData(list);
                    }
                }
                // Rollback applies only to load-more; a failed or empty pull-down keeps pageNum at
                // 1.
                if (!gotData && !pullUp) {
                    pageNum--;
                }
                // Called on every reply, success or not, so the refresh indicator always stops.
                listView.onRefreshComplete();
                break;
        }
    }

    /**
     * Returns true only when the list is at its very top: it has children, the first visible
     * position is 0 and the first child's top is 0. An empty list or any scrolled position returns
     * false.
     */
    private StickyLayout.OnGiveUpTouchEventListener giveUpTouchEventListener = new StickyLayout.OnGiveUpTouchEventListener() {

        @Override
        public boolean giveUpTouchEvent(MotionEvent event) {
            View view = listView.getRefreshableView();
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                if (absListView.getChildCount() > 0) {
                    int firstVisiblePosition = absListView.getFirstVisiblePosition();
                    if (firstVisiblePosition > 0) {
                        return false;
                    } else {
                        int top = absListView.getChildAt(0).getTop();
                        if (top == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
            return false;
        }
    };

    /**
     * The page goes out as a decimal string together with the shop aid from the host activity and
     * the fixed tag "SupplierNewGoods".
     */
    final void requestNewGoods(String page) {
        FoundRestUsage.searchSupplierShopNewGoodsList(REQ_ID_SEARCH_NEW, getIdentification(), getActivity(), ((ShopIndexActivity) getActivity()).getAid(), page , "SupplierNewGoods");

    }
}
