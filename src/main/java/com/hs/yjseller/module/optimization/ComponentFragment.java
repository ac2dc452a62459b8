/*
 * Builds a paged feed of server-described components in a staggered-grid recycler view, followed
 * by either recommended goods or category search results. Each request goes out through a REST
 * helper tagged with a task id, and each reply comes back through refreshUI. There the data is
 * merged into componentList, productList or categoryProductList, and refreshAdapter then rebuilds
 * the adapter's flat row list. Anchor, coupon and group components are expanded into many
 * single-row ComponentInfo entries, and coupon rows are recorded by position so that later status
 * replies can patch them in place. A successful page-1 component reply resets all lists, paging
 * counters and flags.
 */
package com.hs.yjseller.module.optimization;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.CouponDetailInfo;
import com.hs.yjseller.entities.CouponIndex;
import com.hs.yjseller.entities.CouponInfoResp;
import com.hs.yjseller.entities.GetActivityStatus;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.Model.marketing.GoodsRemind;
import com.hs.yjseller.entities.ReceiveCoupon;
import com.hs.yjseller.entities.RemindInfoReq;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.ComponentRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CommonGroupGoodsViewHolderSingleLine.SecondKillRemindListener;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponViewHolderSingleLine$OnReceiveCouponListener;
import com.hs.yjseller.module.optimization.adapter.OptimizationAdapter;
import com.hs.yjseller.module.optimization.adapter.viewholder.GalleryPictureViewHolder;
import com.hs.yjseller.module.optimization.entity.CategoryInfo;
import com.hs.yjseller.module.optimization.entity.ComponentInfoReq;
import com.hs.yjseller.module.optimization.entity.ComponentListInfoResp;
import com.hs.yjseller.module.optimization.entity.ComponentType;
import com.hs.yjseller.module.optimization.entity.CouponGoodsInfo;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.module.optimization.entity.GroupGoodsInfo;
import com.hs.yjseller.module.optimization.entity.RecommentComponentInfoResp;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView.OnLastItemVisibleListener;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComponentFragment extends BaseFragment {
    /**
     * Notified only when a component reply for page 1 has at least one component, and receives the
     * raw response; onScroll is not called from this class.
     */
    OnComponentRefreshListener onComponentRefreshListener;

    private View mRootView;
    ExRecyclerView exRecyclerView;
    View bannerView;

    private LinearLayout layoutEmpty;
    private LinearLayout pinnedView;
    private ForOrderSortTabView pinnedMenuView;
    /**
     * Static, so one value is shared by every instance; onDestroy copies the pinned menu's current
     * index into it.
     */
    private static int menuCurIndex = 0;
    /**
     * Task ids tag each outgoing request, and refreshUI switches on them to decide how to merge
     * the reply.
     */
    private final int REQ_ID_GET_COMPONENT_LIST_INFO = 1001;

    private final int REQ_ID_GET_RECOMENT_GOODS_INFO = 1002;
    private final int SEARCH_PRODUCT_TASK_ID = 1003;
    private final int REQ_ID_GET_COUPON_STATUS = 1005;
    private final int REQ_ID_RECEIVE_COUPON = 1006;
    private final int REQ_ID_REMIND = 1007;

    /**
     * The menu row (component type 204) built by initAnchorMenuData. refreshAdapter pushes it into
     * the pinned menu holder, and a page-1 reset sets it back to null.
     */
    private ComponentInfo menuInfo;
    /**
     * Flat rows for the adapter, in display order. CouponIndex.index and GoodsRemind position
     * values are indices into this list, so rows must only be appended while those indices are in
     * use.
     */
    private ArrayList<ComponentInfo> componentList = new ArrayList<ComponentInfo>();
    /**
     * Recommended goods appended page by page. When non-empty, refreshAdapter shows these instead
     * of categoryProductList.
     */
    private ArrayList<MarketProduct> productList = new ArrayList<MarketProduct>();
    private ArrayList<MarketProduct> categoryProductList = new ArrayList<MarketProduct>();
    /**
     * The list last built by refreshAdapter; it stays null until the first build, and
     * initRecyclerView reuses it when the view is recreated.
     */
    private ArrayList<Object> infos;

    /**
     * Pages are 1-based, and each counter is incremented only after a successful reply, so it
     * always names the next page to request.
     */
    int componentPage = 1;
    private int recommentPage = 1;
    int categoryPage = 1;

    private final int pageSize = 10;

    /**
     * These flags say whether more component, recommended or category pages exist. They are set
     * from page counts in refreshUI and are read by the listeners that receive this fragment.
     */
    boolean isComponentMore = true;
    boolean isRecommentMore = true;
    boolean isCategoryMore = true;

    /**
     * Offsets of anchor title rows counted from the anchor menu row (menu = 0, first title = 1).
     * The same list instance is attached to the pinned menu view as its tag, so clears and adds
     * here are visible there.
     */
    private ArrayList<Integer> anchors = new ArrayList<Integer>();

    /**
     * Pending coupon status queries, gathered from platform coupon components (type 501). While it
     * is non-empty, refreshUI skips refreshAdapter until the status reply arrives.
     */
    private List<ReceiveCoupon> couponStatusReqs = new ArrayList<>();

    private String channelId;
    private String componentId;


    /**
     * Keyed by component page number. Each list holds the CouponIndex entries for that page in the
     * same order as the status requests sent for it.
     */
    private HashMap<Integer, List<CouponIndex>> couponIndex = new HashMap<Integer, List<CouponIndex>>();

    /**
     * Column count for component and recommended mode; it is switched to 2 when a category
     * component ends the component pages.
     */
    private int spanCount = 3;

    OnLastItemVisibleListener onLastItemVisibleListener;


    private SecondKillRemindListener remindListener;
    /**
     * Keyed by wp_goods_id. A remind reply looks up its entry here, uses the stored position as a
     * componentList index, and then removes it.
     */
    HashMap<String, GoodsRemind> remindClickMaps = new HashMap<>();
    private CouponViewHolderSingleLine$OnReceiveCouponListener couponClickListener;
    /**
     * First keyed by coupon type (ComponentType.COUPON_SHOP or COUPON_PLATFORM), then by pid. It
     * is built in onActivityCreated and read when a receive-coupon reply arrives.
     */
    HashMap<Integer, HashMap<String, CouponIndex>> couponClickMaps;
    private boolean isTop = false;

    private String categoryId;
    private String categoryTitle;
    private String categoryComponentId;
    boolean isCategoryType = false;
    OptimizationAdapter adapter;

    /**
     * Lets the host react to a fresh first page of components and to scroll progress.
     */
    public interface OnComponentRefreshListener {
        void onRefresh(ComponentListInfoResp componentListInfoResp);

        void onScroll(float per);
    }

    public ComponentFragment() {
    }

    public void setOnComponentRefreshListener(OnComponentRefreshListener onComponentRefreshListener) {
        this.onComponentRefreshListener = onComponentRefreshListener;
    }

    public void setCategoryComponentId(String categoryComponentId) {
        this.categoryComponentId = categoryComponentId;
    }


    /**
     * The arguments are read back in initVariable during onActivityCreated; a null categoryInfo
     * leaves the fragment in component mode.
     */
    public static ComponentFragment newInstance(String channelId, CategoryInfo categoryInfo) {
        ComponentFragment fragmentTabHome = new ComponentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putSerializable("categoryInfo", categoryInfo);
        fragmentTabHome.setArguments(bundle);
        return fragmentTabHome;
    }

    /**
     * Adds a 50dp top padding to the pinned view while at the top. If called before onCreateView,
     * only the flag is stored and no padding is applied.
     */
    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
        if (pinnedView != null) {
            if (isTop) {
                pinnedView.setPadding(0, DisplayUtil.dip2px(getContext(), 50), 0, 0);
            } else {
                pinnedView.setPadding(0, 0, 0, 0);
            }
        }
    }

    private String[][] refreshKeys;

    /**
     * Takes effect only if set before onActivityCreated, because initRecyclerView reads it once.
     * Each inner array follows the same three-string shape as the default texts.
     */
    public void setRefreshKeys(String[][] refreshKeys) {

        this.refreshKeys = refreshKeys;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and finds the views. All wiring waits for onActivityCreated, so the fields
        // stay null until then.
        mRootView = inflater.inflate(R.layout.fragment_x, container, false);
        exRecyclerView = (ExRecyclerView) mRootView.findViewById(R.id.recyclerview);
        layoutEmpty = (LinearLayout) mRootView.findViewById(R.id.layout_empty);
        pinnedView = (LinearLayout) mRootView.findViewById(R.id.ly_main_pinned_view);
        pinnedMenuView = (ForOrderSortTabView) mRootView.findViewById(R.id.advanced_tab_view);

        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two empty per-type maps. The platform map is filled under COUPON_PLATFORM and the shop
        // map under COUPON_SHOP, before any reply can read them.
        couponClickMaps = new HashMap<>();
        HashMap<String, CouponIndex> indexHashMap1 = new HashMap<String, CouponIndex>();
        HashMap<String, CouponIndex> indexHashMap2 = new HashMap<String, CouponIndex>();

        couponClickMaps.put(ComponentType.COUPON_SHOP, indexHashMap2);
        couponClickMaps.put(ComponentType.COUPON_PLATFORM, indexHashMap1);

        // Order matters: initVariable sets channelId and isCategoryType, which initRecyclerView
        // reads for the adapter and the column count.
        initVariable();
        initPinnedView();
        initRecyclerView();
    }

    private void initVariable() {
        if (getArguments() != null) {
            channelId = MathUtil.with2Str(getArguments().getString("channelId"));
            CategoryInfo categoryInfo = (CategoryInfo) getArguments().getSerializable("categoryInfo");
            if (categoryInfo != null) {
                setCategoryIds(categoryInfo);
            }
        }
    }

    private void initPinnedView() {
        // Hidden until the adapter shows it. The tag shares the anchors list by reference, so
        // later updates to anchors need no re-tagging.
        pinnedView.setVisibility(View.INVISIBLE);
        pinnedMenuView.setTag(anchors);
    }

    private void initRecyclerView() {
        adapter = new OptimizationAdapter(getActivity());

        adapter.setPinnedView(pinnedView);
        adapter.setRecyclerView(exRecyclerView);
        adapter.setChannelId(channelId);
        // The list starts with three columns, and the block below overrides that to 2 in category
        // mode.
        exRecyclerView.initialize(3).pinnedEnable(true).setHeaderView(R.layout.xlistview_header)
                .setFooterView(R.layout.xlistview_footer);

        //设置列数
        if (isCategoryType) {
            ((StaggeredGridLayoutManager) exRecyclerView.getLayoutManager()).setSpanCount(2);
        } else {
            ((StaggeredGridLayoutManager) exRecyclerView.getLayoutManager()).setSpanCount(spanCount);
        }


        exRecyclerView.setAdapter(adapter);

        // Custom refresh keys win; otherwise the same default entry is used three times.
        String[][] texts;
        if (refreshKeys != null && refreshKeys.length > 0) {
            texts = refreshKeys;
        } else {
            texts = new String[][]{{"100%正品保证，七" + getResources().getString(R.string.sevendays), "13", "#999999"}, {"100%正品保证，七" + getResources().getString(R.string.sevendays), "13", "#999999"}, {"100%正品保证，七" + getResources().getString(R.string.sevendays), "13", "#999999"},};
        }

        exRecyclerView.setHeaderRefreshTextsAttr(texts);
        ComponentListRefreshListener onRefreshListener = new ComponentListRefreshListener(this);
        exRecyclerView.setOnRefreshListener(onRefreshListener);

        exRecyclerView.setReciprocalCount(3);
        onLastItemVisibleListener = new ComponentLoadMoreListener(this);
        exRecyclerView.setOnLastItemVisibleListener(onLastItemVisibleListener);
        //领取优惠券
        couponClickListener = new ReceiveCouponListener(this);
        adapter.setOnReceiveCouponListener(couponClickListener);

        remindListener = new SecondKillRemindToggleListener(this);
        adapter.setRemindListener(remindListener);
        // If rows already exist, for example when only the view was recreated, they are
        // redisplayed without a request; otherwise setOnTopRefresh is called on the empty list.
        if (infos != null && infos.size() > 0) {
            refreshAdapter();
        } else {
            exRecyclerView.setOnTopRefresh();
        }

        // Registered last so the adapter and the listeners are in place before the first scroll
        // event.
        exRecyclerView.addOnScrollListener(new BannerScrollListener(this));

    }

    /**
     * Switches to category mode only when there is at least one id: component and recommended
     * paging are turned off and category paging is turned on. Null or empty ids leave every flag
     * unchanged.
     */
    public void setCategoryIds(CategoryInfo categoryInfo) {
        List<String> categoryIds = categoryInfo.getCategoryIds();
        if (categoryIds != null && categoryIds.size() > 0) {
            isComponentMore = false;
            isRecommentMore = false;
            isCategoryMore = true;
            isCategoryType = true;
            categoryId = "";
            categoryTitle = categoryInfo.getCategoryName();
            // Joins the ids with commas and no trailing comma, e.g. ["12","34","56"] gives
            // "12,34,56".
            for (int i = 0; i < categoryIds.size(); i++) {
                String id = categoryIds.get(i);
                if (i == categoryIds.size() - 1) {
                    categoryId = categoryId + id;
                } else {
                    categoryId = categoryId + id + ",";
                }
            }
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQ_ID_GET_COMPONENT_LIST_INFO:
                // Closes the load-more footer if this reply ended a load-more.
                if (exRecyclerView.isLoadingMore()) {
                    exRecyclerView.onLoadMoreComplete();
                    L.i("123", "onLoadMoreComplete");
                }
                // A successful response for page 1 means pull-to-refresh or a reload. All accumulated
                // lists, paging state and anchors are reset before the new page is merged.
                if (componentPage == 1) {
                    exRecyclerView.onRefreshComplete();
                }
                if (componentPage == 1 && msg.getIsSuccess()) {
                    exRecyclerView.reset();
                    recommentPage = 1;
                    categoryPage = 1;
                    isComponentMore = true;
                    isRecommentMore = true;
                    isCategoryMore = true;
                    componentList.clear();
                    productList.clear();
                    categoryProductList.clear();
                    anchors.clear();
                    couponIndex.clear();
                    couponStatusReqs.clear();
                    menuInfo = null;
                }
                if (msg.getIsSuccess()) {
                    ComponentListInfoResp componentListInfoResp = (ComponentListInfoResp) msg.getObj();
                    if (componentListInfoResp != null) {

                        ArrayList<ComponentInfo> componentsList = componentListInfoResp.getComponents();
                        // Collects this page's platform-coupon positions; it is stored under
                        // componentPage even when empty.
                        ArrayList<CouponIndex> indexs = new ArrayList<CouponIndex>();
                        if (componentsList != null && componentsList.size() > 0) {
                            //下拉刷新
                            if (componentPage == 1) {
                                if (onComponentRefreshListener != null) {
                                    onComponentRefreshListener.onRefresh(componentListInfoResp);
                                }
                            }
                            // Types 501–503 and 207–209 expand themselves and skip the plain add.
                            // Types 201 and 210 expand and are then also appended as-is after
                            // their expanded rows. Type 302 is never appended, and every other
                            // type is appended unchanged.
                            for (ComponentInfo component : componentsList) {
                                if (component.getComponentType() == 201) {
                                    refreshAnchorsInfo(component);
                                } else if (component.getComponentType() == 210) {
                                    refreshNewAnchorsInfo(component);
                                } else if (component.getComponentType() == 501) {
                                    //平台优惠券数据独立处理
                                    refreshCouponInfo(component, true, indexs);
                                    continue;
                                } else if (component.getComponentType() == 502) {
                                    //店铺优惠券数据独立加载
                                    refreshCouponInfo(component, true, null);
                                    continue;
                                } else if (component.getComponentType() == 503) {
                                    refreshCouponInfo(component, false, null);
                                    continue;
                                } else if (component.getComponentType() == 207 || component.getComponentType() == 208
                                        || component.getComponentType() == 209) {
                                    refreshGroupInfo(component);
                                    continue;
                                }
                                if (component.getComponentType() != 302) {
                                    componentList.add(component);
                                }

                            }

                        }
                        couponIndex.put(componentPage, indexs);
                        // On the last component page, all paging flags are turned off, and the
                        // loop turns on what follows the components. The first 203 component
                        // enables recommended goods with its id and 3 columns. Otherwise the first
                        // 301 component with categories enables category search with 2 columns.
                        // The loop stops at the first 203 or 301 it meets.
                        if (componentPage >= componentListInfoResp.getPageCount()) {
                            isComponentMore = false;
                            isRecommentMore = false;
                            isCategoryMore = false;
                            if (componentsList != null) {
                                for (int j = 0; j < componentsList.size(); j++) {
                                    ComponentInfo component = componentsList.get(j);
                                    if (component.getComponentType() == 203) {
                                        isRecommentMore = true;
                                        componentId = component.getComponentId();
                                        ((StaggeredGridLayoutManager) exRecyclerView.getLayoutManager()).setSpanCount(3);
                                        spanCount = 3;
                                        break;

                                    } else if (component.getComponentType() == 301) {
                                        List<CategoryInfo> categoryInfos = component.getCategoryList();
                                        if (categoryInfos != null && categoryInfos.size() > 0) {
                                            isCategoryMore = true;
                                            categoryId = "";
                                            categoryTitle = "";
                                            // Joins ids across all categories and omits only the
                                            // comma after the last id of the last category, e.g.
                                            // category A [1,2] and category B [3] give "1,2,3".
                                            for (int k = 0; k < categoryInfos.size(); k++) {
                                                CategoryInfo categoryInfo = categoryInfos.get(k);
                                                List<String> categoryIds = categoryInfo.getCategoryIds();
                                                for (int i = 0; i < categoryIds.size(); i++) {
                                                    String id = categoryIds.get(i);
                                                    if (i == categoryIds.size() - 1 && k == categoryInfos.size() - 1) {
                                                        categoryId = categoryId + id;
                                                    } else {
                                                        categoryId = categoryId + id + ",";
                                                    }
                                                }
                                            }
                                            ((StaggeredGridLayoutManager) exRecyclerView.getLayoutManager()).setSpanCount(2);
                                            spanCount = 2;
                                        }
                                        // A 301 component with no categories still ends the loop,
                                        // leaving isCategoryMore false.
                                        break;
                                    }
                                }
                            }

                            // The "no more" footer depends only on isRecommentMore here, even when
                            // category paging was just enabled.
                            if (!isRecommentMore) {
                                exRecyclerView.onLoadNoMoreComplete();
                            }
                        }

                    }
                    // Incremented only on success, so from here the page just merged is
                    // componentPage - 1, which the coupon status case relies on.
                    componentPage++;
                    // The status query covers the coupons collected from this page. Because
                    // couponStatusReqs is non-empty, refreshAdapter is skipped at the end of this
                    // call.
                    if (couponStatusReqs.size() > 0) {
                        //加载完元器件后请求优惠券状态
                        getCouponStatus();
                    }
                }

                break;
            // Appends recommended goods; once recommentPage reaches the server's page count,
            // load-more is turned off and the footer shows no more.
            case REQ_ID_GET_RECOMENT_GOODS_INFO:
                if (exRecyclerView.isLoadingMore()) {
                    exRecyclerView.onLoadMoreComplete();
                }
                if (msg.getIsSuccess()) {
                    RecommentComponentInfoResp componentInfoResp = (RecommentComponentInfoResp) msg.getObj();
                    if (componentInfoResp != null) {
                        ArrayList<MarketProduct> componentinfos = componentInfoResp.getGoodsList();
                        if (componentinfos != null && componentinfos.size() > 0) {
                            productList.addAll(componentinfos);
                        }
                        if (recommentPage >= componentInfoResp.getPageCount()) {
                            isRecommentMore = false;
                            exRecyclerView.onLoadNoMoreComplete();
                        }
                        recommentPage++;
                    }
                }

                break;
            case SEARCH_PRODUCT_TASK_ID:
                if (exRecyclerView.isLoadingMore()) {
                    exRecyclerView.onLoadMoreComplete();
                }
                // In category mode, category page 1 acts as the refresh. The pull-to-refresh
                // header is closed, and on success earlier category goods are dropped.
                if (categoryPage == 1 && isCategoryType) {
                    exRecyclerView.onRefreshComplete();
                }
                if (categoryPage == 1 && isCategoryType && msg.getIsSuccess()) {
                    exRecyclerView.reset();
                    categoryProductList.clear();
                }
                if (msg.getIsSuccess()) {
                    ResponseObj respObj = (ResponseObj) msg.getObj();
                    if (respObj != null) {
                        List<MarketProduct> marketProducts = respObj.getGoods_lists();

                        if (marketProducts != null && marketProducts.size() > 0) {
                            categoryProductList.addAll(marketProducts);
                        }
                        // Derives the page count from the total at 10 per page, e.g. 25 results
                        // give ceil(2.5) = 3, so after page 3 category paging stops.
                        double pages = Math
                                .ceil(respObj.getTotal_results() * 1.0 / 10);
                        if (categoryPage >= pages) {
                            isCategoryMore = false;
                            exRecyclerView.onLoadNoMoreComplete();
                        }
                        categoryPage++;
                    }
                }
                break;
            // Patches coupon rows only when the reply has the same number of entries as the page's
            // CouponIndex list. Entries are then paired by position and applied only when both pid
            // and type (type compared as a string) match. A size mismatch patches nothing.
            case REQ_ID_GET_COUPON_STATUS:
                if (msg.getIsSuccess()) {
                    List<CouponInfoResp> respList = (List<CouponInfoResp>) msg.getObj();
                    if (respList != null && respList.size() > 0) {

                        if (couponIndex.get(componentPage - 1) != null && respList.size() == couponIndex.get(componentPage - 1).size()) {
                            for (int i = 0; i < couponIndex.get(componentPage - 1).size(); i++) {

                                if (couponIndex.get(componentPage - 1).get(i).getPid().equals(respList.get(i).getPid()) && String.valueOf(couponIndex.get(componentPage - 1).get(i).getType()).equals(respList.get(i).getType())) {

                                    try {
                                        // index selects the coupon title row in componentList, and
                                        // subIndex selects the image within it. A failed lookup is
                                        // printed and only that entry is skipped.
                                        CouponPictureInfo picture = componentList.get(couponIndex.get(componentPage - 1).get(i).getIndex()).getImages().get(couponIndex.get(componentPage - 1).get(i).getSubIndex());
                                        picture.setDescript(respList.get(i).getStatus());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // Cleared whether or not the reply succeeded, so the refreshAdapter call below
                // always runs after a status reply.
                couponStatusReqs.clear();
                break;
            // A complete reply (pid, status and type all non-empty) with status "1" to "5" writes
            // the status into the matching coupon image. Any message is shown, and the pid entry
            // is then removed from its type map whatever the status was.
            case REQ_ID_RECEIVE_COUPON:
                if (msg.getIsSuccess()) {
                    CouponInfoResp respList = (CouponInfoResp) msg.getObj();
                    if (respList != null && !Util.isEmpty(respList.getPid()) && !Util.isEmpty(respList.getStatus()) && !Util.isEmpty(respList.getType())) {

                        if ("1".equals(respList.getStatus()) || "2".equals(respList.getStatus()) || "3".equals(respList.getStatus()) || "4".equals(respList.getStatus()) || "5".equals(respList.getStatus())) {
                            try {
                                CouponIndex couponIndex = couponClickMaps.get(Integer.valueOf(respList.getType())).get(respList.getPid());
                                CouponPictureInfo picture = componentList.get(couponIndex.getIndex()).getImages().get(couponIndex.getSubIndex());
                                picture.setDescript(respList.getStatus());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!Util.isEmpty(respList.getMsg())) {
                            ToastUtil.showCenterForBusiness(getActivity(), respList.getMsg());
                        }
                        couponClickMaps.get(Integer.valueOf(respList.getType())).remove(respList.getPid());
                    }
                }
                break;
            // Remind statuses 0–2 update the first goods of the first plan in the row stored for
            // that goods id, and status 3 reloads from page 1 in the current mode. In every case
            // the goods id entry is removed afterwards.
            case REQ_ID_REMIND:
                if (msg.getIsSuccess()) {
                    GoodsRemind respList = (GoodsRemind) msg.getObj();
                    if (respList != null && !Util.isEmpty(respList.getActivityId()) && !Util.isEmpty(respList.getWp_goods_id())) {
                        switch (respList.getStatus()) {
                            case 0:
                            case 1:
                            case 2:
                                GoodsRemind remind = remindClickMaps.get(respList.getWp_goods_id());
                                // The reply applies only if it carries the same activity id that
                                // was stored for this goods id.
                                if (remind != null && respList.getActivityId().equals(remind.getActivityId())) {
                                    try {
                                        componentList.get(remind.getPosition()).getPlanInfoList().get(0).getGoodsList().get(0).setNeedRemind(respList.getStatus());
                                        // The status is a single value, so at most one message is
                                        // appended; status 0 leaves it empty and shows no toast.
                                        StringBuffer stringBuffer = new StringBuffer();
                                        stringBuffer.append(respList.getStatus() == 2 ? "取消提醒成功" : "");
                                        stringBuffer.append(respList.getStatus() == 1 ? "设置成功" : "");

                                        if (!Util.isEmpty(stringBuffer.toString())) {
                                            ToastUtil.showCenterForBusiness(getActivity(), stringBuffer.toString());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                break;

                            case 3:
                                if (isCategoryType) {
                                    categoryPage = 1;
                                    getCategoryInfo();

                                } else {
                                    componentPage = 1;
                                    getComponentInfo();
                                }
                                break;
                            default:
                                break;


                        }
                        remindClickMaps.remove(respList.getWp_goods_id());
                    }
                }
                break;
        }

        // The adapter is rebuilt after any reply unless a coupon status query is still
        // outstanding.
        if (couponStatusReqs.size() == 0) {
            refreshAdapter();
        }
    }

    /**
     * Components come first. Recommended goods follow if there are any (goods type 1); otherwise
     * category goods follow (goods type 4). Each category goods item is stamped with its index,
     * the total count and the category title.
     */
    private void refreshAdapter() {
        infos = new ArrayList<Object>();
        if (componentList != null && componentList.size() > 0) {
            infos.addAll(componentList);
        }
        if (productList != null && productList.size() > 0) {
            infos.addAll(productList);
            adapter.setGoodsType(1);
        } else if (categoryProductList != null && categoryProductList.size() > 0) {
            adapter.setCategoryComponentId(categoryComponentId);
            for (int i = 0; i < categoryProductList.size(); i++) {
                MarketProduct marketProduct = categoryProductList.get(i);
                marketProduct.setIndex("" + i);
                marketProduct.setCount("" + categoryProductList.size());
                marketProduct.setCategoryName(categoryTitle);
                infos.add(marketProduct);
            }
            // Pads an odd count with a blank product so the two-column grid ends evenly, e.g. 5
            // goods get indices 0–4 plus a blank with index "5", and all carry count "5".
            if (categoryProductList.size() % 2 != 0) {
                MarketProduct product = new MarketProduct();
                product.setIndex("" + categoryProductList.size());
                product.setCount("" + categoryProductList.size());
                infos.add(product);
            }
            adapter.setGoodsType(4);
        }

        // The pinned menu holder is created on first use and refreshed with the latest menu data
        // on every rebuild.
        if (menuInfo != null) {
            if (adapter.getSelectiveMenuViewViewHolder() == null) {
                adapter.createPinnerViewHolder();
            }
            //重新设置数据
            adapter.getSelectiveMenuViewViewHolder().setMenuData(menuInfo);
        }
        // The adapter's own list is replaced in place rather than swapped for a new list.
        adapter.getInfoList().clear();
        adapter.getInfoList().addAll(infos);
        adapter.setComponentList(componentList);
        exRecyclerView.requestLayout();
        if (infos.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
        // Posted to the view's queue, so it runs after this method returns.
        exRecyclerView.post(new BannerScrollNotifyRunnable(this));
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears old anchor offsets first, so only the most recently processed anchor component's
     * offsets are kept. The menu row is added before the product rows so that offsets count from
     * it.
     */
    private void refreshAnchorsInfo(ComponentInfo anchors) {
        if (anchors != null) {
            this.anchors.clear();
            initAnchorMenuData(anchors);
            initAnchorsProductData(anchors);
        }
    }

    private void refreshNewAnchorsInfo(ComponentInfo anchors) {
        if (anchors != null) {
            this.anchors.clear();
            initAnchorMenuData(anchors);
            initNewAnchorsProductData(anchors);
        }
    }

    /**
     * Adds a title row for each anchor group that has a title and goods, and records the title's
     * offset in anchors. In 2-column groups goods are paired into rows of type 5. Otherwise each
     * non-null goods gets its own row of type 2 with anchor type 210. flag grows by one for each
     * row appended.
     */
    private void initNewAnchorsProductData(ComponentInfo anchors) {
        if (anchors.getAnchor() != null && anchors.getAnchor().size() > 0) {
            //记录位置
            int flag = 0;
            for (int i = 0; i < anchors.getAnchor().size(); i++) {
                if (anchors.getAnchor().get(i) != null) {
                    if (anchors.getAnchor().get(i).getGoodsList() != null && anchors.getAnchor().get(i).getGoodsList().size() > 0) {
                        if (anchors.getAnchor().get(i).getTitleInfo() != null) {
                            ComponentInfo title = new ComponentInfo();
                            //构建mune点击滑动的位置
                            title.setPictureUrl(anchors.getAnchor().get(i).getTitleInfo().getPictureUrl());
                            title.setRatio(anchors.getAnchor().get(i).getTitleInfo().getRatio());
                            title.setTitle(anchors.getAnchor().get(i).getTitleInfo().getTitle());
                            title.setComponentType(201);
                            flag++;
                            this.anchors.add(flag);
                            componentList.add(title);
                            //一行两个goods
                            if (anchors.getAnchor().get(i).getColumn() == 2) {
                                List<MarketProduct> products = anchors.getAnchor().get(i).getGoodsList();
                                // Runs size/2 + 1 times, and the bounds check drops the extra
                                // pass, e.g. 3 goods give rows (0,1) and (2,null), while 4 goods
                                // give (0,1) and (2,3).
                                for (int j = 0; j < products.size() / 2 + 1; j++) {
                                    if (j * 2 < products.size() && products.get(j * 2) != null) {
                                        ComponentInfo componentInfo = new ComponentInfo();
                                        List<MarketProduct> products1 = new ArrayList<MarketProduct>();
                                        products1.add(products.get(j * 2));
                                        if (j * 2 + 1 < products.size()) {
                                            products1.add(products.get(j * 2 + 1));
                                        } else {
                                            products1.add(null);
                                        }

                                        componentInfo.setTitle(anchors.getAnchor().get(i).getTitleInfo().getTitle());
                                        componentInfo.setGoodsList(products1);
                                        componentInfo.setRatio(anchors.getAnchor().get(i).getRatio());
                                        componentInfo.setComponentId(anchors.getComponentId());
                                        componentInfo.setComponentType(5);
                                        flag++;
                                        componentList.add(componentInfo);
                                    }
                                }

                            } else {
                                List<MarketProduct> products = anchors.getAnchor().get(i).getGoodsList();
                                for (int j = 0; j < products.size(); j++) {
                                    if (products.get(j) != null) {
                                        ComponentInfo componentInfo = new ComponentInfo();
                                        List<MarketProduct> products1 = new ArrayList<MarketProduct>();
                                        products1.add(products.get(j));

                                        componentInfo.setTitle(anchors.getAnchor().get(i).getTitleInfo().getTitle());
                                        componentInfo.setGoodsList(products1);
                                        componentInfo.setRatio(anchors.getAnchor().get(i).getRatio());
                                        componentInfo.setComponentId(anchors.getComponentId());
                                        componentInfo.setComponentType(2);
                                        componentInfo.setAnchorType(210);
                                        flag++;
                                        componentList.add(componentInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds one menu entry for each anchor group that is non-null and has a title and a non-empty
     * goods list. The product builders use the same test, so menu entry i matches anchors offset
     * i.
     */
    private void initAnchorMenuData(ComponentInfo anchors) {
        ComponentInfo componentInfo = new ComponentInfo();
        List<ComponentInfo> themes = new ArrayList<ComponentInfo>();
        if (anchors.getAnchor() != null && anchors.getAnchor().size() > 0) {
            for (int i = 0; i < anchors.getAnchor().size(); i++) {
                if (anchors.getAnchor().get(i) != null
                        && anchors.getAnchor().get(i).getTitleInfo() != null && anchors.getAnchor().get(i).getGoodsList() != null && anchors.getAnchor().get(i).getGoodsList().size() > 0) {
                    ComponentInfo theme = new ComponentInfo();
                    theme.setTitle(anchors.getAnchor().get(i).getTitleInfo().getTitle());
                    themes.add(theme);
                }
            }
        }
        componentInfo.setAnchor(themes);
        componentInfo.setComponentId(anchors.getComponentId());
        componentInfo.setComponentType(204);
        menuInfo = componentInfo;
        componentList.add(componentInfo);

    }

    /**
     * Adds a title row for each qualifying group and records its offset in anchors, then adds one
     * row of type 2 for each non-null goods.
     */
    private void initAnchorsProductData(ComponentInfo anchors) {
        if (anchors.getAnchor() != null && anchors.getAnchor().size() > 0) {
            //记录位置
            int flag = 0;
            for (int i = 0; i < anchors.getAnchor().size(); i++) {
                if (anchors.getAnchor().get(i) != null) {
                    if (anchors.getAnchor().get(i).getGoodsList() != null && anchors.getAnchor().get(i).getGoodsList().size() > 0) {
                        if (anchors.getAnchor().get(i).getTitleInfo() != null) {
                            ComponentInfo title = new ComponentInfo();
                            //构建mune点击滑动的位置
                            title.setPictureUrl(anchors.getAnchor().get(i).getTitleInfo().getPictureUrl());
                            title.setRatio(anchors.getAnchor().get(i).getTitleInfo().getRatio());
                            title.setTitle(anchors.getAnchor().get(i).getTitleInfo().getTitle());
                            title.setComponentType(201);
                            flag++;
                            this.anchors.add(flag);
                            componentList.add(title);
                            //一行三个goods
                            List<MarketProduct> products = anchors.getAnchor().get(i).getGoodsList();
                            for (int j = 0; j < products.size(); j++) {
                                if (products.get(j) != null) {
                                    ComponentInfo componentInfo = new ComponentInfo();
                                    List<MarketProduct> products1 = new ArrayList<MarketProduct>();
                                    products1.add(products.get(j));

                                    componentInfo.setTitle(anchors.getAnchor().get(i).getTitleInfo().getTitle());
                                    componentInfo.setGoodsList(products1);
                                    componentInfo.setRatio(anchors.getAnchor().get(i).getRatio());
                                    componentInfo.setComponentId(anchors.getComponentId());
                                    componentInfo.setComponentType(2);
                                    // canExits is the size of the last row in a 3-column grid.
                                    // Every item before it shows its image name, e.g. 7 goods give
                                    // canExits 1, so indices 0–5 show it, and 6 goods give
                                    // canExits 3, so indices 0–2 show it.
                                    int canExits = products.size() % 3 == 0 ? 3 : products.size() % 3;
                                    if (j < products.size() - canExits) {
                                        componentInfo.setShowImageName(true);
                                    }
                                    flag++;
                                    componentList.add(componentInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //flag:是否加载优惠券商品
    private void refreshCouponInfo(ComponentInfo coupon, boolean flag, ArrayList<CouponIndex> indexs) {

        // Always appends a title row that carries the coupon images. For a type 501 component with
        // a non-null indexs list, each non-null image adds a status request and a CouponIndex.
        // When isShowGoods is "1" and flag is true, goods rows are appended after the title row.
        if (coupon != null) {
            ComponentInfo componentCouponTitle = new ComponentInfo();
            componentCouponTitle.setDescript(channelId);
            componentCouponTitle.setComponentId(coupon.getComponentId());
            componentCouponTitle.setComponentType(coupon.getComponentType());
            componentCouponTitle.setImages(coupon.getImages());
            componentCouponTitle.setRatio(coupon.getRatio());
            componentList.add(componentCouponTitle);
            if (coupon.getImages() != null && coupon.getImages().size() > 0 && coupon.getComponentType() == 501 && indexs != null) {
                for (int i = 0; i < coupon.getImages().size(); i++) {
                    if (coupon.getImages().get(i) != null) {
                        ReceiveCoupon couponStatusReq = new ReceiveCoupon();
                        couponStatusReq
                                .setPid(coupon.getComponentType() == 501 ? coupon.getImages().get(i).getCouponChannelId() : coupon.getImages().get(i).getCouponActivityId());
                        couponStatusReq.setType(coupon.getComponentType() == 501 ? 0 : 1);
                        CouponIndex couponIndex = new CouponIndex();
                        // Taken right after the title row is appended, so it points at that row.
                        couponIndex.setIndex(componentList.size() - 1);
                        couponIndex.setSubIndex(i);
                        couponIndex.setPid(coupon.getComponentType() == 501 ? coupon.getImages().get(i).getCouponChannelId() : coupon.getImages().get(i).getCouponActivityId());
                        couponIndex.setType(coupon.getComponentType() == 501 ? ComponentType.COUPON_PLATFORM : ComponentType.COUPON_SHOP);

                        indexs.add(couponIndex);
                        couponStatusReqs.add(couponStatusReq);
                    }
                }

            }
            if ("1".equals(coupon.getIsShowGoods()) && flag) {
                if (coupon.getCouponGoodsList() != null && coupon.getCouponGoodsList().size() > 0) {
                    for (int i = 0; i < coupon.getCouponGoodsList().size(); i++) {
                        CouponGoodsInfo couponGoodsInfo = coupon.getCouponGoodsList().get(i);
                        if (couponGoodsInfo != null) {
                            if (couponGoodsInfo.getTitleInfo() != null) {
                                ComponentInfo couponGoodsTitle = new ComponentInfo();
                                couponGoodsTitle.setPictureUrl(couponGoodsInfo.getTitleInfo().getPictureUrl());
                                couponGoodsTitle.setTitle(couponGoodsInfo.getTitleInfo().getTitle());
                                // A ratio of 0 is replaced by 1.
                                couponGoodsTitle.setRatio(couponGoodsInfo.getTitleInfo().getRatio() == 0 ? 1 : couponGoodsInfo.getTitleInfo().getRatio());
                                couponGoodsTitle.setComponentType(405);
                                componentList.add(couponGoodsTitle);
                            }
                            if (couponGoodsInfo.getGoodsList() != null && couponGoodsInfo.getGoodsList().size() > 0) {
                                // Splits the goods into rows of up to three, e.g. 7 goods give
                                // rows [0,1,2], [3,4,5] and [6], each a type-3 row.
                                for (int j = 0; j < couponGoodsInfo.getGoodsList().size(); j = j + 3) {
                                    ComponentInfo couponGoods = new ComponentInfo();
                                    List<MarketProduct> products = new ArrayList<MarketProduct>();
                                    for (int k = j; k < j + 3 && k < couponGoodsInfo.getGoodsList().size(); k++) {

                                        products.add(couponGoodsInfo.getGoodsList().get(k));
                                    }

                                    couponGoods.setGoodsList(products);
                                    couponGoods.setComponentType(3);
                                    //是否展示价格tag
                                    couponGoods.setIsShowGoods(couponGoodsInfo.getShowPriceRule());
                                    couponGoods.setRatio(couponGoodsInfo.getRatio());
                                    couponGoods.setComponentId(coupon.getComponentId());
                                    couponGoods.setDescript(channelId);
                                    componentList.add(couponGoods);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an optional title row (type 405, ratio 0 becomes 1) and then one row for each non-null
     * goods in each plan. Each row carries a single-plan copy that keeps the original component
     * type.
     */
    private void refreshGroupInfo(ComponentInfo skillGoodsGroupInfo) {
        if (skillGoodsGroupInfo != null) {
            if (skillGoodsGroupInfo.getTitleInfo() != null) {
                ComponentInfo skillTitle = new ComponentInfo();
                skillTitle.setPictureUrl(skillGoodsGroupInfo.getTitleInfo().getPictureUrl());
                skillTitle.setTitle(skillGoodsGroupInfo.getTitleInfo().getTitle());
                skillTitle.setRatio(skillGoodsGroupInfo.getTitleInfo().getRatio() == 0 ? 1 : skillGoodsGroupInfo.getTitleInfo().getRatio());
                skillTitle.setComponentType(405);
                componentList.add(skillTitle);
            }
            if (skillGoodsGroupInfo.getPlanInfoList() != null && skillGoodsGroupInfo.getPlanInfoList().size() > 0) {
                int index = 0;
                for (int j = 0; j < skillGoodsGroupInfo.getPlanInfoList().size(); j++) {
                    GroupGoodsInfo groupGoodsInfo = skillGoodsGroupInfo.getPlanInfoList().get(j);
                    if (groupGoodsInfo != null && groupGoodsInfo.getGoodsList() != null && groupGoodsInfo.getGoodsList().size() > 0) {
                        for (int k = 0; k < groupGoodsInfo.getGoodsList().size(); k++) {
                            if (groupGoodsInfo.getGoodsList().get(k) != null) {
                                List<MarketProduct> marketProds = new ArrayList<MarketProduct>();
                                marketProds.add(groupGoodsInfo.getGoodsList().get(k));
                                GroupGoodsInfo groupGoodsInfo1 = new GroupGoodsInfo();
                                groupGoodsInfo1.setGoodsList(marketProds);
                                groupGoodsInfo1.setPlanId(groupGoodsInfo.getPlanId());
                                groupGoodsInfo1.setPromotionEndTime(groupGoodsInfo.getPromotionEndTime());
                                groupGoodsInfo1.setPromotionStartTime(groupGoodsInfo.getPromotionStartTime());
                                groupGoodsInfo1.setTitle(groupGoodsInfo.getTitle());
                                // The first goods of each plan is marked top and carries the
                                // plan's goods count. index runs across all plans, e.g. plans of 2
                                // and 3 goods give indexes 0–4 with tops at 0 and 2.
                                if (k == 0) {
                                    groupGoodsInfo1.setTop(true);
                                    groupGoodsInfo1.setGoodsSize(groupGoodsInfo.getGoodsList().size());
                                }
                                groupGoodsInfo1.setIndex(index);
                                index++;
                                List<GroupGoodsInfo> groupGoodsInfos = new ArrayList<GroupGoodsInfo>();
                                groupGoodsInfos.add(groupGoodsInfo1);
                                ComponentInfo skillGoods = new ComponentInfo();
                                skillGoods.setComponentId(skillGoodsGroupInfo.getComponentId());
                                skillGoods.setComponentType(skillGoodsGroupInfo.getComponentType());
                                skillGoods.setIsShowPriceTag(skillGoodsGroupInfo.getIsShowPriceTag());
                                skillGoods.setPlanInfoList(groupGoodsInfos);
                                skillGoods.setDescript(channelId);

                                componentList.add(skillGoods);
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Requests the current category page using the comma-joined categoryId; the reply arrives as
     * SEARCH_PRODUCT_TASK_ID.
     */
    protected void getCategoryInfo() {
        String page = categoryPage + "";
        String categorys = "" + categoryId;
        FoundRestUsage.searchGlobalProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), null, categorys, null, "", null, null, null, null, null, null, null, null, page, "MapsView", "2", "optimizate", null, "20");

    }

    /**
     * Requests page componentPage with 10 components per page. Callers set componentPage to 1
     * before calling to reload.
     */
    final void getComponentInfo() {
        L.i("123", "getComponentInfo2");
        ComponentInfoReq componentInfoReq = new ComponentInfoReq();
        componentInfoReq.setChannel(channelId);
        componentInfoReq.setPage(componentPage);
        componentInfoReq.setPageSize(10);
        ComponentRestUsage.getComponentListInfo(REQ_ID_GET_COMPONENT_LIST_INFO, getIdentification(), getActivity(), componentInfoReq);
    }


    /**
     * Uses the componentId taken from the 203 component on the last component page.
     */
    final void getRecommentInfo() {
        //获取推荐产品列表
        ComponentInfoReq componentInfoReq = new ComponentInfoReq();
        componentInfoReq.setComponentId(componentId);
        componentInfoReq.setPage(recommentPage);
        componentInfoReq.setPageSize(20);
        ComponentRestUsage.getRecommentListInfo(REQ_ID_GET_RECOMENT_GOODS_INFO, getIdentification(), getActivity(), componentInfoReq);
    }

    /**
     * Sends every pending query in one request with the current user's wid. refreshUI pairs the
     * replies with couponIndex by position.
     */
    private void getCouponStatus() {
        GetActivityStatus status = new GetActivityStatus();
        CouponDetailInfo info = new CouponDetailInfo();
        info.setCouponDetails(couponStatusReqs);
        info.setWid(GlobalHolder.getHolder().getUser().wid);
        status.setCoupon(info);
        CouponSoaRestUsage.getActivityStatus(REQ_ID_GET_COUPON_STATUS, getIdentification(), getActivity(), status);
    }

    /**
     * The reply is handled under REQ_ID_RECEIVE_COUPON and looked up in couponClickMaps by type
     * and pid.
     */
    final void receiveCoupon(String pid, Integer type) {
        //领取优惠券
        ReceiveCoupon couponReq = new ReceiveCoupon();
        couponReq.setPid(pid);
        couponReq.setType(type);
        couponReq.setWid(GlobalHolder.getHolder().getUser().wid);
        CouponSoaRestUsage.receiveCoupon(REQ_ID_RECEIVE_COUPON, getIdentification(), getActivity(), couponReq);
    }

    /**
     * Sends a remind request with the current user's wid; the reply is handled under REQ_ID_REMIND
     * through remindClickMaps.
     */
    final void remind(int status, String id, int remindStatus, String identification, String sellType) {
        RemindInfoReq reminInfoReq = new RemindInfoReq();
        reminInfoReq.setActivityId(status);
        reminInfoReq.setWp_goods_id(id);
        reminInfoReq.setStatus(remindStatus);
        reminInfoReq.setTopic(identification);
        reminInfoReq.setSellType(sellType);
        reminInfoReq.setWid(GlobalHolder.getHolder().getUser().wid);
        ComponentRestUsage.remind(REQ_ID_REMIND, getIdentification(), getActivity(), reminInfoReq);
    }


    /**
     * Saves the menu index, stops every gallery holder's task, clears every banner holder's data
     * and then detaches the view tree's drawables.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pinnedMenuView != null) {
            menuCurIndex = pinnedMenuView.getCurrMenuIndex();
        }
        List<GalleryPictureViewHolder> galleryViewHolderList = adapter.getGalleryViewHolderList();
        for (int i = 0; i < galleryViewHolderList.size(); i++) {
            galleryViewHolderList.get(i).stopTask();
        }
        List<BannerViewHolderSingleLine> bannerViewHolderSingleLine = adapter.getBannerViewHolderSingleLine();
        for (int i = 0; i < bannerViewHolderSingleLine.size(); i++) {
            bannerViewHolderSingleLine.get(i).cleanDatas();
        }

        unbindDrawables(mRootView);
    }

    /**
     * Recurses through the tree, detaching background callbacks. AdapterView is neither recursed
     * into nor cleared, because its removeAllViews throws UnsupportedOperationException.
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
}
