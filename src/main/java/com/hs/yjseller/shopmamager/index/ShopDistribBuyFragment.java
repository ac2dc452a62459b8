/*
 * Lists a supplier's goods of one sale type, distribution or direct, in a pull-to-refresh
 * staggered grid with a sort menu above it. initView reads the type and an optional sort
 * configuration from the arguments; without a configuration it first requests one, and refreshUI
 * builds the menu when the reply arrives. Either path then starts a top refresh. requestGoods
 * sends the menu's label and orderType, the shop id taken from ShopIndexActivity and pageNum, and
 * refreshUI adds the returned goods, clearing the old list on pull-down, then switches the empty
 * view.
 */
package com.hs.yjseller.shopmamager.index;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsStaggerGridAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.DataEmptyView;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.hs.yjseller.view.search.SearchTabView;
import com.hs.yjseller.view.staggeredGridView.StaggeredGridView;

@Deprecated
public class ShopDistribBuyFragment extends BaseFragment {
    PullToRefreshStaggeredGridView staggeredGridView;
    /**
     * Task ids let refreshUI tell the goods reply from the sort configuration reply.
     */
    private final int REQ_ID_All_GOODS = 1001;
    private final int REQUEST_SEARCH_SORT_CONFIG_TASK_ID = 1002;
    private static final String EXTRA_GOODS_TYPE_DIS_KEY = "goodsTypeDis";
    private static final String EXTRA_UI_COMBINE_SORT_KEY = "uiCombineSort";
    private DataEmptyView dataEmptyView;
    private GoodsStaggerGridAdapter adapter;
    private String aid;

    private SearchTabView searchTabView;
    String label;
    String orderType;
    private View mRootView = null;
    /**
     * Defaults to distribution until initView reads the arguments.
     */
    private int goodsTypeDis = GOODS_TYPE_DISTRI;
    private UICombineSort uiCombineSort;
    //分销
    public final static int GOODS_TYPE_DISTRI = 1;
    //直销
    public final static int GOODS_TYPE_BUY = 2;

    public ShopDistribBuyFragment() {

    }

    /**
     * The arguments survive recreation of the fragment, so initView restores the type from them; a
     * null uiCombineSort makes the fragment fetch the configuration itself.
     */
    public static ShopDistribBuyFragment newInstance(int goodsTypeDis, UICombineSort uiCombineSort) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_GOODS_TYPE_DIS_KEY, goodsTypeDis);
        bundle.putSerializable(EXTRA_UI_COMBINE_SORT_KEY, uiCombineSort);
        ShopDistribBuyFragment fragment = new ShopDistribBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shop_distrib_buy, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the host is ShopIndexActivity; aid is kept for requestGoods, while the
        // statistics call reads it again.
        aid = ((ShopIndexActivity) getActivity()).getAid();
        initView();
        IStatistics.getInstance(getActivity()).pageStatisticWithSupplier("supply_allgood", "pv", "view", ((ShopIndexActivity) getActivity()).getAid(), null, -1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            IStatistics.getInstance(getActivity()).pageStatisticWithSupplier("supply_allgood", "pv", "view", ((ShopIndexActivity) getActivity()).getAid(), null, -1);
        }
    }

    private void initView() {
        // Must run before initGridView and initEmptyView, because the adapter and the empty text
        // both depend on goodsTypeDis.
        if (getArguments() != null) {
            goodsTypeDis = getArguments().getInt(EXTRA_GOODS_TYPE_DIS_KEY, GOODS_TYPE_DISTRI);
            uiCombineSort = (UICombineSort) getArguments().getSerializable(EXTRA_UI_COMBINE_SORT_KEY);
        }
        initGridView();
        initEmptyView();
        // With a configuration from the arguments the menu is built and loading starts at once;
        // otherwise loading waits for the configuration reply in refreshUI.
        if (uiCombineSort != null) {
            initMenuTabView(uiCombineSort);
            staggeredGridView.setTopRefreshing();
        } else {
            requestSearchConfig();
        }
    }

    private void initMenuTabView(UICombineSort uiCombineSort) {
        searchTabView = (SearchTabView) mRootView.findViewById(R.id.search_tab_view);
        searchTabView.loadMenu(uiCombineSort);
        searchTabView.setOnMenuSelectedListener(new MenuSelectedListener(this));
        // label and orderType keep the current sort for requestGoods.
        label = searchTabView.getCurrOrderByValue();
        orderType = searchTabView.getCurrOrderTypeStr();
        switchListGrid(searchTabView.getCurrExhiBitType());
    }

    /**
     * 切换列表和宫格
     *
     * @param currExhiBitType
     */
    final void switchListGrid(String currExhiBitType) {
        // "list" shows one column without item margin; "grid" and any other value show two columns
        // with margin 8. The column count is changed only when it differs.
        if ("list".equalsIgnoreCase(currExhiBitType)) {
            if (staggeredGridView.getRefreshableView().getmColumnCountPortrait() != 1) {
                staggeredGridView.getRefreshableView().setColumnCountAndItemMargin(1, 0);
            }
        } else if ("grid".equalsIgnoreCase(currExhiBitType)) {
            if (staggeredGridView.getRefreshableView().getmColumnCountPortrait() != 2) {
                staggeredGridView.getRefreshableView().setColumnCountAndItemMargin(2, 8);
            }
        } else {
            if (staggeredGridView.getRefreshableView().getmColumnCountPortrait() != 2) {
                staggeredGridView.getRefreshableView().setColumnCountAndItemMargin(2, 8);
            }
        }
        // The adapter also gets the display type before redrawing, so its items can match the
        // column layout.
        adapter.setCurrExhiBitType(currExhiBitType);
        adapter.notifyDataSetChanged();
    }

    private void initGridView() {
        staggeredGridView = (PullToRefreshStaggeredGridView) mRootView.findViewById(R.id.staggered_gridview);
        staggeredGridView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        staggeredGridView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        //上拉下拉都可以了
        staggeredGridView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new GoodsStaggerGridAdapter(this).setGoodsTypeDis(goodsTypeDis);
        staggeredGridView.setAdapter(adapter);
        staggeredGridView.setOnRefreshListener(new PullRefreshListener(this));
    }

    private void initEmptyView() {
        // The empty message follows the sale type: direct sale for GOODS_TYPE_BUY, distribution
        // otherwise.
        String emptyStr = goodsTypeDis == ShopDistribBuyFragment.GOODS_TYPE_BUY ? "商家暂无直销商品" : "商家暂无分销商品";
        dataEmptyView = (DataEmptyView) mRootView.findViewById(R.id.data_empty);
        dataEmptyView.setIconAndTxt(R.drawable.icon_empty_kongkong, emptyStr);
        dataEmptyView.setEmptyBtnVisible(View.GONE);
    }


    private void switchEmptyView() {
        if (adapter.getCount() == 0) {
            dataEmptyView.setVisibility(View.VISIBLE);
        } else {
            dataEmptyView.setVisibility(View.GONE);
        }
        setEmptyViewScroll();
    }

    public void setEmptyViewScroll() {

        if (getActivity() instanceof ShopIndexActivity) {
            // Scrolls the empty view by minus half the activity's sticky scroll; e.g. a scroll of
            // 300 gives scrollTo(0, -150), moving its content down 150 px.
            dataEmptyView.scrollTo(0, -(((ShopIndexActivity) getActivity()).getStickyContentLayoutScrollY() / 2));
        }
    }

    /**
     * 得到搜索配置
     */
    private void requestSearchConfig() {
        showProgressDialog();
        // The configuration page key follows the sale type in the same way as the empty message.
        String req = goodsTypeDis == GOODS_TYPE_BUY ? "SuppilerDirectSellingPage" : "SuppilerDistributePage";
        GoodsRestUsage.searchSortConfig(getActivity(), REQUEST_SEARCH_SORT_CONFIG_TASK_ID, getIdentification(), req, "1");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQ_ID_All_GOODS:
                // A reply with no goods leaves both the list and pageNum unchanged, so the next
                // load asks for the same page again.
                if (msg.getIsSuccess()) {
                    ResponseObj resp = (ResponseObj) msg.getObj();
                    if (resp != null && resp.getGoods_lists() != null && resp.getGoods_lists().size() != 0) {
                        // Pull-down drops the old list so the reply replaces it; pull-up appends
                        // to it.
                        if (staggeredGridView.isPullDownToRefresh())
                            adapter.getDataList().clear();
                        adapter.getDataList().addAll(resp.getGoods_lists());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }
                }
                // Runs on failure too, so the refresh indicator stops and the empty view is
                // updated in every case.
                staggeredGridView.onRefreshComplete();
                switchEmptyView();
                break;
            case REQUEST_SEARCH_SORT_CONFIG_TASK_ID:
                // On failure the menu is not built, but the dialog still closes and the goods
                // refresh starts, with label and orderType left as they were.
                if (msg.getIsSuccess()) {
                    uiCombineSort = (UICombineSort) msg.getObj();
                    initMenuTabView(uiCombineSort);
                }
                dismissProgressDialog();
                staggeredGridView.setTopRefreshing();
                break;
            default:
                break;
        }
    }

    final void requestGoods() {
        // Mirrors goodsTypeDis as a string: "2" for GOODS_TYPE_BUY, otherwise "1".
        String extendValue = goodsTypeDis == GOODS_TYPE_BUY ? "2" : "1";
        FoundRestUsage.searchGFProduct(REQ_ID_All_GOODS, getIdentification(), getActivity(), null, null, null, null, null, label, orderType, aid, String.valueOf(pageNum), "SupplierAllGoods", extendValue);
    }

    /**
     * True only when the grid has data, its first position is visible and the first child's top is
     * at or below the top of the grid.
     */
    public boolean isOnTop() {
        StaggeredGridView mGridView=staggeredGridView.getRefreshableView();
        if (mGridView.getAdapter() == null || mGridView.getAdapter().isEmpty()) {
            return false;
        }
        if (mGridView.getFirstVisiblePosition() == 0) {
            final View ItemView = mGridView.getChildAt(0);
            if (ItemView == null) {
                return false;
            }
            if(ItemView != null && ItemView.getTop() >= 0){
                return true;
            }
        }
        return false;
    }

    /**
     * A grid without an adapter counts as empty.
     */
    public boolean isEmpty() {
        StaggeredGridView mGridView=staggeredGridView.getRefreshableView();
        return mGridView.getAdapter() == null || mGridView.getAdapter().isEmpty();
    }


    //Public Method
    public UICombineSort getUiCombineSort() {
        return uiCombineSort;
    }

    //分销和直销
    public int getGoodsTypeDis() {
        return goodsTypeDis;
    }
}
