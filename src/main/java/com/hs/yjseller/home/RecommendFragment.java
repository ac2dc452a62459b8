/*
 * Shows the buyer home feed in an ExRecyclerView with a staggered grid, and keeps it in step with
 * several network requests. Each request carries its own id, and every response comes back through
 * refreshUI, which switches on that id. Page data is flattened into materialList, search results
 * gather in productList, and refreshAdapter merges both into the adapter. The request methods, the
 * response handler and the lifecycle callbacks share the paging state (currentPage, isLoadMore)
 * and the sign-in flag. The sort-config response leads into the goods search, and a missing
 * default keyword leads into the hot-words request.
 */
package com.hs.yjseller.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SearchSortConfigParam;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.entities.resp.BuyerGetPageInfoResp;
import com.hs.yjseller.entities.resp.HomeDefaultSearchKeyWordResp;
import com.hs.yjseller.entities.resp.RecommendBubbleResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.adapter.BuyerAdapter;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.httpclient.SuggestRestUsage;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.BackToTopImageView;
import com.hs.yjseller.view.LuckyBagView;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.UIComponent.ListCounterView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshWebView;
import com.hs.yjseller.view.scrollnoticeview.NoScrollNoticeView;
import com.hs.yjseller.view.scrollnoticeview.adapter.ScNoticeViewAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.HotWordsDetailRequest;
import com.wellatra.library.net.bean.model.MultiActionItem;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends AbsHomeFragment implements View.OnClickListener {
    /**
     * Each request is tagged with one of these ids, and refreshUI uses the same id to tell which
     * response it is handling, so the ids must stay distinct.
     */
    private final int REQ_ID_GET_HOMEINFO = 1001;
    private final int REQ_ID_GET_BUBBLE_INFO = 1002;
    private final int REQ_SEARCH_PRODUCT = 1003;
    private final int REQ_ID_NOTICE_DETAIL = 1004;
    private final int REQ_ID_TOP_INFO = 1005;
    private final int REQ_SEARCH_SORT_CONFIG = 1006;
    private final int REQ_DEFAULT_SEARCH_KEYWORD = 1007;
    private final int REQUEST_HOT_WORDS_ID = 1008;
    private final int REQUEST_RIGHT_BOTTOM_FLOAT_ID = 1009;
    private final int REQUEST_RIGHT_TOP_LUCKY_BAG_ID = 1010;
    /**
     * Set in onCreateView and used by every findViewById call and by unbindDrawables, so it must
     * exist before onActivityCreated runs initView.
     */
    private View mRootView = null;

    private OnRecommendRefreshListener onRecommendRefreshListener;

    public void setOnRecommendRefreshListener(OnRecommendRefreshListener onRecommendRefreshListener) {
        this.onRecommendRefreshListener = onRecommendRefreshListener;
    }

    /**
     * While true, a successful page-one home response goes to onRecommendRefreshListener instead
     * of being rendered here. refreshUI sets it back to true after any page it renders itself.
     */
    private boolean isRefreshViewpager;
    public void setRefreshViewpager(boolean refreshViewpager) {
        isRefreshViewpager = refreshViewpager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isLogin starts false, so this records the sign-in state that the first load is made
        // under.
        if (GlobalHolder.getHolder().hasSignIn()) {
            isLogin = GlobalHolder.getHolder().hasSignIn();
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            VkerApplication.getInstance().setPageName("home");
            // The page is reloaded from page one only when the sign-in state differs from the last
            // one recorded. The new state is then recorded so the next resume does not reload
            // again.
            if (GlobalHolder.getHolder().hasSignIn() != isLogin) {
                currentPage = 1;
                getHomeInfo();
                isLogin = GlobalHolder.getHolder().hasSignIn();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same check as in onResume, for when the fragment is shown again through show/hide rather
        // than resumed.
        if (!hidden) {
            VkerApplication.getInstance().setPageName("home");
            if (GlobalHolder.getHolder().hasSignIn() != isLogin) {
                currentPage = 1;
                getHomeInfo();
                isLogin = GlobalHolder.getHolder().hasSignIn();
            }
        }
    }

    private void initView() {
        initBackToTopView();
        initRecyclerView();
    }

    private void initBackToTopView() {
        backTopImgView = (BackToTopImageView) mRootView.findViewById(R.id.back_top_img_iv);
        listCounterView = (ListCounterView) mRootView.findViewById(R.id.list_counter_view);
        backTopAndCounterLayout = (RelativeLayout) mRootView.findViewById(R.id.back_top_and_couter_layout);
        // totalVerGoodsNumber outlives a recreated view, so the counter's denominator is restored
        // from the last home response.
        if (!Util.isEmpty(totalVerGoodsNumber)) {
            listCounterView.setDenominatorTxt(totalVerGoodsNumber);
        }
        backTopImgView.setOnClickListener(this);
    }

    private void initFloatImageView() {
    }

    private void initLuckyBagView() {
        luckyBagView = (LuckyBagView) mRootView.findViewById(R.id.lucky_bag_layout);
    }

    BuyerAdapter adapter;
    ExRecyclerView recyclerView;

    private void initRecyclerView() {
        adapter = new BuyerAdapter(getActivity());
        recyclerView = (ExRecyclerView) mRootView.findViewById(R.id.rec_id);
        recyclerView.initialize(2).pinnedEnable(true)
                .setHeaderView(R.layout.home_header)
                .setFooterView(R.layout.layout_footer_view);
        recyclerView.setAdapter(adapter);

        // Each row is three strings passed as they are to setHeaderRefreshTextsAttr. The three
        // rows are identical, and a later home response that has refresh keys replaces them.
        String[][] texts = {
                {"100%正品保证，七" + getResources().getString(R.string.day_unconditional_return_or_replacement), "13", "#999999"},
                {"100%正品保证，七" + getResources().getString(R.string.day_unconditional_return_or_replacement), "13", "#999999"},
                {"100%正品保证，七" + getResources().getString(R.string.day_unconditional_return_or_replacement), "13", "#999999"}};
        recyclerView.setHeaderRefreshTextsAttr(texts);
        recyclerView.setOnRefreshListener(new RecommendRefreshListener(this));
        recyclerView.setOnExScrollListener(new RecommendScrollListener(this));
        recyclerView.setReciprocalCount(3);
        recyclerView.setOnLastItemVisibleListener(new RecommendLastItemListener(this));
        // infos still holds the last merged list when the view is recreated, so the adapter is
        // refilled without a request. Only a first showing starts a top refresh.
        if (infos != null && infos.size() > 0) {
            refreshAdapter();
        } else {
            recyclerView.setOnTopRefresh();
        }
        adapter.setPageName("home");
    }

    private void initBubbleView() {
        noScrollNoticeView = (NoScrollNoticeView) mRootView.findViewById(R.id.notice_view);
        scNoticeViewAdapter = new ScNoticeViewAdapter(getActivity());
        noScrollNoticeView.setAdapter(scNoticeViewAdapter);
        noScrollNoticeView.forceVisble();
    }

    boolean isLoadMore;
    private String totalVerGoodsNumber;
    private List<String> categoryIds = null;
    private GoodSort curGoodSort = null;
    private PullToRefreshWebView pullToRefreshWebView;
    private ScNoticeViewAdapter scNoticeViewAdapter;
    private int totalPage = 1;
    private BuyerGetPageInfoResp homeInfoResp;

    /**
     * Works out how many goods the user has scrolled past and shows that number as the counter's
     * numerator.
     */
    final void caculateCount() {
        StaggeredGridLayoutManager llm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // 获得当前屏幕最后显示的position,用于判断滑过去多少
        int[] positions = llm.findLastVisibleItemPositions(null);
        // The staggered grid reports one last position per span, and the largest is taken: [7, 9]
        // gives 9. A null or empty array leaves 0.
        int last = 0;
        if (positions != null && positions.length > 0) {
            last = positions[0];
            for (int i = 0; i < positions.length; i++) {
                if (positions[i] > last) {
                    last = positions[i];
                }
            }
        }
        // The position is lowered by one before it indexes the adapter's info list, so 9 counts
        // items 0 through 8. The count is recomputed only when this value changes.
        last--;
        if (last != lastVisblePositionRec) {
            lastVisblePositionRec = last;
            int count = 0;
            if (adapter.getInfoList() != null) {
                for (int i = 0; i <= last; i++) {
                    if (i < adapter.getInfoList().size() && adapter.getInfoList().get(i) instanceof MaterialInfo) {
                        MaterialInfo materialInfo = (MaterialInfo) adapter.getInfoList().get(i);
                        int type = materialInfo.getMaterialType();
                        // A column counts as whole when truncating it to int leaves it unchanged,
                        // as with 2.0 but not 2.5.
                        boolean wholeColumn = materialInfo.getColumn() == (int) materialInfo.getColumn();
                        // With a whole column, types 18, 25, 4 and 26 add their column value. With
                        // a fractional column, types 15, 18, 25 and 26 add their goods-list size.
                        // A type-18 row with column 2.0 adds 2, a type-15 row with column 2.5 and
                        // 5 goods adds 5, and a type-15 row with a whole column adds nothing.
                        if ((type == 18 || type == 25 || type == 4 || type == 26) && wholeColumn) {
                            count += materialInfo.getColumn();
                        } else if ((type == 15 || type == 18 || type == 25 || type == 26) && !wholeColumn && materialInfo.getGoodsList() != null) {
                            count += materialInfo.getGoodsList().size();
                        }
                    }
                }
                listCounterView.setMolecularTxt(count + "");
            }
        }
    }

    /**
     * Shows the back-to-top image or the counter once the accumulated scroll reaches one list
     * height.
     */
    final void showBackToTopBtn(ExRecyclerView myRecyclerView, int dx, int dy) {
        final int scrollDy = dy;
        // dy is summed across calls, so upward scrolls subtract. With a height of 1000, scrolls of
        // 400, 400 and 300 reach 1100 and show the control; a later -200 drops the total to 900
        // and hides both.
        scrollDistence += scrollDy;
        int mheight = myRecyclerView.getMeasuredHeight();
        // A measured height of zero keeps both views hidden.
        if (mheight > 0 && scrollDistence >= mheight * 1) {
            isShowBackTop = true;
            // isNeedChangeCount picks which of the two is shown, and the other is hidden.
            if (isNeedChangeCount) {
                backTopImgView.hideBackToTopImg();
                listCounterView.showCounterView();
            } else {
                backTopImgView.forceShowBackToTopImg();
                listCounterView.hideCounterView();
            }
        } else {
            listCounterView.hideCounterView();
            backTopImgView.forceHideBackToTopImg();
            isShowBackTop = false;
        }
    }

    /**
     * Turns one page of server materials into adapter rows, splitting multi-column entries into
     * chunks of at most column children.
     */
    private void refreshMaterialData(List<MaterialInfo> materialList) {
        // A load-more page appends to the rows kept so far and clears the flag; any other page
        // replaces them.
        if (isLoadMore) {
            isLoadMore = false;
        } else {
            this.materialList.clear();
        }
        if (materialList != null && materialList.size() > 0) {
            for (int i = 0; i < materialList.size(); i++) {
                final MaterialInfo info = materialList.get(i);
                // Type 17 entries are dropped entirely.
                if (info.getMaterialType() == 17) {
                    continue;
                }
                // A type-6 entry turns on the goods search that requestGoods makes later and
                // supplies its category ids from the first child's ext info. It then still goes
                // through the checks below like any other entry.
                if (info.getMaterialType() == 6) {
                    needSearchGoods = true;
                    if (info.getMaterialList() != null && info.getMaterialList().size() > 0) {
                        categoryIds = info.getMaterialList().get(0).getExtInfo();
                    }
                }
                // These types, and any entry with a fractional column, are added as they are
                // without splitting.
                if (info.getMaterialType() == 0
                        || info.getMaterialType() == 5
                        || info.getMaterialType() == 13
                        || info.getMaterialType() == 7
                        || info.getMaterialType() == 11
                        || info.getMaterialType() == 1001
                        || (int) info.getColumn() != info.getColumn()) {
                    this.materialList.add(info);
                } else if ((info.getMaterialList() != null || info.getGoodsList() != null) && info.getColumn() >= 1 && (int) info.getColumn() == info.getColumn()) {
                    //size小于等于column用第一使用老样式，填充数据
                    this.materialList.add(info);
                    //size大于column且大于等于column的2倍，重写创建新materialInfo并填充数据
                    if (info.getMaterialList() != null && info.getMaterialList().size() > 0) {
                        // The original entry is kept whole as the first row, and the loop adds one
                        // new row per further chunk. With column 3 and 7 materials, j takes 3 and
                        // 6, giving rows with items 3 to 5 and item 6. An entry with a whole
                        // column below 1, or with neither list, is not added.
                        int length = info.getMaterialList().size();
                        for (int j = (int) info.getColumn(); j < length; j += info.getColumn()) {
                            MaterialInfo tmpInfo = getMaterialInfo(info);
                            setMaterialList(info, tmpInfo, j, length);
                            this.materialList.add(tmpInfo);
                        }
                    } else if (info.getGoodsList() != null && info.getGoodsList().size() > 0) {
                        // Goods are split only when the material list is null or empty; the
                        // chunking works the same way.
                        int length = info.getGoodsList().size();
                        for (int j = (int) info.getColumn(); j < length; j += info.getColumn()) {
                            MaterialInfo tmpInfo = getMaterialInfo(info);
                            setGoodsList(info, tmpInfo, j, length);
                            this.materialList.add(tmpInfo);
                        }
                    }
                }
            }
        }
        // refreshUI sets homeInfoResp before calling here. Its refresh keys replace the header
        // texts, and its total becomes the counter's denominator and is cached for a recreated
        // view.
        if (homeInfoResp.getRefreshKeys() != null && homeInfoResp.getRefreshKeys().length > 0) {
            recyclerView.setHeaderRefreshTextsAttr(homeInfoResp.getRefreshKeys());
        }
        if (!Util.isEmpty(homeInfoResp.getTotalVerGoodsNumber())) {
            totalVerGoodsNumber = homeInfoResp.getTotalVerGoodsNumber();
            listCounterView.setDenominatorTxt(homeInfoResp.getTotalVerGoodsNumber());
        }
    }

    /**
     * Copies the type, sub-type, column and ratio into a fresh entry, with a 10 dp padding
     * converted to pixels. Its lists are left for setMaterialList or setGoodsList to fill.
     */
    private MaterialInfo getMaterialInfo(MaterialInfo info) {
        MaterialInfo tmpInfo = new MaterialInfo();
        tmpInfo.setMaterialType(info.getMaterialType());
        tmpInfo.setSubMaterialType(info.getSubMaterialType());
        tmpInfo.setColumn(info.getColumn());
        tmpInfo.setRatio(info.getRatio());
        tmpInfo.setPadding(Util.dpToPx(getResources(), 10.0F));
        return tmpInfo;
    }

    /**
     * Collects up to column children starting at index i and stopping at length, so the last chunk
     * may be short: i = 6, column 3 and length 7 give one item.
     */
    private void setMaterialList(MaterialInfo info, MaterialInfo tmpInfo, int i, int length) {
        ArrayList materialInfoArrayList = new ArrayList<>();
        for (int j = 0; j < info.getColumn(); j++) {
            if (i + j < length) {
                materialInfoArrayList.add(info.getMaterialList().get(i + j));
            }
        }
        tmpInfo.setMaterialList(materialInfoArrayList);
    }

    /**
     * Same slicing as setMaterialList, applied to the goods list.
     */
    private void setGoodsList(MaterialInfo info, MaterialInfo tmpInfo, int i, int length) {
        ArrayList materialgoodsArrayList = new ArrayList<>();
        for (int j = 0; j < info.getColumn(); j++) {
            if (i + j < length) {
                materialgoodsArrayList.add(info.getGoodsList().get(i + j));
            }
        }
        tmpInfo.setGoodsList(materialgoodsArrayList);
    }

    /**
     * Handles each response by its request id. After the switch, home-info and search-product
     * responses rebuild the adapter whether or not they succeeded, and even after the listener
     * hand-off.
     */
    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQ_ID_GET_HOMEINFO:
                // Both loading indicators are stopped before the result is checked, so neither
                // keeps spinning after a failure.
                recyclerView.onRefreshComplete();
                recyclerView.onLoadMoreComplete();
                // Reset first, so a failed or empty response leaves a page size of 0.
                currentPageSize = 0;
                if (msg.getIsSuccess()) {
                    homeInfoResp = (BuyerGetPageInfoResp) msg.getObj();
                    if (homeInfoResp != null) {
                        // A page-one response while isRefreshViewpager is set goes to the
                        // listener. break leaves only the switch, so refreshAdapter still runs
                        // with the old rows and currentPage does not advance.
                        if (currentPage == 1 && onRecommendRefreshListener != null && isRefreshViewpager) {
                            onRecommendRefreshListener.onRefresh(homeInfoResp);
                            break;
                        }
                        if (homeInfoResp.getMaterialList() != null && homeInfoResp.getMaterialList().size() > 0) {
                            currentPageSize = homeInfoResp.getMaterialList().size();
                            refreshMaterialData(homeInfoResp.getMaterialList());
                        }
                        // currentPage advances only after a successful, non-null response, so a
                        // failed request asks for the same page again.
                        isRefreshViewpager = true;
                        currentPage++;
                    }
                }
                break;
            case REQ_ID_GET_BUBBLE_INFO:
                if (msg.getIsSuccess()) {
                    RecommendBubbleResp resp = (RecommendBubbleResp) msg.getObj();
                    if (resp.getMaterialList() != null && scNoticeViewAdapter != null) {
                        // The old bubble list is cleared before the new one is set.
                        if (scNoticeViewAdapter.getDatas() != null) {
                            scNoticeViewAdapter.getDatas().clear();
                        }
                        scNoticeViewAdapter.setDatas(resp.getMaterialList());
                        scNoticeViewAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case REQ_SEARCH_PRODUCT:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();

                    if (responseObj != null) {
                        final List<MarketProduct> tmpProductList = responseObj.getGoods_lists();
                        // A pageNum of 1 replaces earlier results; later pages append to them.
                        if (pageNum == 1) {
                            productList.clear();
                        }
                        if (tmpProductList != null && tmpProductList.size() > 0) {
                            productList.addAll(tmpProductList);
                        }
                        // A page with fewer than 10 goods, or none, marks the list as having
                        // nothing more to load.
                        if (tmpProductList == null || tmpProductList.size() < 10) {
                            recyclerView.onLoadNoMoreComplete();
                        }
                    }
                }
                break;
            case REQ_ID_NOTICE_DETAIL:
                if (msg.getIsSuccess()) {
                    MultiActionItem multiActionItem = (MultiActionItem) msg.getObj();
                    if (null != multiActionItem && null != multiActionItem.getActionItems()) {
                        adapter.setNotice(multiActionItem);
                    }
                }
                break;
            case REQ_ID_TOP_INFO:
                if (msg.getIsSuccess()) {
                    if (adapter != null) {
                        adapter.setTopInfo((MultiActionItem) msg.getObj());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQ_SEARCH_SORT_CONFIG:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    UICombineSort uiCombineSort = (UICombineSort) msg.getObj();
                    // The first sort option becomes current, and the goods search starts right
                    // after the tabs are set.
                    if (uiCombineSort.getSortList().size() > 0) {
                        curGoodSort = uiCombineSort.getSortList().get(0);
                    }
                    adapter.setTabInfos(uiCombineSort);
                    requestGoods();
                }
                break;
            case REQ_DEFAULT_SEARCH_KEYWORD:
                if (msg.getIsSuccess()) {
                    HomeDefaultSearchKeyWordResp resp = (HomeDefaultSearchKeyWordResp) msg.getObj();
                    // A non-empty title is used and any hot-word list is cleared. An empty title
                    // or a failed request falls back to the hot-words request.
                    if (resp != null && !Util.isEmpty(resp.getTitle())) {
                        defaultTrendSuggestVoList = null;
                        defaultSearchKeyWord = resp.getTitle();
                    } else {
                        getHotWordsDetail();
                    }
                } else {
                    getHotWordsDetail();
                }
                break;
            case REQUEST_HOT_WORDS_ID:
                if (msg.getIsSuccess()) {
                    defaultTrendSuggestVoList = (ArrayList<SuggestVo>) msg.getObj();
                    // The first entry with a non-empty word becomes the default keyword, and the
                    // whole list is kept.
                    if (defaultTrendSuggestVoList != null && defaultTrendSuggestVoList.size() > 0) {
                        for (int i = 0; i < defaultTrendSuggestVoList.size(); i++) {
                            SuggestVo suggestVo = defaultTrendSuggestVoList.get(i);
                            if (suggestVo != null && !Util.isEmpty(suggestVo.getWord())) {
                                defaultSearchKeyWord = suggestVo.getWord();
                                break;
                            }
                        }
                    }
                }
                break;
        }
        if (what == REQ_ID_GET_HOMEINFO || what == REQ_SEARCH_PRODUCT) {
            refreshAdapter();
        }
    }

    /**
     * Rebuilds infos as all material rows followed by all products, then copies them into the
     * adapter's list.
     */
    private void refreshAdapter() {
        infos = new ArrayList<Object>();
        if (materialList != null && materialList.size() > 0) {
            infos.addAll(materialList);
        }
        if (productList != null && productList.size() > 0) {
            infos.addAll(productList);
        }
        // When both sources are empty, the adapter keeps what it showed before.
        if (infos.size() > 0) {
            adapter.getInfoList().clear();
            adapter.getInfoList().addAll(infos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hot words are requested for the signed-in user's shop_id and wid, with search type 1.
     */
    private void getHotWordsDetail() {
        HotWordsDetailRequest request = new HotWordsDetailRequest();
        request.setShopId(GlobalHolder.getHolder().getUser().shop_id);
        request.setWid(GlobalHolder.getHolder().getUser().wid);
        request.setSearchType(1);
        SuggestRestUsage.getHotWordsDetail(getActivity(), REQUEST_HOT_WORDS_ID, getIdentification(), request, null);
    }


    /**
     * Asks for the page in currentPage, 20 entries at a time. The answer arrives in refreshUI
     * under REQ_ID_GET_HOMEINFO.
     */
    final void getHomeInfo() {
        MarketingPageInfo pageInfo = new MarketingPageInfo();
        pageInfo.setChannel("AppBuyerHome");
        pageInfo.setPage(currentPage);
        pageInfo.setPageSize(20);
        MarketingRestUsage.getBuyerPageInfo(REQ_ID_GET_HOMEINFO, getIdentification(), getActivity(), pageInfo);
    }

    private void getHomeRecommendBubble() {
        MarketingRestUsage.getHomeRecommendBubble(REQ_ID_GET_BUBBLE_INFO, getIdentification(), getActivity());
    }

    private void getHomeRightTopLuckyBag() {
        CouponSoaRestUsage.getCrainActivityTime(REQUEST_RIGHT_TOP_LUCKY_BAG_ID, getIdentification(), getActivity());
    }


    private void getHomeRightBottomFloat() {
        MarketingRestUsage.requestHomeRightBottomFloat(REQUEST_RIGHT_BOTTOM_FLOAT_ID, getIdentification(), getActivity());
    }

    private void getDefaultSearchKeyWord() {
        MarketingRestUsage.requestHomeDefaultSearchKeyWord(REQ_DEFAULT_SEARCH_KEYWORD, getIdentification(), getActivity());
    }

    /**
     * A search type without its own parameters falls back to a new SearchSortConfigParam.
     */
    private void requestSearchSortConfig(SearchType type) {
        SearchSortConfigParam params = type.getSearchSortConfigParam();
        if (params == null) {
            params = new SearchSortConfigParam();
        }
        GoodsRestUsage.searchSortConfig(getActivity(), REQ_SEARCH_SORT_CONFIG, getIdentification(), params.getScenarios(), params.getExhibitList());
    }

    void requestSortConfig() {
        requestSearchSortConfig(VKConstants.FYC_INIT_PAGE_TYPE);
    }

    /**
     * Searches only after a type-6 material has been seen and a sort chosen; otherwise it just
     * ends the refresh indicator.
     */
    private void requestGoods() {
        if (needSearchGoods && curGoodSort != null) {
            // Category ids are joined with commas and the trailing comma is cut off, so ["12",
            // "34"] gives "12,34". No ids give an empty string.
            String tmpCategoryIds = "";
            if (categoryIds != null && categoryIds.size() > 0) {
                String temp = "";
                for (String id : categoryIds) {
                    temp += id + ",";
                }
                tmpCategoryIds = temp.substring(0, temp.length() - 1);
            }
            requestGoodsInfo(tmpCategoryIds, String.valueOf(curGoodSort.getSortIndex()), curGoodSort.getSortRule(), 1);
        } else {
            recyclerView.onRefreshComplete();
        }
    }

    /**
     * The page-number string sent comes from pageNum, while the page argument is passed on
     * separately as an int.
     */
    private void requestGoodsInfo(String goodSearchPrams, String sort, String orderBy, int page) {
        FoundRestUsage.searchGFProduct(REQ_SEARCH_PRODUCT, getIdentification(), getActivity(), null, goodSearchPrams, null, sort, orderBy, String.valueOf(pageNum), "SearchGoods", "1", page, "OverseaHome");
    }

    /**
     * The response is passed to adapter.setNotice when it has action items.
     */
    void requestNoticeViewData() {
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), getActivity(), "BuyerHome");
    }

    /**
     * The response becomes the adapter's top info under REQ_ID_TOP_INFO.
     */
    void requestTopInfo() {
        ShopRestUsage.getOrderCommissionUserInfo(getActivity(), REQ_ID_TOP_INFO, getIdentification());
    }

    /**
     * Clears each single-line banner holder's data, then detaches the view tree through
     * unbindDrawables.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        List<BannerViewHolderSingleLine> holders = adapter.getBannerViewHolderSingleLines();
        if (holders != null && holders.size() > 0) {
            for (int i = 0; i < holders.size(); i++) {
                holders.get(i).cleanDatas();
            }
        }
        unbindDrawables(mRootView);
    }


    BackToTopImageView backTopImgView;//返回顶部
    ListCounterView listCounterView;
    int currentPage = 1;
    int currentPageSize = 0;
    private final int pageSize = 20;
    private LuckyBagView luckyBagView;
    private NoScrollNoticeView noScrollNoticeView;
    /**
     * Search results gathered across pages, cleared when a response arrives with pageNum at 1.
     */
    ArrayList<MarketProduct> productList = new ArrayList<>();
    private int scrollDistence = 0;
    boolean isShowBackTop = false;
    boolean isNeedChangeCount;
    private boolean needSearchGoods = false;
    private ArrayList<Object> infos;
    /**
     * The last index that caculateCount counted, kept so the count is redone only when it changes.
     */
    private int lastVisblePositionRec = 0;
    private boolean isLogin = false;
    private String defaultSearchKeyWord = null;
    private ArrayList<SuggestVo> defaultTrendSuggestVoList;
    private RelativeLayout backTopAndCounterLayout;

    /**
     * Walks the tree depth first, clearing each background's callback and emptying each ViewGroup
     * once its children are done. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back-to-top image scrolls the list smoothly back to its first position.
            case R.id.back_top_img_iv:
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Holds the flattened material rows across pages until a page that is not a load-more replaces
     * them.
     */
    private ArrayList<Object> materialList = new ArrayList<Object>();

    private ArrayList<Object> infoList = new ArrayList<Object>();
    private PictureInfo pictureInfo;
    private String webUrl;
    private int mCurrentIndex = 0;

    /**
     * Receives a page-one home response in place of this fragment while isRefreshViewpager is set.
     */
    public interface OnRecommendRefreshListener {
        void onRefresh(BuyerGetPageInfoResp homeInfoResp);
    }

}
