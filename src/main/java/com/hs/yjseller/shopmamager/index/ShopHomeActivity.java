/*
 * Shows one shop's home page. Its parts are a header with background, logo, name, label and score,
 * a horizontal coupon strip, a topic goods list, a sort and filter tab bar, and a pull-to-refresh
 * staggered grid of goods. onCreate resolves the shop's aid, builds the views, then sends several
 * REST requests, each tagged with a task id. Every response comes back through refreshUI, which
 * switches on that id and hands the payload to a setter for the matching view. The sort-config
 * response puts the grid into top refresh, and goods pages are queried with the tab bar's current
 * choices and the shared pageNum counter. onResume re-requests the collect state and cart count
 * each time the page comes to the front.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.entities.CouponItemResp;
import com.hs.yjseller.entities.CouponRecieveItemResp;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopCartNumResponse;
import com.hs.yjseller.entities.resp.CheckAndAttentionResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.CollectRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.entity.GDetailShareResponse;
import com.hs.yjseller.shopmamager.index.search.ShopIndexSearchV4Activity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DrawableCenterTextView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.ShopDataEmptyView;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.hs.yjseller.view.nested.MDNestedScrollView;
import com.hs.yjseller.view.search.SearchTabView;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopHomeActivity extends BaseActivity{
    /**
     * Task ids tag each request so refreshUI can tell the responses apart, so every id must stay
     * distinct. CATEGORY_REQUES_CODE is used differently, as the request code for the category
     * screen opened for result.
     */
    private final int SHOP_DETAIL_TASK_ID = 1001;
    private final int SHOP_COLLECT_AND_ATTENTION_TASK_ID = 1002;
    private final int CATEGORY_REQUES_CODE = 1003;
    final int REQ_ID_SHOP_ATTENTION_ADD = 1004;
    final int REQ_ID_SHOP_ATTENTION_CANCEL = 1005;
    private final int COUPON_COMMON_LIST_TASK_ID = 1006;
    private final int RECIEVE_SHOP_COUPON_TASK_ID = 1007;
    private final int REQUEST_SEARCH_GOODS_TASK_ID = 1008;
    private final int REQUEST_SEARCH_SORT_CONFIG_TASK_ID = 1009;
    private final int REQUEST_SHOP_TOPIC_INFO_TASK_ID = 1010;
    private final int REQUEST_SHARE_INFO_TASK_ID = 1011;
    private final int REQUEST_SHOP_CART_NUM_TASK_ID = 1012;
    public static final int GOODS_COLUMN = 2;
    /**
     * Identifies the shop. It is set once in onCreate and passed to every shop-scoped request and
     * every screen launched from here.
     */
    String aid;
    private LinearLayout connectServer, goodsClassify;
    private RelativeLayout goShopCarReLay;
    private TextView leftBtn;
    private DrawableCenterTextView title;
    private MoreDropDownView rightBtn;
    ImageView enshrineBtn;
    private RecyclerView shopCouponRv;
    RecyclerView shopTopicRv;
    private ImageView shopAvatar, shareBtn;
    private TextView shopName, scoreTxt, shopCarNum;
    private ShopWithLabelView shopHeadWithLabelView;
    private ShopIndexCouponAdapter shopCouponAdapter;
    PullToRefreshStaggeredGridView goodsGridView;
    private MDNestedScrollView mdNestedScrollView;
    private ImageView bg_view;
    private ShopDataEmptyView dataEmptyView;
    ShopGoodsGridAdapter adapter;
    ShopTopicAdapter mShopTopicAdapter;
    SearchTabView searchTabView;
    private UICombineSort uiCombineSort;
    /**
     * Mirrors the collect state. The server's check sets it, and a successful add or cancel sets
     * it to true or false.
     */
    boolean isCollect;
    /**
     * Stays null until the share-info request succeeds, and is handed as-is to
     * ShareUtil.directShare when the share button is tapped.
     */
    private HashMap<String,WebViewShare> shareMap;

    /**
     * Puts the shop id under the "aid" extra, which onCreate reads when the segue carries no aid.
     */
    public static void startActivity(Context context, String aid) {
        context.startActivity(new Intent(context, ShopHomeActivity.class).putExtra("aid", aid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty aid on the inherited segue wins, so the intent extra is only read when segue
        // is null or its aid is empty.
        if (segue != null && !Util.isEmpty(segue.getAid())) {
            aid = segue.getAid();
        } else {
            aid = getIntent().getStringExtra("aid");
        }

        // With no aid the activity never inflates its layout or sends a request; it only shows a
        // toast and finishes.
        if(TextUtils.isEmpty(aid)){
            ToastUtil.show(this, "aid参数为空");
            finish();
        }else{
            // The layout must be set before initView looks up views, and the views must exist
            // before any request is sent, because each response writes straight into them.
            setContentView(R.layout.activity_shop_home);
            initView();
            requestShopDetail(aid);
            requestCouponCommonList(aid);
            requestShopTopicGoodsInfo(aid);
            requestShopShareInfo(aid);
            // The response to this request, whether it succeeds or fails, puts the goods grid into
            // top refresh; the other requests fill the header parts independently.
            requestSearchSortConfig();
            IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
        }
    }

    /**
     * Order matters here. initEmptyView must run before initShopListView, which adds dataEmptyView
     * as a grid header. initShopListView calls initHeadView, which assigns shopCouponRv and
     * shopTopicRv, so initShopCoupon and initshopTopic must come after it.
     */
    private void initView() {
        mdNestedScrollView = (MDNestedScrollView) findViewById(R.id.scroll_view);
        leftBtn = (TextView) findViewById(R.id.leftBtn);
        title = (DrawableCenterTextView) findViewById(R.id.title);
        rightBtn = (MoreDropDownView) findViewById(R.id.rightBtn);
        connectServer = (LinearLayout) findViewById(R.id.connect_server);
        goodsClassify = (LinearLayout) findViewById(R.id.goods_classify);
        goShopCarReLay = (RelativeLayout) findViewById(R.id.go_shop_car);
        shopCarNum = (TextView) findViewById(R.id.shop_car_num);
        connectServer.setOnClickListener(this);
        goodsClassify.setOnClickListener(this);
        title.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        goShopCarReLay.setOnClickListener(this);
        shopCarNum.setOnClickListener(this);
        initEmptyView();
        initShopListView();
        initShopCoupon();
        initshopTopic();
    }

    /**
     * 初始化商品列表
     */
    private void initShopListView() {
        // The header is added to the nested scroll view before the grid is attached with
        // setPullToRefreshView, so it sits above the goods.
        initHeadView();
        goodsGridView = new PullToRefreshStaggeredGridView(this);
        // A transparent selector and a zero cache color hint keep the grid from drawing a press
        // highlight or a solid cache background behind items.
        goodsGridView.getRefreshableView().setSelector(new ColorDrawable(0));
        goodsGridView.getRefreshableView().setCacheColorHint(0);
        // BOTH allows pulling down to reload and pulling up for the next page; switchEmptyView
        // later toggles this mode.
        goodsGridView.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty view starts as a hidden grid header; switchEmptyView shows it or removes it
        // after each goods response.
        goodsGridView.getRefreshableView().addHeaderView(dataEmptyView);
        adapter = new ShopGoodsGridAdapter(this);
        goodsGridView.setAdapter(adapter);
        goodsGridView.setOnRefreshListener(new GoodsRefreshListener(this));
        mdNestedScrollView.setPullToRefreshView(goodsGridView);
    }

    /**
     * 初始化店铺页眉
     */
    private void initHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.shop_home_head_view, null);
        bg_view = (ImageView) headView.findViewById(R.id.shop_head_bg);
        shopAvatar = (ImageView) headView.findViewById(R.id.shop_avatar);
        shopName = (TextView) headView.findViewById(R.id.shop_name);
        shopHeadWithLabelView = (ShopWithLabelView) headView.findViewById(R.id.label_shop);
        scoreTxt = (TextView) headView.findViewById(R.id.shop_score);
        // enshrineBtn is the collect button; its icon and isCollect are kept in step by the
        // collect responses.
        enshrineBtn = (ImageView) headView.findViewById(R.id.shop_enshrine);
        shareBtn = (ImageView) headView.findViewById(R.id.shop_share_btn);
        shopCouponRv = (RecyclerView) headView.findViewById(R.id.shop_coupon_rv);
        shopTopicRv = (RecyclerView) headView.findViewById(R.id.shop_topic_rv);
        searchTabView = (SearchTabView) headView.findViewById(R.id.search_tab);
        enshrineBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        shopAvatar.setOnClickListener(this);
        // The inflated header lives in the scroll view rather than the grid, so it scrolls
        // together with the goods.
        mdNestedScrollView.addHeaderView(headView);
    }

    /**
     * 初始化空视图
     */
    private void initEmptyView() {
        dataEmptyView = new ShopDataEmptyView(this);
        dataEmptyView.setEmptyTxtView("店铺内暂无商品");
        dataEmptyView.setEmptyMoreTxtView("去逛逛");
        // Hidden at first so the empty message does not flash before the first goods response has
        // been handled.
        dataEmptyView.setVisibility(View.GONE);
        // Tapping the "去逛逛" text is routed to EmptyMoreClickListener, which holds this activity.
        dataEmptyView.setEmptyMoreTxtViewClick(new EmptyMoreClickListener(this));
    }

    private void initShopCoupon() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Coupons are laid out horizontally; the adapter is only set once a non-empty coupon list
        // arrives.
        shopCouponRv.setLayoutManager(llm);
    }

    private void initshopTopic() {
        shopTopicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShopTopicAdapter = new ShopTopicAdapter(this);
        shopTopicRv.setAdapter(mShopTopicAdapter);
        // The topic adapter is created empty here and filled later by setShopTopicData.
        mShopTopicAdapter.setPageName("ShopHome");
    }

    /**
     * The tab bar is only made visible when the config has at least one sort entry, but the
     * selection listener is attached in every case.
     */
    private void initMenuTabView(UICombineSort uiCombineSort) {
        if (uiCombineSort.getSortList() != null && uiCombineSort.getSortList().size() > 0) {
            searchTabView.setVisibility(View.VISIBLE);
            searchTabView.loadMenu(uiCombineSort);
        }
        searchTabView.setOnMenuSelectedListener(new MenuSelectedListener2(this));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SHOP_DETAIL_TASK_ID:
                if(msg.getIsSuccess()){
                    setShopDetial((Shop)msg.getObj());
                }
                break;
            // This case has no success check; the payload goes straight to
            // setShopCollectAndAttention, which ignores a null response.
            case SHOP_COLLECT_AND_ATTENTION_TASK_ID:
                setShopCollectAndAttention((CheckAndAttentionResp)msg.getObj());
                break;
            // On success this sets isCollect to true, starts the collect button's flip animation
            // and broadcasts the SUBSCRIPTION action.
            case REQ_ID_SHOP_ATTENTION_ADD :
                if(msg.getIsSuccess()){
                isCollect = true;
                rotateView(true,(CheckAndAttentionResp)msg.getObj());
                sendBroadcast(new Intent("com.hs.yjseller.SUBSCRIPTION"));
                }
                break;
            case REQ_ID_SHOP_ATTENTION_CANCEL:
                if(msg.getIsSuccess()){
                // Cancelling also deletes the locally stored message entry for this shop, keyed by
                // aid and the type "107", before the same animation and broadcast.
                isCollect = false;
                new RefreshMessageOperation().delByImucId(aid, "107");
                rotateView(false,(CheckAndAttentionResp)msg.getObj());
                sendBroadcast(new Intent("com.hs.yjseller.SUBSCRIPTION"));
                }
                break;
            case COUPON_COMMON_LIST_TASK_ID:
                if(msg.getIsSuccess()){
                    setCouponRvData(((CouponItemResp)msg.getObj()).getCoupons());
                }
                break;
            case RECIEVE_SHOP_COUPON_TASK_ID:
                if(msg.getIsSuccess()){
                    CouponRecieveItemResp couponRecieveItemResp=(CouponRecieveItemResp)msg.getObj();
                    // The toast only appears when the server sends a non-empty tip; a successful
                    // response without one shows nothing.
                    String tip=couponRecieveItemResp.getTips();
                    if(!Util.isEmpty(tip)){
                        ToastUtil.showCenterForBusiness(this,tip);
                    }
                }
                break;
            case REQUEST_SEARCH_GOODS_TASK_ID:
                // Pagination works as follows. A non-empty page replaces the list when the grid
                // was pulled down from the top, and is appended otherwise. pageNum then advances,
                // for example from 1 to 2, so the next requestGoods asks for the following page. A
                // total of zero clears the list. An empty page with a non-zero total leaves the
                // list unchanged.
                if(msg.getIsSuccess()){
                    ResponseObj res = (ResponseObj) msg.getObj();
                    if (res != null && res.getGoods_lists() != null && res.getGoods_lists().size() != 0) {
                        if (goodsGridView.isPullDownToRefresh()) {
                            adapter.getDataList().clear();
                        }
                        adapter.getDataList().addAll(res.getGoods_lists());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    } else if (res != null && res.getTotal_results() == 0) {
                        adapter.getDataList().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs whether or not the request succeeded, so the refresh spinner always stops
                // and the empty view matches the adapter.
                goodsGridView.onRefreshComplete();
                switchEmptyView();
                break;
            case REQUEST_SEARCH_SORT_CONFIG_TASK_ID:
                if(msg.getIsSuccess()){
                    uiCombineSort = (UICombineSort)msg.getObj();
                    initMenuTabView(uiCombineSort);
                }
                // Runs on failure too, so the grid enters top refresh even when the tab bar could
                // not be configured.
                goodsGridView.setTopRefreshing();
                break;
            case REQUEST_SHOP_TOPIC_INFO_TASK_ID:
                if(msg.getIsSuccess()){
                    setShopTopicData((ComponentInfo)msg.getObj());
                }
                break;
            case REQUEST_SHARE_INFO_TASK_ID:
                if(msg.getIsSuccess()){
                    // The whole share map from the response replaces any earlier one and is what
                    // the share button later passes on.
                    shareMap = ((GDetailShareResponse)msg.getObj()).webViewShare;
                }
                break;
            case REQUEST_SHOP_CART_NUM_TASK_ID:
                if(msg.getIsSuccess()){
                    setShopCartNum((ShopCartNumResponse)msg.getObj());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The badge shows only for a signed-in user with a non-empty valid_num; counts of 100 or more
     * are shortened, so "150" shows "99+" while "7" shows "7".
     */
    private void setShopCartNum(ShopCartNumResponse shopCartNumResponse) {
        String shopCarValidNum=shopCartNumResponse.getValid_num();
        if (GlobalHolder.getHolder().hasSignIn() && ! TextUtils.isEmpty(shopCarValidNum)) {
            int num=Integer.parseInt(shopCarValidNum);
            if (num >= 100) {
                shopCarValidNum = "99+";
            }
            shopCarNum.setVisibility(View.VISIBLE);
            shopCarNum.setText(shopCarValidNum);
        }else{
            shopCarNum.setVisibility(View.GONE);
        }
    }

    /**
     * The grid's header count is checked first because the else branch removes dataEmptyView.
     * Without the check, adding it back could stack a second copy when it is already attached.
     */
    private void switchEmptyView() {
        if (adapter.getCount() == 0) {
            dataEmptyView.setVisibility(View.VISIBLE);
            if (goodsGridView.getRefreshableView().getHeaderViewsCount() == 0) {
                goodsGridView.getRefreshableView().addHeaderView(dataEmptyView);
            }
            // Pulling is turned off while the shop has no goods, and turned back on once goods
            // arrive.
            goodsGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            dataEmptyView.setVisibility(View.GONE);
            // Removing the header, not just hiding it, keeps it from taking a grid slot above real
            // goods.
            goodsGridView.getRefreshableView().removeHeaderView(dataEmptyView);
            goodsGridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Both images are cached on disk and in memory. The background is only loaded for a non-empty
     * URL, so the layout's default stays otherwise, while the logo is always requested.
     */
    private void setShopDetial(Shop shop){
        if (shop != null) {
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().cacheOnDisk(true).cacheInMemory(true).build();
            if(!TextUtils.isEmpty(shop.getBackGroudImage())){
                ImageLoaderUtil.displayImage(this, shop.getBackGroudImage(), bg_view, options);
            }
            ImageLoaderUtil.displayImage(this, shop.getLogo(), shopAvatar, options);
            shopName.setText(shop.getName());
            shopHeadWithLabelView.setShopLabel(shop.getShopType(), shop.getShopTypeTxt());
            // The score text is the fixed prefix "评分" followed by the value formatted by
            // MathUtil.with1DEC.
            scoreTxt.setText("评分" + MathUtil.with1DEC(shop.getShopScore()));
        }
    }

    /**
     * A new adapter is built for each response. The strip is only made visible for at least one
     * coupon; an empty list leaves it as laid out.
     */
    private void setCouponRvData(List<CouponItem> shopCouponList) {
        if (shopCouponList.size() > 0) {
            shopCouponRv.setVisibility(View.VISIBLE);
            shopCouponAdapter = new ShopIndexCouponAdapter(this, shopCouponList);
            shopCouponAdapter.setOnItemClickListener(new CouponItemClickListener(this));
            shopCouponRv.setAdapter(shopCouponAdapter);
        }
    }

    /**
     * The topic list is shown only when the response and its goods list are non-null.
     */
    private void setShopTopicData(ComponentInfo topicData) {
        if (topicData != null && topicData.getGoodsList() != null) {
            shopTopicRv.setVisibility(View.VISIBLE);
            mShopTopicAdapter.setTopicData(topicData);
            mShopTopicAdapter.notifyDataSetChanged();
            // The runnable is queued on the list's message queue, so it runs after this callback
            // returns rather than in the middle of the data change.
            shopTopicRv.post(new TopicListPostRunnable(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Collect, consult and cart taps are routed through CheckLoginTool with a runnable instead
        // of acting directly. Search, category, share and logo taps act at once and log a tap
        // statistic.
        switch (v.getId()) {
            case R.id.leftBtn:
                finish();
                break;
            case R.id.shop_avatar:
                ShopIntroduceActivity.startActivity(this, aid);
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "shoplogo", "tap");
                break;
            case R.id.shop_enshrine:
                CheckLoginTool.startActivity(this, new ShopEnshrineRunnable(this));
                break;
            case R.id.shop_share_btn:
                ShareUtil.directShare(this,shareMap);
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "share", "tap");
                break;
            case R.id.title:
                ShopIndexSearchV4Activity.startActivity(this,aid);
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "search", "tap");
                break;
            case R.id.goods_classify:
                // The category screen is opened for result using CATEGORY_REQUES_CODE and the
                // current shop id.
                ShopClassifyActivity.startActivityForResult(this, CATEGORY_REQUES_CODE, aid);
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "category", "tap");
                break;
            case R.id.connect_server:
                CheckLoginTool.startActivity(this, new ShopConsultRunnable(this));
                break;
            case R.id.go_shop_car:
                CheckLoginTool.startActivity(this, new ShopCartRunnable(this));
                break;
            default:
                break;
        }
    }

    private void requestShopDetail(String aid){
        FoundRestUsage.shopDetail(SHOP_DETAIL_TASK_ID, getIdentification(), this, aid);
    }

    /**
     * The request itself is unconditional; setShopCartNum applies the sign-in check when the
     * answer arrives.
     */
    private void requestSHopCartNum(){
        ShopRestUsage.getShopCarNum(this,REQUEST_SHOP_CART_NUM_TASK_ID, this.getIdentification());
    }

    /**
     * Skipped for guests, so the collect icon keeps its initial look until a signed-in resume.
     */
    private void requestShopCollectAndAttention(String shopId) {
        if(GlobalHolder.getHolder().hasSignIn()){
            CollectRestUsage.getSupplierShopAttentionAndCollection(SHOP_COLLECT_AND_ATTENTION_TASK_ID, getIdentification(), this, shopId);
        }
    }
    private void requestCouponCommonList(String aid){
        CouponSoaRestUsage.getCouponCommonList(COUPON_COMMON_LIST_TASK_ID,getIdentification(),this, 2,aid);
    }

    private void requestShopTopicGoodsInfo(String aid) {
        FoundRestUsage.getShopTopicGoodsInfo(REQUEST_SHOP_TOPIC_INFO_TASK_ID ,getIdentification(),this,aid);
    }

    public void requestShopShareInfo(String aid){
        ShopRestUsage.getShareInfo(REQUEST_SHARE_INFO_TASK_ID,getIdentification(), this,aid);
    }

    /**
     * The coupon id is passed before the shop id, the reverse of this method's own parameter
     * order.
     */
    final void requestRecieveShopCoupon(String aid,String id){
        CouponSoaRestUsage.recieveShopCoupon(RECIEVE_SHOP_COUPON_TASK_ID, getIdentification(), this, id, aid);
    }

    private void requestSearchSortConfig (){
        // The sort config is requested for the fixed page key "shopIndexPage" with the value "1".
        GoodsRestUsage.searchSortConfig(this,REQUEST_SEARCH_SORT_CONFIG_TASK_ID,getIdentification(), "shopIndexPage","1");
    }

    /**
     * Each page is built from the tab bar's current sort column, direction and filter list, plus
     * pageNum as the page and a fixed size of "20". A tab change therefore takes effect on the
     * next call.
     */
    final void requestGoods() {
      String orderCol = searchTabView.getCurrOrderByValue();
        String asc = searchTabView.getCurrOrderTypeStr();
        ArrayList<String> conditions = searchTabView.getCurrConditionFilterValueList();
        FoundRestUsage.searchGFProduct(REQUEST_SEARCH_GOODS_TASK_ID, getIdentification(), this, null, null,
                                            null, null, null, orderCol, asc, aid, String.valueOf(pageNum),
                                               "20", "SupplierAllGoods", "2",conditions);
    }

    /**
     * isCollect and the icon are updated together, so the button always reflects the last check
     * from the server.
     */
    private void setShopCollectAndAttention(CheckAndAttentionResp c){
        if(c != null){
            isCollect = c.is_collect();
            if(isCollect){
                enshrineBtn.setImageResource(R.drawable.enshrine_selected);
            }else{
                enshrineBtn.setImageResource(R.drawable.enshrine_unselected);
            }
        }
    }

    /**
     * The new state is stored as the button's tag before a 500 ms rotation about the Y axis from 0
     * to 90 degrees, and EnshrineAnimatorListener is attached to that animation.
     */
    private void rotateView(boolean top,CheckAndAttentionResp c) {
        enshrineBtn.setTag(top);
        new com.nineoldandroids.animation.AnimatorSet();
        com.nineoldandroids.animation.ObjectAnimator animator;
        animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(enshrineBtn, "rotationY", new float[]{0.0F, 90.0F});
        animator.addListener(new EnshrineAnimatorListener(this));
        animator.setDuration(500L);
        animator.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        requestShopCollectAndAttention(aid);
        requestSHopCartNum();
    }
}
