/*
 * Drives the buyer home screen. Once the activity exists it wires the title bar, notice strip,
 * menu container, pager and floating images, then requests the home page info. Every network reply
 * comes back through refreshUI, keyed by request id. A successful home-info reply rebuilds the
 * channel menu and the pager, with one fragment per channel, and fires follow-up requests for
 * notice bubbles, the bottom-right float picture and the top-right lucky bag. Visibility of the
 * float picture, new-user icon, lucky bag and notice strip comes from shared state: the current
 * tab, whether a float picture loaded, sign-in state and the stored "isShowIcon" flag. isLogin is
 * compared on resume and on unhide, so the home info is reloaded after a sign-in change.
 */
package com.hs.yjseller.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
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
import com.hs.yjseller.home.adapter.BuyerAdapter.MenuSortChangeListener;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.httpclient.SuggestRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.optimization.ComponentFragment;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;
import com.hs.yjseller.shopmamager.ShopCarActivity;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.LuckyBagView;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.UIComponent.MenuView;
import com.hs.yjseller.view.scrollnoticeview.NoScrollNoticeView;
import com.hs.yjseller.view.scrollnoticeview.adapter.ScNoticeViewAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;
import com.wellatra.library.net.bean.model.HotWordsDetailRequest;
import com.wellatra.library.net.bean.model.MultiActionItem;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the title bar's search and cart icons, and category or sort changes from the
 * menu, which reset product paging.
 */
public class BuyerFragment extends AbsHomeFragment implements View.OnClickListener, MenuSortChangeListener {
    /**
     * Each request passes one of these ids, and refreshUI switches on the same id to route the
     * reply, so the values must stay distinct.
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
    private View mRootView = null;
    ArrayList<Fragment> fragments;
    private HomePagerAdapter fragmentPagerAdapter;
    /**
     * Flattened home blocks built by refreshMaterialData; it is null until onActivityCreated
     * creates it, so it must not be touched earlier.
     */
    private ArrayList<Object> materialList = null;
    /**
     * Search results are appended here page by page; onChanged clears it when the category or sort
     * changes.
     */
    private ArrayList<MarketProduct> productList = new ArrayList<>();
    private boolean needSearchGoods = false;
    private List<String> categoryIds = null;
    private GoodSort curGoodSort = null;
    /**
     * The last successful home-info reply; refreshMenuViewData reads its nav channel and refresh
     * keys, so it must be set before that call, as refreshUI does.
     */
    BuyerGetPageInfoResp homeInfoResp;
    /**
     * Sign-in state as last seen; lifecycle callbacks compare it with the live state to decide
     * whether to reload.
     */
    private boolean isLogin = false;
    private int scrollDistence = 0;
    private boolean isShowBackTop = false;
    private int lastVisblePositionRec = 0;
    private RelativeLayout menuViewLayout;
    SimpleDraweeView newUserImageView;
    ViewPager viewPager;
    MenuView menuView;
    /**
     * currentPage is reset to 1 when sign-in changes, and currentPageSize is zeroed on every
     * home-info reply.
     */
    private int currentPage = 1, totalPage = 1, currentPageSize = 0;
    private final int pageSize = 20;
    /**
     * Read once by refreshMaterialData: true means append the next blocks instead of clearing; the
     * flag is reset there.
     */
    private boolean isLoadMore;
    private String webUrl;
    /**
     * Passed to the search screen on a search click; it stays null until a default-keyword reply
     * with a non-empty title arrives.
     */
    private String defaultSearchKeyWord = null;
    private NoScrollNoticeView noScrollNoticeView;
    private ScNoticeViewAdapter scNoticeViewAdapter;
    private ArrayList<SuggestVo> defaultTrendSuggestVoList;
    /**
     * Registered in initTitleBar and unregistered in onDestroy.
     */
    private UnReadMsgCountReceiver shopCarReceiver;
    /**
     * Becomes true only after a float picture with a non-empty URL is loaded; while true, the
     * new-user icon is hidden on the first tab.
     */
    private boolean isRightFloaImgShow = false;
    private SimpleDraweeView floatImageView;
    /**
     * Tab last passed to checkViewVisbleForPos; 0 is the first tab, where the notice strip, lucky
     * bag and float picture may show.
     */
    private int currentTabPos;
    private LuckyBagView luckyBagView;
    /**
     * First picture of the latest bottom-right float reply.
     */
    PictureInfo pictureInfo;
    MaterialInfo navChannel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned view;
        // every init method reads mRootView, so they all depend on this running first.
        mRootView = inflater.inflate(R.layout.fragment_buyer_new, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isLogin is only ever set to true here, so a signed-out start keeps the field's default
        // false.
        if (GlobalHolder.getHolder().hasSignIn()) {
            isLogin = GlobalHolder.getHolder().hasSignIn();
        }
        // Both lists are created before initView and the first request, because reply handling and
        // refreshMaterialData write into them.
        materialList = new ArrayList<>();
        fragments = new ArrayList<>();
        initView();
        // The first request uses currentPage, which starts at 1.
        getHomeInfo();
        VkerApplication.getInstance().setPageName("home");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while this fragment is hidden behind another tab; tab switches are
        // handled by onHiddenChanged instead, so the page view is only counted here when visible.
        if (!isHidden()) {
            VkerApplication.getInstance().setPageName("home");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            // A sign-in change since the last check reloads page 1 of the home info, then records
            // the new state so the reload happens once per change.
            if (GlobalHolder.getHolder().hasSignIn() != isLogin) {
                currentPage = 1;
                getHomeInfo();
                isLogin = GlobalHolder.getHolder().hasSignIn();
            }
            // The default search keyword is re-fetched on every visible resume, so it can change
            // between visits.
            getDefaultSearchKeyWord();
            ((VDNewMainActivity) getActivity()).getNewCoupon();
            //如果当前是底部按钮是首页，并且Ad弹框显示，不显示活动图标
            if (0 == currentTabPos && isRightFloaImgShow) {
                newUserImageView.setVisibility(View.GONE);
            } else {
                // The icon is hidden for signed-in users and whenever the stored flag is false;
                // initNewUserImageView stores false, so it stays hidden until true is stored
                // again.
                if (GlobalHolder.getHolder().hasSignIn() || !GlobalSimpleDB.getBoolean(getActivity(), "isShowIcon")) {
                    newUserImageView.setVisibility(View.GONE);
                } else {
                    //加载活动图标
                    if (!Util.isEmpty(GlobalSimpleDB.getHomeLBIconUrl(getActivity()))) {
                        String imgUrl = GlobalSimpleDB.getHomeLBIconUrl(getActivity());
                        FrescoUtil.showImage(getActivity(), newUserImageView, imgUrl);
                    }
                    newUserImageView.setVisibility(View.VISIBLE);
                    // Fades from fully transparent to opaque over 200 ms each time the icon is
                    // shown.
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(200);
                    newUserImageView.startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null only if initTitleBar never ran, so unregistering is skipped in that
        // case.
        if (shopCarReceiver != null) {
            UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getActivity(), shopCarReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Same checks as onResume when the tab becomes visible, but it neither refreshes the
        // default keyword nor reloads the icon image, so the last image set is reused.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            VkerApplication.getInstance().setPageName("home");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            if (GlobalHolder.getHolder().hasSignIn() != isLogin) {
                currentPage = 1;
                getHomeInfo();
                isLogin = GlobalHolder.getHolder().hasSignIn();
            }
            //如果当前是底部按钮是首页，并且Ad弹框显示，不显示活动图标
            if (0 == currentTabPos && isRightFloaImgShow) {
                newUserImageView.setVisibility(View.GONE);
            } else {
                if (GlobalHolder.getHolder().hasSignIn() || !GlobalSimpleDB.getBoolean(getActivity(), "isShowIcon")) {
                    newUserImageView.setVisibility(View.GONE);
                } else {
                    newUserImageView.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(200);
                    newUserImageView.startAnimation(animation);
                }
            }
        }
    }

    private void initView() {
        // Order matters: the notice strip, lucky bag, float and new-user views must be found
        // before any reply calls checkViewVisbleForPos, and the title bar registers the cart
        // receiver.
        initTitleBar();
        initBubbleView();
        initMenuView();
        initViewPager();
        initFloatImageView();
        initLuckyBagView();
        initNewUserImageView();
    }

    private void initViewPager() {
        viewPager = mRootView.findViewById(R.id.viewPager);
        // The listener gets this fragment so page changes can be reported back to it.
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
    }

    /**
     * Records the tab and sets every overlay's visibility for it. For example, tab 0 with a float
     * picture loaded shows the notice strip, lucky bag and float picture and hides the new-user
     * icon; tab 2 hides the strip, lucky bag and float, and shows the icon only for a signed-out
     * user with the flag set.
     */
    final void checkViewVisbleForPos(final int currentTabPos) {
        this.currentTabPos = currentTabPos;
        if (currentTabPos == 0) {
            noScrollNoticeView.forceVisble();
        } else {
            noScrollNoticeView.forceGone();
        }
        //第一项时，展示消息条
        if (currentTabPos == 0) {
            luckyBagView.setVisibility(View.VISIBLE);
            //判断广告图片是否显示
            if (isRightFloaImgShow) {
                floatImageView.setVisibility(View.VISIBLE);
                newUserImageView.setVisibility(View.GONE);
            } else {
                floatImageView.setVisibility(View.GONE);
                if (GlobalHolder.getHolder().hasSignIn() || !GlobalSimpleDB.getBoolean(getActivity(), "isShowIcon")) {
                    newUserImageView.setVisibility(View.GONE);
                } else {
                    newUserImageView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            luckyBagView.setVisibility(View.GONE);
            floatImageView.setVisibility(View.GONE);
            if (GlobalHolder.getHolder().hasSignIn() || !GlobalSimpleDB.getBoolean(getActivity(), "isShowIcon")) {
                newUserImageView.setVisibility(View.GONE);
            } else {
                newUserImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initLuckyBagView() {
        luckyBagView = mRootView.findViewById(R.id.view_lucky_bag);
    }

    private void initNewUserImageView() {
        newUserImageView = mRootView.findViewById(R.id.iv_buyer_hot_new);
        // Resets the flag to false each time the view is built, so by the rules above the icon
        // starts hidden.
        GlobalSimpleDB.store(getActivity(), "isShowIcon", false);
        newUserImageView.setOnClickListener(new NewUserImageClickListener2(this));

    }

    private void initFloatImageView() {
        floatImageView = mRootView.findViewById(R.id.iv_buyer_hot_float);
        floatImageView.setOnClickListener(new FloatImageClickListener(this));
    }

    private void initBubbleView() {
        noScrollNoticeView = mRootView.findViewById(R.id.no_scroll_notice_view);
        // The adapter starts without items; the bubble reply fills it later.
        scNoticeViewAdapter = new ScNoticeViewAdapter(getActivity());
        noScrollNoticeView.setAdapter(scNoticeViewAdapter);
    }

    private void initWebView() {

    }

    private void caculateCount() {
    }

    private void initTitleBar() {
        ImageView viewSearch = mRootView.findViewById(R.id.iv_search);
        ImageView viewMsg = mRootView.findViewById(R.id.iv_shopping_cart);
        // The badge is attached to the cart icon and hidden at first; the receiver registered
        // below updates it with the cart count.
        BadgeView badge = new BadgeView(getActivity(), viewMsg);
        badge.setBadgePosition(2);
        // Margins are converted from dp so the badge sits at the same visual offset on every
        // screen density.
        badge.setBadgeMargin(DensityUtil.dp2px(getActivity(), 7), DensityUtil.dp2px(getActivity(), 10));
        badge.setLrPaddingDip(0, 0);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        badge.setBackgroundResource(R.drawable.global_bg_badge);
        badge.setGravity(Gravity.CENTER);
        badge.hideContainerView();
        shopCarReceiver = UnReadMsgCountReceiver.registerShopCartCountReceiver(getActivity(), badge);
        // Passes a cap of 9 to the receiver for the count shown on the badge.
        shopCarReceiver.setMaxMessageCount(9);
        viewSearch.setOnClickListener(this);
        viewMsg.setOnClickListener(this);
    }

    private void initMenuView() {
        menuViewLayout = mRootView.findViewById(R.id.menu_view_layout);
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case REQ_ID_GET_HOMEINFO:
                // Reset before the success check, so it happens even when the request fails.
                currentPageSize = 0;
                if (msg.getIsSuccess()) {
                    homeInfoResp = (BuyerGetPageInfoResp) msg.getObj();
                    // The menu and pager are rebuilt only from a non-null successful reply;
                    // otherwise the current pages stay.
                    if (homeInfoResp != null) {
                        refreshMenuViewData(homeInfoResp.getNavChannel());
                    }
                }
                break;
            case REQ_ID_GET_BUBBLE_INFO:
                if (msg.getIsSuccess()) {
                    RecommendBubbleResp resp = (RecommendBubbleResp) msg.getObj();
                    // A reply with a null list keeps the old notices; otherwise old items are
                    // cleared and the new list is shown.
                    if (resp.getMaterialList() != null && null != scNoticeViewAdapter) {
                        if (scNoticeViewAdapter.getDatas() != null) scNoticeViewAdapter.getDatas().clear();
                        scNoticeViewAdapter.setDatas(resp.getMaterialList());
                        scNoticeViewAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQ_SEARCH_PRODUCT:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null) {
                        List<MarketProduct> searchProductList = responseObj.getGoods_lists();
                        // Non-empty result pages are appended, so the list grows until onChanged
                        // clears it.
                        if (searchProductList != null && searchProductList.size() > 0) {
                            productList.addAll(searchProductList);
                        }
                        if (searchProductList != null && searchProductList.size() < 10) {
                        }
                    }
                }
                break;
            case REQ_ID_NOTICE_DETAIL:
                if (msg.getIsSuccess()) {
                    MultiActionItem item = (MultiActionItem) msg.getObj();
                    if (item != null && item.getActionItems() != null) {

                    }
                }
                break;
            case REQ_ID_TOP_INFO:
                if (msg.getIsSuccess()) {

                }
                break;
            case REQ_SEARCH_SORT_CONFIG:
                // If the reply has sort entries, the first becomes the current sort; the goods
                // request then goes out either way.
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    UICombineSort combineSort = (UICombineSort) msg.getObj();
                    if (combineSort.getSortList().size() > 0) {
                        curGoodSort = combineSort.getSortList().get(0);
                    }
                    requestGoods();
                }
                break;
            case REQ_DEFAULT_SEARCH_KEYWORD:
                if (msg.getIsSuccess()) {
                    HomeDefaultSearchKeyWordResp resp = (HomeDefaultSearchKeyWordResp) msg.getObj();
                    // A non-empty title becomes the default keyword and drops any trend
                    // suggestions; a missing title or failed request falls back to the hot-words
                    // request.
                    if (null != resp && !Util.isEmpty(resp.getTitle())) {
                        defaultTrendSuggestVoList = null;
                        defaultSearchKeyWord = resp.getTitle();
                    } else {
                        getHotWordsDetail();
                    }
                } else {
                    getHotWordsDetail();
                }
                break;
            case REQUEST_RIGHT_BOTTOM_FLOAT_ID:
                // Whether it succeeds or fails, this case ends by re-running checkViewVisbleForPos
                // with mCurrentIndex, so the float and icon update at once. Only the first picture
                // is used; an empty list clears the flag, while a failed request or an empty URL
                // leaves it unchanged.
                if (msg.getIsSuccess()) {
                    CommandDialogBean commandDialogBean = (CommandDialogBean) msg.getObj();
                    if (commandDialogBean != null && commandDialogBean.getInfos() != null && commandDialogBean.getInfos().size() > 0) {
                        pictureInfo = commandDialogBean.getInfos().get(0);
                        if (pictureInfo != null && !Util.isEmpty(pictureInfo.getPictureUrl())) {
                            FrescoUtil.showImage(getActivity(), floatImageView, pictureInfo.getPictureUrl());
                            isRightFloaImgShow = true;
                        }
                    } else {
                        isRightFloaImgShow = false;
                    }
                }
                //刷新右下角图标
                checkViewVisbleForPos(mCurrentIndex);
                break;
            case REQUEST_RIGHT_TOP_LUCKY_BAG_ID:
                // The break inside the inner block skips the hide call, so only a failed request
                // or a null picture reaches luckyBagView.hidden().
                if (msg.getIsSuccess()) {
                    PictureInfo pictureInfo = (PictureInfo) msg.getObj();
                    if (pictureInfo != null) {
                        //设置view的数据
                        luckyBagView.setDate(pictureInfo);
                        //在首页显示, 其他插页隐藏
                        if (0 == mCurrentIndex) {
                            luckyBagView.setVisibility(View.VISIBLE);
                        } else {
                            luckyBagView.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                //请求失败或无数据时隐藏view
                luckyBagView.hidden();
                break;
            default:
                break;
        }
    }

    /**
     * Applies the same rule as the first-tab branch of checkViewVisbleForPos, but without
     * recording a tab or touching the lucky bag or notice strip.
     */
    private void changeViewVisble() {
        //有广告就消失
        if (isRightFloaImgShow) {
            floatImageView.setVisibility(View.VISIBLE);
            newUserImageView.setVisibility(View.GONE);
        } else {
            floatImageView.setVisibility(View.GONE);
            if (GlobalHolder.getHolder().hasSignIn() || !GlobalSimpleDB.getBoolean(getActivity(), "isShowIcon")) {
                newUserImageView.setVisibility(View.GONE);
            } else {
                newUserImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Joins the material blocks and then the products into one temporary list, in that order.
     */
    private void refreshAdapter() {
        ArrayList<Object> tempMaterialList = new ArrayList<>();
        if (materialList != null && materialList.size() > 0) {
            tempMaterialList.addAll(materialList);
        }
        if (productList != null && productList.size() > 0) {
            tempMaterialList.addAll(productList);
        }
        if (tempMaterialList.size() > 0) {
        }
    }

    /**
     * Tab index that refreshUI passes to the visibility checks; it is 0 until assigned.
     */
    int mCurrentIndex;

    /**
     * Fires the three side requests, then discards the old fragments and menu and rebuilds both
     * from the channel list. For example, three channels give a RecommendFragment at index 0 and
     * ComponentFragments for the channel ids at indexes 1 and 2.
     */
    private void refreshMenuViewData(final MaterialInfo navChannel) {
        getHomeRecommendBubble();
        getHomeRightBottomFloat();
        getHomeRightTopLuckyBag();
        fragments = new ArrayList<>();
        fragmentPagerAdapter = new HomePagerAdapter(this, getChildFragmentManager());
        // Old pages and the old menu are removed first, so a repeat reply, such as after a sign-in
        // change, does not stack views.
        viewPager.removeAllViews();
        menuViewLayout.removeAllViews();
        menuView = new MenuView(getContext());
        menuView.setOnItemClickListener(new MenuItemClickListener(this));
        menuViewLayout.addView(menuView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.navChannel = navChannel;
        // With exactly one channel, index 0 is filled before the loop, so the loop starts at 1 and
        // adds nothing more; with none, the pager gets an empty list.
        if (homeInfoResp.getNavChannel() != null && homeInfoResp.getNavChannel().getMaterialList().size() > 0) {
            // With exactly one channel the menu is hidden. A RecommendFragment using
            // HomeRecommendRefreshListener then takes index 0 and the loop starts after it.
            if (navChannel.getMaterialList().size() == 1) {
                menuView.setVisibility(View.GONE);
                RecommendFragment recommendFragment = new RecommendFragment();
                recommendFragment.setRefreshViewpager(false);
                recommendFragment.setOnRecommendRefreshListener(new HomeRecommendRefreshListener(this));
                fragments.add(recommendFragment);
            }
            for (int i = fragments.size(); i < navChannel.getMaterialList().size(); i++) {
                if (i == 0) {
                    RecommendFragment recommendFragment = new RecommendFragment();
                    recommendFragment.setRefreshViewpager(false);
                    recommendFragment.setOnRecommendRefreshListener(new ChannelRecommendRefreshListener(this));
                    fragments.add(recommendFragment);
                } else {
                    ComponentFragment fragment = ComponentFragment.newInstance(navChannel.getMaterialList().get(i).getChannelId(), null);
                    // Refresh keys are handed to each component page only when the reply has at
                    // least one.
                    if (homeInfoResp.getRefreshKeys() != null && homeInfoResp.getRefreshKeys().length > 0) {
                        fragment.setRefreshKeys(homeInfoResp.getRefreshKeys());
                    }
                    fragments.add(fragment);
                }
            }
        }
        // The menu is given the channel data even when no pages were built.
        menuView.setDataTxTAndLable(navChannel);
        fragmentPagerAdapter.setFragments(fragments);
        // The adapter is set only after its fragment list is complete, and is then told the data
        // changed.
        viewPager.setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Without isLoadMore, the list is cleared and the float and lucky bag requests are re-sent.
     * Type 17 feeds the menu; type 6 turns on goods search and takes category ids from its first
     * child. The listed types and non-integer column counts pass through unchanged; an integer
     * column of at least 1 adds the block and then row blocks; a column below 1 drops the block.
     */
    private void refreshMaterialData(List<MaterialInfo> materialList) {
        if (isLoadMore) {
            isLoadMore = false;
        } else {
            this.materialList.clear();
            getHomeRightBottomFloat();
            getHomeRightTopLuckyBag();
        }
        if (materialList != null && materialList.size() > 0) {
            for (int i = 0; i < materialList.size(); i++) {
                MaterialInfo materialInfo = materialList.get(i);
                if (materialInfo.getMaterialType() == 17) {
                    menuView.setDataTxTAndLable(materialInfo);
                } else {
                    if (materialInfo.getMaterialType() == 6) {
                        needSearchGoods = true;
                        if (materialInfo.getMaterialList() != null && materialInfo.getMaterialList().size() > 0) {
                            categoryIds = materialInfo.getMaterialList().get(0).getExtInfo();
                        }
                    }

                    // these types and non-integer column counts are added as they are
                    if (materialInfo.getMaterialType() == 0
                            || materialInfo.getMaterialType() == 5
                            || materialInfo.getMaterialType() == 13
                            || materialInfo.getMaterialType() == 7
                            || materialInfo.getMaterialType() == 11
                            || materialInfo.getMaterialType() == 1001
                            || materialInfo.getColumn() != (int) materialInfo.getColumn()) {
                        this.materialList.add(materialInfo);
                    } else {
                        if (materialInfo.getMaterialList() != null
                                || materialInfo.getGoodsList() != null) {
                            if (materialInfo.getColumn() >= 1 && (int) materialInfo.getColumn() == materialInfo.getColumn()) {
                                this.materialList.add(materialInfo);
                                if (materialInfo.getMaterialList() != null && materialInfo.getMaterialList().size() > 0) {
                                    int materialCount = materialInfo.getMaterialList().size();
                                    // Rows start after the first `column` items and step by the
                                    // column count. For example, column 2 with 5 children adds the
                                    // original block, then rows holding items 2–3 and item 4.
                                    for (int j = (int) materialInfo.getColumn(); j < materialCount; j += (int) materialInfo.getColumn()) {
                                        MaterialInfo m = getMaterialInfo(materialInfo);
                                        setMaterialList(materialInfo, m, j, materialCount);
                                        this.materialList.add(m);
                                    }
                                } else if (materialInfo.getGoodsList() != null && materialInfo.getGoodsList().size() > 0) {
                                    int goodCount = materialInfo.getGoodsList().size();
                                    for (int j = (int) materialInfo.getColumn(); j < goodCount; j += (int) materialInfo.getColumn()) {
                                        MaterialInfo m = getMaterialInfo(materialInfo);
                                        setGoodsList(materialInfo, m, j, goodCount);
                                        this.materialList.add(m);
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
     * Copies only layout fields (type, subtype, column, ratio) and sets 10 dp of padding in
     * pixels; the caller fills the row's children.
     */
    private MaterialInfo getMaterialInfo(MaterialInfo materialInfo) {
        MaterialInfo other = new MaterialInfo();
        other.setMaterialType(materialInfo.getMaterialType());
        other.setSubMaterialType(materialInfo.getSubMaterialType());
        other.setColumn(materialInfo.getColumn());
        other.setRatio(materialInfo.getRatio());
        other.setPadding(Util.dpToPx(getResources(), 10));
        return other;
    }

    private void setMaterialList(MaterialInfo materialInfo, MaterialInfo other, int begionPos, int size) {
        MaterialInfo m = null;
        List<MaterialInfo> materialList = new ArrayList<>();
        // Stops at `column` items or at the end of the source, so the last row can be short; begin
        // 4, size 5, column 2 takes one item.
        for (int i = 0; i < materialInfo.getColumn() && (begionPos + i < size); i++) {
            m = materialInfo.getMaterialList().get(begionPos + i);
            materialList.add(m);
        }
        other.setMaterialList(materialList);
    }

    private void setGoodsList(MaterialInfo materialInfo, MaterialInfo other, int begionPos, int size) {
        MarketProduct marketProduct = null;
        List<MarketProduct> goodsList = new ArrayList<>();
        // Same bounds as setMaterialList, applied to the goods list.
        for (int i = 0; i < materialInfo.getColumn() && (begionPos + i < size); i++) {
            marketProduct = materialInfo.getGoodsList().get(begionPos + i);
            goodsList.add(marketProduct);
        }
        other.setGoodsList(goodsList);
    }

    /**
     * Each request tags itself with its id and getIdentification, so the reply reaches refreshUI.
     */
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
     * Uses the current user's shop id and wid with search type 1.
     */
    private void getHotWordsDetail() {
        HotWordsDetailRequest request = new HotWordsDetailRequest();
        request.setShopId(GlobalHolder.getHolder().getUser().shop_id);
        request.setWid(GlobalHolder.getHolder().getUser().wid);
        request.setSearchType(1);
        SuggestRestUsage.getHotWordsDetail(getActivity(), REQUEST_HOT_WORDS_ID, getIdentification(), request, null);
    }

    /**
     * Asks for the "AppBuyerHome" channel at currentPage with 20 items per page; the reply is
     * handled under REQ_ID_GET_HOMEINFO.
     */
    private void getHomeInfo() {
        MarketingPageInfo param = new MarketingPageInfo();
        param.setChannel("AppBuyerHome");
        param.setPage(currentPage);
        param.setPageSize(pageSize);
        MarketingRestUsage.getBuyerPageInfo(REQ_ID_GET_HOMEINFO, getIdentification(), getActivity(), param);
    }

    private void getHomeRecommendBubble() {
        MarketingRestUsage.getHomeRecommendBubble(REQ_ID_GET_BUBBLE_INFO, getIdentification(), getActivity());
    }

    private void showBackToTopBtn(ExRecyclerView recyclerView, int curDy, int totalScrollDis) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                GlobalSearchResultActivity.startBuyerSearchDefaultWordActivity(getActivity(), defaultSearchKeyWord, null);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "search", "tap");
                break;
            case R.id.iv_shopping_cart:
                CheckLoginTool.startActivity(getActivity(), ShopCarActivity.class);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "shopcar", "tap");
                break;
            default:
                break;
        }
    }

    /**
     * A search type without a sort config falls back to a new default config, so the call always
     * has scenario and exhibit values to pass.
     */
    private void requestSearchSortConfig(SearchType searchType) {
        SearchSortConfigParam searchSortConfigParam = searchType.getSearchSortConfigParam();
        if (searchSortConfigParam == null) {
            searchSortConfigParam = new SearchSortConfigParam();
        }
        GoodsRestUsage.searchSortConfig(getActivity(), REQ_SEARCH_SORT_CONFIG, getIdentification(), searchSortConfigParam.getScenarios(), searchSortConfigParam.getExhibitList());
    }

    private void requestSortConfig() {
        requestSearchSortConfig(VKConstants.FYC_INIT_PAGE_TYPE);
    }

    private void requestGoods() {
    }

    private void requestGoodsInfo(String searchWord, String categoryid, String sortid, int searchType) {

        // The page number is sent as a string, and the reply is appended to productList under
        // REQ_SEARCH_PRODUCT.
        FoundRestUsage.searchGFProduct(REQ_SEARCH_PRODUCT, getIdentification(), getActivity(), null, searchWord, null,
                categoryid, sortid, String.valueOf(pageNum), "SearchGoods", "1", searchType, "OverseaHome");

    }

    private void requestNoticeViewData() {
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), getActivity(), "BuyerHome");
    }

    private void requestTopInfo() {
        ShopRestUsage.getOrderCommissionUserInfo(getActivity(), REQ_ID_TOP_INFO, getIdentification());
    }

    @Override
    public void onChanged(List<String> categoryIds, GoodSort sort) {
        if (categoryIds != null) {// category
            this.categoryIds = categoryIds;
        }
        if (sort != null) {// sort
            this.curGoodSort = sort;
        }
        if (productList != null) {
            productList.clear();
        }
        pageNum = 1;
        requestGoods();
    }
}
