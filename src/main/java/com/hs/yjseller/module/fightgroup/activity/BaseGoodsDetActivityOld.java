/*
 * Shows one product's detail page and runs the buy, group-buy, collect, share and consignment
 * actions around it. Startup is a chain of network calls. initVariable reads the ids from segue,
 * and initData asks for the goods status and topic. That response triggers the collect check and
 * the shop detail request, and the shop response triggers the product detail request. Every
 * response arrives in refreshUI keyed by a task id; the product response fills
 * marketProductDetail, pintuanProductDetail and curProductDetail, and initGoodsData then builds
 * each section and sends the follow-up requests. The isWp flag, fixed in initVariable, picks the
 * id scheme and endpoint family for every later request.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsCommentAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.easemob.ConsultGroupTransitActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.AutoJoinInfo;
import com.hs.yjseller.entities.CartSelectedSku;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.GoodsCollect;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.entities.GoodsTagImage;
import com.hs.yjseller.entities.GroupBuyRule;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderFreightBalance;
import com.hs.yjseller.entities.OriginCity;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.PromotionAddCartTip;
import com.hs.yjseller.entities.ResponseGoodsComment;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopAttr;
import com.hs.yjseller.entities.SkuName;
import com.hs.yjseller.entities.SkuValue;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.httpclient.AppraiseRestUsage;
import com.hs.yjseller.httpclient.CollectRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.httpclient.PromotionRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.beginnerprofit.BeginnerCompleteActivity;
import com.hs.yjseller.module.fightgroup.adapter.GBDetailGoodsRecommendAdapter;
import com.hs.yjseller.module.fightgroup.entity.BtnInfo;
import com.hs.yjseller.module.fightgroup.entity.CheckUserGroupResponse;
import com.hs.yjseller.module.fightgroup.entity.GDetailShareResponse;
import com.hs.yjseller.module.fightgroup.entity.GoodsBottomInfo;
import com.hs.yjseller.module.fightgroup.entity.GoodsPromotionInfo;
import com.hs.yjseller.module.fightgroup.fragment.GoodsDetailWebFragment;
import com.hs.yjseller.module.fightgroup.view.GBCountDownView;
import com.hs.yjseller.module.fightgroup.view.GDetailSkuSelectDialogOld;
import com.hs.yjseller.module.fightgroup.view.GoodsDetailScrollView;
import com.hs.yjseller.module.fightgroup.view.ScrollUpAndDownLayout;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.PhotoViewPagerPopWindow;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.ColorBtnsDialog;
import com.hs.yjseller.view.FlowLayout;
import com.hs.yjseller.view.GridViewNoScroll;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.NumberProgressBar;
import com.hs.yjseller.view.ShopLevelView;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.tagView.DrawbleTagLineView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.req.GetGoodsPromotionInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情基类
 */
public class BaseGoodsDetActivityOld extends BaseActivity implements PhotoViewPagerPopWindow$OnLongClickListener {
    /**
     * Intent extra key for a serialized MarketProduct. onActivityResult reads the updated product
     * from returning screens under this key, and back() writes the current product under it so the
     * caller gets it as this page's result.
     */
    public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
    /**
     * 底部只有一个标签页
     */
    public static final int ONE_TAB_FRAGMENT_MODE = 1;
    /**
     * 底部有两个标签页
     */
    public static final int TWO_TAB_FRAGMENT_MODE = 2;


    /**
     * First read from the segue's link info in getTopicData, then replaced by the goods-status
     * response. It is forwarded on the detail, collect-check, auto-group and share-data requests.
     */
    private String scene;

    /**
     * Root RelativeLayout of the page; showAddGoodsAnim adds its flying image here, which is why
     * addViewToAnimLayout builds RelativeLayout.LayoutParams for it.
     */
    RelativeLayout layoutContent;

    protected FrameLayout layoutTopBar;
    /**
     * Background of the top bar; back() restores its alpha from curAlpha when the comment list
     * closes, and getBadgeView reads its alpha.
     */
    View tvTopBarBgAlpha;
    private ImageButton btnTopBarBack;
    private TextView tvTopBarTitle;
    private ImageButton btnTopBarShopCar;
    private MoreDropDownView btnTopBarMore;
    private ImageButton btnTopBarToShare;


    /**
     * Badge anchored to the cart button in initTopTitle; back() shows its container again after
     * the comment list closes.
     */
    BadgeView newMsgBadgeViewFront;
    private BadgeView newMsgBadgeViewCommon;

    /**
     * Upper scrolling content, inflated in findViews and handed to scrollUpAndDownLayout as its up
     * view; the banner is registered as its scale view.
     */
    protected GoodsDetailScrollView scrollView;


    ImageView imgGoodsRedPacket;
    ImageView imgGoodsPromotionTip;
    private LinearLayout layoutPromotion;
    /**
     * Two-part container with scrollView above and the detail fragments below; initGoodsData makes
     * it visible only after every section has been filled.
     */
    protected ScrollUpAndDownLayout scrollUpAndDownLayout;

    private FrameLayout layoutPrice;
    private FrameLayout layoutGroupRule;

    /**
     * Tab group between the two parts; setDownFragmentMode replaces this reference with a freshly
     * inflated group each time it runs.
     */
    RadioGroup middleDividerView;

    private LinearLayout layoutConsignment;
    private TextView tvConsignmentBuyTitle;
    private TextView btnConsignmentBuy;


    private LinearLayout layoutBottomBar;
    private FrameLayout layoutDescAndSkuName;
    ImageView imgShowMoreDescAndSkuName;
    private TextView tvBottomCustomer;
    private TextView tvBottomCollect;
    private TextView tvBottomShop;
    private LinearLayout layoutBottomBtn1;
    private LinearLayout layoutBottomBtn2;


    private FrameLayout goods_detial_address_layout;
    private TextView tvGoodsSourceAddress;
    private TextView tvGoodsShippingAddress;
    ImageView imgCountryFlag;
    private TextView tvGoodsFreight;
    private ImageView goods_detial_top_img_over;
    RelativeLayout goods_detial_top_tip_layout;
    CircleImageView goods_detial_top_tip_img;
    TextView goods_detial_top_tip_txt;
    private LinearLayout goods_detial_assess_img_layout;
    private ActiveLabelView goods_detial_top_active_label;

    private GridViewNoScroll gridGoodsRecommend;
    private LinearLayout layoutGoodsRecommend;
    GBDetailGoodsRecommendAdapter goodsRecommendAdapter;


    private FlowLayout layoutGoodsTips;


    private LinearLayout layoutShopInfo;
    private CircleImageView imgShopLogo;
    private TextView tvShopName;
    private ImageView imgShopTips;
    private TextView tvShopScore;
    private TextView tvShopGoodsCount;
    private TextView tvShopAttentionCount;
    private TextView tvShopSellerCount;
    private TextView tvShopSpeed;
    private TextView tvShopService;
    private TextView tvShopDescibe;
    private TextView tvEnterShop;
    private ShopLevelView shopsetting_level_label;


    private LinearLayout layoutGoodsComment;

    private LinearLayout layoutNewUerPopup;
    private ImageView imgPopupIcon;
    private TextView tvPopupTitle;

    LinearLayout layoutAutoTuan;
    private TextView tvAutoTitle;

    LinearLayout layoutLoop;
    private LinearLayout layoutItem1;
    private LinearLayout layoutItem2;
    CircleImageView imgCommentUserPhoto;
    TextView tvCommentUserName;
    TextView tvCommentContent;
    CircleImageView imgCommentUserPhoto2;
    TextView tvCommentUserName2;
    TextView tvCommentContent2;
    PullToRefreshListView comment_list_view;
    BannerView bannerView;
    private ArrayList<PictureInfo> bannerDatas;
    private GoodsCommentAdapter adapter;
    protected FragmentManager fragmentManager;
    /**
     * Tag images of curProductDetail. initGoodsTitleData looks among them for type "1003" to find
     * the title icon, and initPriceViewData shows the first entry's icon next to the price.
     */
    private List<GoodsTagImage> tagImageList;
    /**
     * Fragments of the lower part. Each entry is cast to Fragment in showDownFragment and
     * hideFragments, so every ScrollFragment placed here must also be a support Fragment or the
     * cast fails.
     */
    private List<ScrollUpAndDownLayout.ScrollFragment> downFragmens;// 底部布局中的Fragment

    TextView tvGoodsTitle;
    TextView tvGoodsDescAndSkuName;
    private TextView tvSinglePrice;
    private TextView tvActionTitle1;
    private TextView tvGroupPrice;
    private TextView tvActionTitle2;
    private LinearLayout layoutBottomBarAction;
    private TextView tvBottomStatus;
    private TextView tvCommentPraiseRate;
    private TextView tvMoreComment;

    private LinearLayout layoutProgress;
    private NumberProgressBar progressBar;
    private TextView tvAllUserCount, tvResetUserCount;
    private String productSkuId = null;
    /**
     * Lowest and highest SKU commission as text, filled by getCommission from curProductDetail's
     * SKUs.
     */
    private String productMinCommission = null, productMaxCommission = null;
    private String pintuanMinCommission = null, pintuanMaxCommission = null;
    /**
     * Highest SKU market price, or the product's own market price when the SKUs give none; set by
     * getMinMaxSku and shown as the reference price in both price layouts.
     */
    private String productMarketPrice = null;

    /**
     * Holds whichever countdown was assigned last: initPriceViewData stores the price-area timer
     * here, and initGroupRule may then replace it with the rule timer. onDestroy stops only the
     * timer held here.
     */
    private GBCountDownView viewCountDown;
    /**
     * Index in descSkuNmeStr where the fourth visual line would begin, or the full length when the
     * text fits in three lines; initGoodsDescData cuts the shown text there.
     */
    int threeLineCharNum;
    /**
     * Image URLs backing the banner; initGoodsImgData keeps it the same length and order as the
     * banner entries.
     */
    List<String> images;

    /**
     * Type of curProductDetail, so a product with a group variant is typed by that variant. Set in
     * initGoodsType; most layout and request choices below branch on it.
     */
    Constants.GoodsType goodsType;
    private boolean isMultiplePrice;

    String shopId;
    /**
     * The full description and SKU summary before truncation; the text view may show only a prefix
     * of it.
     */
    String descSkuNmeStr;


    String goodsId;
    /**
     * 100dp converted to pixels for this screen, set in initVariable.
     */
    int distance;
    /**
     * Sell type copied from the segue goods; sent as text on most requests and used by the collect
     * payloads.
     */
    int sellType = 0;

    /**
     * Task ids. Each request passes one, and refreshUI switches on it to route the response; two
     * requests sharing an id would share a handler.
     */
    private final int GOODS_DETAIL_WP_TASK_ID = 1001;//获取Wp商品详情
    private final int SHOP_DETAIL_WP_TASK_ID = 1002;//获取Wp店铺详情
    private final int GOODS_COMMENT_LIST_TASK_ID = 1003;//获取商品评价
    /**
     * marketProductDetail is the product as returned; pintuanProductDetail is its group variant or
     * null; curProductDetail points at the variant when present and otherwise at the product
     * itself, in which case both names refer to one object and writes through either reach both.
     */
    MarketProduct pintuanProductDetail;
    MarketProduct curProductDetail;
    MarketProduct marketProductDetail;

    /**
     * Separate SKU pickers for normal and group purchase, so each keeps its own SKU data and
     * quantity. Both are created in initSkuView and loaded in initGoodsSkuSelect.
     */
    GDetailSkuSelectDialogOld normalSkuSelectDialog;
    GDetailSkuSelectDialogOld pintuanSkuSelectDialog;
    ColorBtnsDialog colorBtnsDialog;
    /**
     * Address used to price Wp freight; chosen in the address response, with a fixed fallback when
     * the user has none.
     */
    private AddressInfo defaultAddressInfo;
    PhotoViewPagerPopWindow photoViewPagerPopWindow;
    /**
     * Cheapest and dearest SKUs by sale price, from getMinMaxSku; minSku also feeds the per-piece
     * price in the multi-pack title prefix.
     */
    private ProductSku minSku;
    private ProductSku maxSku;
    /**
     * Same extremes over the group variant's SKUs; only set when a group variant exists.
     */
    private ProductSku pintuanMinSku;
    private ProductSku pintuanMaxSku;
    Shop shopDetail;
    /**
     * Relation of the current user's shop to shopDetail, computed when the shop response arrives;
     * isIMShareShelves compares it with MASTER.
     */
    Shop.ShopRelations shopRelations;

    /**
     * Activity topic sent on detail, status, share and freight requests. initTopic fills it from
     * the segue or the goods type, and the goods-status response overwrites it.
     */
    String topic;
    private int selectedIndex = -1;
    private String title = "萌店活动";
    private String content = "一元购";
    private String icon = "";

    /**
     * Further task ids, routed through refreshUI like the ones above.
     */
    private final int GOODS_DETAIL_MD_TASK_ID = 1004;//获取Md商品详情
    private final int SHOP_DETAIL_MD_TASK_ID = 1005;//获取Md店铺详情
    private final int SHOP_CAR_ADD_TASK_ID = 1006;//购物车添加
    private final int COMMISSION_INFO_LIST_TASK_ID = 1007;//获取佣金信息
    private final int COLLECT_GOODS_CHECK_LIST_TASK_ID = 1008;//检查是否收藏商品
    private final int COLLECT_GOODS_ADD_LIST_TASK_ID = 1009;//收藏商品
    private final int COLLECT_GOODS_CANCEL_LIST_TASK_ID = 1010;//取消收藏商品
    private final int SHOP_COLLECT_AND_ATTENTION_TASK_ID = 1011;//查看供货商店铺关注数
    private final int WP_FREIGHT_TASK_ID = 1012;//获取Wp运费
    private final int ADDRESS_INFO_TASK_ID = 1013;//获取收货地址列表
    private final int SHOP_GOODS_COUNT_TASK_ID = 1014;//获取店铺商品总数
    private final int SHOP_DETAIL_ADDRESS_WP_TASK_ID = 1015;//获取Wp店铺发货地址

    private final int RED_PACKET_INFO_LIST_TASK_ID = 1016;//获取红包信息
    private final int PROMOTION_INFO_LIST_TASK_ID = 1017;//商品详情营销信息
    private final int GOODS_RECOMMEND_LIST_TASK_ID = 1018;//获取推荐商品信息
    private final int GROUP_CHECK_USER_TASK_ID = 1019;//拼团检查用户团
    private final int CHECK_FREE_GROUPON_TASK_ID = 1020;//检查是否有免费团劵
    private final int GOODS_DETAIL_SHARE_DATA_TASK_ID = 1021;//商品详情获取分享数据
    private final int AUTO_GROUP_TASK_ID = 1022;//获取自动凑团列表
    private final int GET_TOPIC_TASK_ID = 1023;//获取topic
    /**
     * Static, so shared by every instance: the detail pages currently alive. initData finishes the
     * oldest once three are listed and then adds the new page; onDestroy removes each page from
     * it.
     */
    private static ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Status of the base product and of its group variant, computed in getGoodsStatus; the
     * countdowns only run when the status is STATUS_DEFAULT.
     */
    private Constants.GoodsStatus goodsStatus;
    private Constants.GoodsStatus pintuanGoodsStatus;
    /**
     * Request codes for screens started for a result. The three shelves codes share one handler in
     * onActivityResult; the promotion code has its own.
     */
    private final int GOODS_DETAIL_SHELVES_REQUEST_CODE = 101;//上架
    private final int GOODS_DETAIL_NO_SHELVES_REQUEST_CODE = 102;//不允许上架
    private final int GOODS_DETAIL_SECURITY_REQUEST_CODE = 103;
    private final int GOODS_DETAIL_SHELVES_UP_REQUEST_CODE = 104;//重新上架
    private final int GOODS_DETAIL_SHELVES_DOWN_REQUEST_CODE = 105;//下架
    private final int GOODS_DETAIL_SHELVES_EDIT_REQUEST_CODE = 106;//编辑
    private final int GOODS_DETAIL_PROMOTION_REQUEST_CODE = 107;
    /**
     * Cleared whenever a shelves or promotion result comes back, whether or not it succeeded.
     */
    private boolean isStartGoodsDetailShelvesDialog = false;
    /**
     * Duration in milliseconds of each animator in showAddGoodsAnim, so all five end together.
     */
    private final long SHOW_GOODS_ANIM_TRANSLATION_DURATION = 1200;

    /**
     * Read by back(): when false, the top bar icons are reset through iniTopBarImgData after the
     * comment list closes.
     */
    boolean isWhiteBg = false;
    /**
     * Set when recommendations load, just before the scroll view is moved back to the top.
     */
    boolean isAutoScrollToTop = false;
    /**
     * Characters cut off the third line so the expand arrow fits: 4 or 0, chosen in
     * initGoodsDescData.
     */
    int spaceCharNum = 0;

    private final String goodsShelvesUpStr = "上架代销";
    private final String goodsShelvesDownStr = "下架";
    private final String goodsEditStr = "编辑";

    /**
     * Times in seconds. currentTime is the clock when initGoodsType ran; startTime and endTime are
     * curProductDetail's promotion window. Countdown views are given these multiplied by 1000.
     */
    private long currentTime;
    private long startTime;
    private long endTime;
    /**
     * Cached image options; see getDisplayImageOptions for how the cache behaves.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;
    /**
     * False until the first onResume, so the first resume sends no page view; initGoodsData sends
     * that first event once the product has loaded.
     */
    private boolean inited = false;
    private HashMap<String, WebViewShare> shareData = null;
    /**
     * Counters for the comment carousel, seeded by initCommentInfo from how many comments came
     * back.
     */
    int position = 2;
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goods_det_base_old);
        // Order matters: initVariable decides isWp and the ids, findViews finds the views,
        // setListener can only attach handlers to views already found, and initData starts the
        // request chain that fills them.
        initVariable();
        findViews();
        setListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume sends nothing because initGoodsData logs the page view after the
        // product arrives; every later resume, such as coming back from another screen, logs one
        // more.
        if (inited) {
            IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "pv", "view", segue);
        }
        inited = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // goodsShelvesReceiver is created only by initReceiver, so it is null unless that method
        // ran.
        if (goodsShelvesReceiver != null) {
            unregisterReceiver(goodsShelvesReceiver);
        }
        if (goodsShopCarFrontReceiver != null) {
            UnReadMsgCountReceiver.unRegisterNewMsgReceiver(this, goodsShopCarFrontReceiver);
        }
        // Banner auto-scroll and the countdown held in viewCountDown are stopped before the page
        // is released.
        bannerView.stopAutoScroll();
        if (viewCountDown != null) {
            viewCountDown.stopTimer();
        }
        // Removing this page keeps the static list to live pages; initData counts on that list
        // when it finishes the oldest page.
        activities.remove(this);
        if (normalSkuSelectDialog != null) {
            TaskManager.getInstance().unRegisterUIController(normalSkuSelectDialog);
        }
        if (pintuanSkuSelectDialog != null) {
            TaskManager.getInstance().unRegisterUIController(pintuanSkuSelectDialog);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shelves, re-shelve and take-down results share one path; each path clears
        // isStartGoodsDetailShelvesDialog at its end.
        switch (requestCode) {
            case GOODS_DETAIL_SHELVES_REQUEST_CODE:
            case GOODS_DETAIL_SHELVES_UP_REQUEST_CODE:
            case GOODS_DETAIL_SHELVES_DOWN_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Both the returned extra and the loaded product are needed; without the
                    // loaded product there is nothing to compare against or update.
                    if (data != null && marketProductDetail != null) {
                        MarketProduct marketProduct2 = (MarketProduct) data.getSerializableExtra(EXTRA_MARKET_PRODUCT_KEY);
                        if (marketProduct2 != null) {
                            // When the returned product's bonus flag is "1", its bonus, price,
                            // task, message and share fields are copied into an EarnResultResponse
                            // and BeginnerCompleteActivity is opened with it.
                            if ("1".equals(marketProduct2.getIs_bonus())) {
                                EarnResultResponse response = new EarnResultResponse();
                                response.setIs_bonus(marketProduct2.getIs_bonus());
                                response.setPrice(marketProduct2.getPrice());
                                response.setTask_type(marketProduct2.getTask_type());
                                response.setLeft_task_count(marketProduct2.getLeft_task_count());
                                response.setMessage(marketProduct2.getMessage());
                                response.setShare_info(marketProduct2.getShare_info());
                                response.setTask_status(marketProduct2.getTask_status());
                                BeginnerCompleteActivity.startActivity(this, response);
                            }
                            // The agent-and-shelved state is compared before the fields are copied
                            // below; copying first would make both values equal and the animation
                            // would never play. It plays only on a change from false to true.
                            boolean isAgentStatus = marketProduct2.isAgentStatus() && marketProduct2.isShelvesStatus();
                            boolean preAgentStatus = marketProductDetail.isAgentStatus() && marketProductDetail.isShelvesStatus();
                            if (isAgentStatus != preAgentStatus && isAgentStatus) {
                                showAddGoodsAnim();
                            }
                            // Share data is fetched again; its response writes the new share
                            // payload into marketProductDetail.
                            getGoodsDetailShareData();
                            // Only these fields are taken from the returned product; everything
                            // else loaded earlier stays as it was.
                            marketProductDetail.setWk_itemid(marketProduct2.getWk_itemid());
                            marketProductDetail.setAgent_status(marketProduct2.getAgent_status());
                            marketProductDetail.setShelves(marketProduct2.getShelves());
                            marketProductDetail.setStatus(marketProduct2.getStatus());
                            marketProductDetail.setCategory_list(marketProduct2.getCategory_list());
                            marketProductDetail.setBuy_url(marketProduct2.getBuy_url());
                            marketProductDetail.setRc_code_url(marketProduct2.getRc_code_url());
                        }
                    }
                }
                // Reset even for a cancelled or failed result.
                isStartGoodsDetailShelvesDialog = false;
                break;
            case GOODS_DETAIL_SECURITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // After the security screen returns OK, the normal SKU picker opens in mode 1.
                    normalSkuSelectDialog.showDialog(1);
                }
                break;
            case GOODS_DETAIL_PROMOTION_REQUEST_CODE:
                // Same copy as the shelves path but into curProductDetail, which may be the group
                // variant, and wp_goods_id is copied too. There is no bonus screen or animation
                // here.
                if (resultCode == RESULT_OK && data != null && curProductDetail != null) {
                    MarketProduct marketProduct = (MarketProduct) data.getSerializableExtra(EXTRA_MARKET_PRODUCT_KEY);
                    if (marketProduct != null) {
                        curProductDetail.setWk_itemid(marketProduct.getWk_itemid());
                        curProductDetail.setAgent_status(marketProduct.getAgent_status());
                        curProductDetail.setShelves(marketProduct.getShelves());
                        curProductDetail.setStatus(marketProduct.getStatus());
                        curProductDetail.setCategory_list(marketProduct.getCategory_list());
                        curProductDetail.setBuy_url(marketProduct.getBuy_url());
                        curProductDetail.setRc_code_url(marketProduct.getRc_code_url());
                        curProductDetail.setWp_goods_id(marketProduct.getWp_goods_id());
                    }
                }
                isStartGoodsDetailShelvesDialog = false;
                break;
        }
    }

    protected void initVariable() {
        L.v("123", "segue:" + segue);
        // Without a segue and its goods there are no ids to request with, so the page closes.
        if (segue == null || segue.getGoods() == null) {
            finish();
            return;
        }
        // Wp goods need a non-empty aid and a wp_goods_id containing an underscore. goodsId is the
        // second underscore-separated part: "12_345" gives "345", which is also written back into
        // the segue goods so later segue reads match.
        if (!Util.isEmpty(segue.getAid()) && !Util.isEmpty(segue.getGoods().getWp_goods_id()) && segue.getGoods().getWp_goods_id().contains("_")) {
            shopId = segue.getAid();
            wp_goods_id = segue.getGoods().getWp_goods_id();
            goodsId = wp_goods_id.split("_")[1];
            sellType = segue.getGoods().getSellType();
            segue.getGoods().setGoods_id(goodsId);
            isWp = true;
        } else {
            // Otherwise both a shop id and a goods id are needed; with either missing the page
            // shows an error toast and closes.
            if (!Util.isEmpty(segue.getShop_id()) && !Util.isEmpty(segue.getGoods().getGoods_id())) {
                shopId = segue.getShop_id();
                goodsId = segue.getGoods().getGoods_id();
                sellType = segue.getGoods().getSellType();
                isWp = false;
            } else {
                ToastUtil.showCenter(BaseGoodsDetActivityOld.this, "商品数据不正常");
                finish();
                return;
            }
        }
        // Runs before any product data exists, so only the segue-based step of initTopic can apply
        // here.
        initTopic();

        relation_id = segue.getPid();
        // An empty pid is treated as no relation id, so requests carry null rather than an empty
        // string.
        if ("".equals(relation_id))
            relation_id = null;
        fragmentManager = getSupportFragmentManager();
        distance = DisplayUtil.dip2px(BaseGoodsDetActivityOld.this, 100);
        curAlpha = 0;
    }

    /**
     * Resolves topic in three steps. While topic is empty, it takes the segue goods' own topic or
     * derives one from the segue goods type. If it is still empty once the product has loaded, it
     * derives one from the group variant's goods type, or the product's. Finally a
     * "GroupLeaderGift" topic on goods of type "0" is cleared. Each step writes the result back
     * into the segue goods so later segue-based requests agree.
     */
    private void initTopic() {
        if (Util.isEmpty(topic) && segue != null && segue.getGoods() != null) {
            if (!Util.isEmpty(segue.getGoods().getTopic())) {
                topic = segue.getGoods().getTopic();
            } else {
                topic = MarketProduct.getTopicByGoodsType(segue.getGoods().getGoodsType());
            }
            segue.getGoods().setTopic(topic);
        }
        if (Util.isEmpty(topic) && marketProductDetail != null) {
            if (marketProductDetail.getPintuan() != null) {
                topic = MarketProduct.getTopicByGoodsType(marketProductDetail.getPintuan().getGoodsType());
            } else {
                topic = MarketProduct.getTopicByGoodsType(marketProductDetail.getGoodsType());
            }
            if (segue != null && segue.getGoods() != null) {
                segue.getGoods().setTopic(topic);
            }
        }
        // Clearing blanks the product's own topic as well as the field and the segue goods.
        if (marketProductDetail != null && "GroupLeaderGift".equals(topic) && marketProductDetail.getGoodsType().equals("0")) {
            marketProductDetail.setTopic("");
            topic = "";
            segue.getGoods().setTopic(topic);
        }
    }

    /**
     * Set only in initVariable; it picks the Wp or Md endpoint and id scheme in every request
     * below.
     */
    boolean isWp;
    /**
     * Full Wp id including the underscore; the goodsId field holds only the part after it.
     */
    private String wp_goods_id;
    /**
     * Starts as the segue pid and is replaced by the activity id from the goods-status response.
     */
    private String relation_id;


    /**
     * Both branches send the same two requests in a different order. Only the shop response
     * continues the chain, by requesting the product detail, so shopDetail is already set when
     * initGoodsData builds the shop and address sections.
     */
    final void refreshInfoFromServer() {
        if (isWp) {
            requestCheckGoodsAttention();
            requestShopDetailWp();
        } else {
            requestShopDetailMd();
            requestCheckGoodsAttention();
        }
    }

    protected void findViews() {
        layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
        // The scroll view is inflated and attached first, so the init methods below can find views
        // inside it through the activity's findViewById.
        scrollView = (GoodsDetailScrollView) inflateView(R.layout.layout_scrollview_goods_detail);
        scrollUpAndDownLayout = (ScrollUpAndDownLayout) findViewById(R.id.scroll_down_layout);
        scrollUpAndDownLayout.addUpContentView(scrollView);
        initBaseView();
        initSkuView();
        initGoodsTipsView();
        initBottomBarView();
        initShopView();
        initGoodsCommentView();
        initBannerView();
        // initTopBarView must run before initTopTitle, which anchors its badge to the cart button
        // found there.
        initTopBarView();
        initTopTitle();
        initSuggestGoodsView();

        initAutoTuanView();
        initPopupWindow();
    }

    protected void initData() {
        scrollUpAndDownLayout.setmTopBarHeight(0);
        // Starts the request chain; the rest of the page is filled when responses come back in
        // refreshUI.
        getTopicData();
        // Keeps at most three detail pages: with three already listed, the oldest is finished
        // before this one is added. The finished page leaves the list in its own onDestroy, not
        // here.
        if (activities.size() > 2) {
            activities.get(0).finish();
        }
        activities.add(this);
    }


    //点击事件监听
    protected void setListener() {
        // Each listener receives this activity. Both bottom buttons use the same listener type;
        // switchBottomBtnView stores each button's BtnInfo type as its tag so the two can be told
        // apart.
        imgFastToBottom.setOnClickListener(new DetailsTabClickListener2(BaseGoodsDetActivityOld.this));
        layoutDescAndSkuName.setOnClickListener(new DescSkuNameClickListener(BaseGoodsDetActivityOld.this));
        btnTopBarBack.setOnClickListener(new TopBarBackClickListener(BaseGoodsDetActivityOld.this));
        btnTopBarShopCar.setOnClickListener(new CartClickListener2(BaseGoodsDetActivityOld.this));
        btnTopBarToShare.setOnClickListener(new ShareClickListener2(BaseGoodsDetActivityOld.this));
        btnTopBarMore.setOnItemClickListener(new MoreMenuItemClickListener2(BaseGoodsDetActivityOld.this));
        btnConsignmentBuy.setOnClickListener(new BuySellClickListener(BaseGoodsDetActivityOld.this));
        tvMoreComment.setOnClickListener(new CommentListToggleListener2(BaseGoodsDetActivityOld.this));
        layoutShopInfo.setOnClickListener(new ShopClickListener(BaseGoodsDetActivityOld.this));
        tvBottomCustomer.setOnClickListener(new LegacyServiceClickListener(BaseGoodsDetActivityOld.this));
        tvBottomCollect.setOnClickListener(new CollectClickListener(BaseGoodsDetActivityOld.this));
        tvBottomShop.setOnClickListener(new LegacyStoreClickListener(BaseGoodsDetActivityOld.this));
        layoutBottomBtn1.setOnClickListener(new LegacyBottomBarClickListener(BaseGoodsDetActivityOld.this));
        layoutBottomBtn2.setOnClickListener(new LegacyBottomBarClickListener(BaseGoodsDetActivityOld.this));
    }

    /**
     * 价格中的布局
     *
     * @param view
     */
    public void addGoodsPriceLayout(View view) {
        // Replaces whatever price view was there, so rebuilding the price section does not stack
        // layouts.
        layoutPrice.removeAllViews();
        layoutPrice.addView(view);
    }

    /**
     * 拼团规则布局
     *
     * @param view
     */
    public void addGroupRuleLayout(View view) {
        // initGroupRule hides this area when there is no rule; adding a view shows it again.
        layoutGroupRule.setVisibility(View.VISIBLE);
        layoutGroupRule.removeAllViews();
        layoutGroupRule.addView(view);
    }

    /**
     * 促销布局
     *
     * @param view
     */
    public void addPromotionLayout(View view) {
        // Replaces every promotion row with the given view.
        layoutPromotion.removeAllViews();
        layoutPromotion.addView(view);
    }

    /**
     * 设置主view底下的标签栏
     *
     * @param mode 标签页模式
     */
    public void setDownFragmentMode(int mode) {
        // Builds a new tab bar on each call and registers it as the middle divider between the two
        // parts.
        LinearLayout middleView = (LinearLayout) View.inflate(BaseGoodsDetActivityOld.this, R.layout.layout_scroll_down_middle, null);
        middleDividerView = (RadioGroup) middleView.findViewById(R.id.rg_detail);
        setMiddleDividerView(middleView);
        middleDividerView.setOnCheckedChangeListener(new TabCheckedChangeListener(BaseGoodsDetActivityOld.this));
        // In one-tab mode the second radio button is removed and the first is given a white
        // background, leaving a single tab.
        if (mode != TWO_TAB_FRAGMENT_MODE) {
            middleDividerView.getChildAt(0).setBackgroundColor(Color.WHITE);
            middleDividerView.removeViewAt(1);
        }
    }

    /**
     * 底部布局的 Fragments
     *
     * @param downFragmens
     * @return
     */
    protected List<ScrollUpAndDownLayout.ScrollFragment> setDownContentFragment(List<ScrollUpAndDownLayout.ScrollFragment> downFragmens) {
        // Stores the list for showDownFragment and hideFragments and returns the same list.
        this.downFragmens = downFragmens;
        return downFragmens;
    }

    /**
     * 中间的 middleDividerView
     */
    protected void setMiddleDividerView(View middleDividerView) {
        scrollUpAndDownLayout.setMiddleDividerView(middleDividerView);
    }

    /**
     * 底部布局的显示第几个fragment
     *
     * @param PAGE
     */
    protected void showDownFragment(int PAGE) {
        // Hides every added fragment in one transaction, then adds or shows the fragment at PAGE,
        // so only that page is visible. PAGE must be a valid index and setDownContentFragment must
        // have stored the list. The transaction is handed to scrollUpAndDownLayout rather than
        // committed here.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);// 隐藏所有fragment
        // A fragment is added the first time it is shown and only shown afterwards, so it is never
        // added twice.
        if (!((Fragment) downFragmens.get(PAGE)).isAdded()) {
            scrollUpAndDownLayout.addDownContentFragment(downFragmens.get(PAGE), ft);
        } else {
            scrollUpAndDownLayout.showDownContentFragment(downFragmens.get(PAGE), ft);
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already added can be hidden; null entries and fragments not yet added are
        // skipped.
        for (int i = 0; i < downFragmens.size(); i++) {
            Fragment fragment = (Fragment) downFragmens.get(i);
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
    }

    private void initBaseView() {
        // Lookups only; no data is bound to these views until initGoodsData runs.
        imgFastToBottom = (ImageView) findViewById(R.id.img_fast_to_bottom);
        goods_detial_top_img_over = (ImageView) findViewById(R.id.goods_detial_top_img_over);
        goods_detial_top_tip_layout = (RelativeLayout) findViewById(R.id.goods_detial_top_tip_layout);
        goods_detial_top_tip_img = (CircleImageView) findViewById(R.id.goods_detial_top_tip_img);
        goods_detial_top_tip_txt = (TextView) findViewById(R.id.goods_detial_top_tip_txt);
        goods_detial_top_active_label = (ActiveLabelView) findViewById(R.id.detial_top_active_label);

        layoutPrice = (FrameLayout) findViewById(R.id.layout_goods_price);
        layoutGroupRule = (FrameLayout) findViewById(R.id.layout_group_rule);
        layoutPromotion = (LinearLayout) findViewById(R.id.layout_goods_promotion);
        layoutConsignment = (LinearLayout) findViewById(R.id.layout_consignment_action);
        tvConsignmentBuyTitle = (TextView) findViewById(R.id.tv_consignment_buy_title);
        btnConsignmentBuy = (TextView) findViewById(R.id.btn_consignment_buy);

        tvGoodsTitle = (TextView) findViewById(R.id.tv_goods_title);
        layoutDescAndSkuName = (FrameLayout) findViewById(R.id.layout_desc_and_skuname);
        tvGoodsDescAndSkuName = (TextView) findViewById(R.id.tv_goods_desc_and_skuname);
        imgShowMoreDescAndSkuName = (ImageView) findViewById(R.id.img_show_more_desc_and_skuname);
        goods_detail_tag_line_view = (DrawbleTagLineView) findViewById(R.id.goods_detail_tag_line_view);
        goods_detial_address_layout = (FrameLayout) findViewById(R.id.goods_detial_address_layout);
        imgCountryFlag = (ImageView) findViewById(R.id.img_country_flag);
        tvGoodsFreight = (TextView) findViewById(R.id.tv_goods_freight);
        tvGoodsShippingAddress = (TextView) findViewById(R.id.tv_goods_shipping_address);
        tvGoodsSourceAddress = (TextView) findViewById(R.id.tv_goods_source_address);
        imgGoodsPromotionTip = (ImageView) findViewById(R.id.img_promotion_tips);
        imgGoodsRedPacket = (ImageView) findViewById(R.id.img_goods_red_packet);

        tvBottomStatus = (TextView) findViewById(R.id.tv_goods_status_tip);
    }

    private void initSkuView() {
        // Both pickers take this activity; initGoodsSkuSelect later loads the normal one with the
        // base product and the group one with the variant.
        normalSkuSelectDialog = new GDetailSkuSelectDialogOld(this);
        pintuanSkuSelectDialog = new GDetailSkuSelectDialogOld(this);
    }

    private void initGoodsTipsView() {
        layoutGoodsTips = (FlowLayout) findViewById(R.id.layout_goods_tips);
    }

    private void initBottomBarView() {
        // Lookups only; switchBottomBtnView fills these views after the product has loaded.
        layoutBottomBar = (LinearLayout) findViewById(R.id.layout_bottombar);
        tvBottomCustomer = (TextView) findViewById(R.id.tv_service);
        tvBottomCollect = (TextView) findViewById(R.id.tv_collect);
        tvBottomShop = (TextView) findViewById(R.id.tv_store);
        layoutBottomBarAction = (LinearLayout) findViewById(R.id.layout_bottom_bar_action);
        layoutBottomBtn1 = (LinearLayout) findViewById(R.id.layout_bottmbar_btn1);
        layoutBottomBtn2 = (LinearLayout) findViewById(R.id.layout_bottmbar_btn2);
        tvSinglePrice = (TextView) findViewById(R.id.tv_single_price);
        tvActionTitle1 = (TextView) findViewById(R.id.tv_action_title1);
        tvGroupPrice = (TextView) findViewById(R.id.tv_group_price);
        tvActionTitle2 = (TextView) findViewById(R.id.tv_action_title2);
    }

    private void initShopView() {
        // Lookups only; initShopInfo fills them, while the goods count and attention count are
        // written by their own responses in refreshUI.
        layoutShopInfo = (LinearLayout) findViewById(R.id.layout_goods_shop);
        imgShopLogo = (CircleImageView) findViewById(R.id.img_shop_logo);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        imgShopTips = (ImageView) findViewById(R.id.img_shop_tips);
        tvShopScore = (TextView) findViewById(R.id.tv_shop_score);
        tvEnterShop = (TextView) findViewById(R.id.tv_shop_enter);
        tvShopGoodsCount = (TextView) findViewById(R.id.tv_goods_count);
        tvShopSellerCount = (TextView) findViewById(R.id.tv_sell_count);
        tvShopAttentionCount = (TextView) findViewById(R.id.tv_attention);
        tvShopSpeed = (TextView) findViewById(R.id.tv_shop_speed);
        tvShopService = (TextView) findViewById(R.id.tv_shop_service);
        tvShopDescibe = (TextView) findViewById(R.id.tv_shop_describe);
        shopsetting_level_label = (ShopLevelView) findViewById(R.id.shopsetting_level_label);

    }

    private void initGoodsCommentView() {
        // Sets up the full comment list. Pulling from either end calls CommentListRefreshListener,
        // and an empty view with a no-comments message appears when the adapter has no rows.
        layoutGoodsComment = (LinearLayout) findViewById(R.id.layout_goods_comment);
        tvCommentPraiseRate = (TextView) findViewById(R.id.tv_comment_praise_rate);
        tvMoreComment = (TextView) findViewById(R.id.tv_more_comment);
        imgCommentUserPhoto = (CircleImageView) findViewById(R.id.img_comment_user_photo);
        tvCommentUserName = (TextView) findViewById(R.id.tv_comment_user_name);
        tvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
        goods_detial_assess_img_layout = (LinearLayout) findViewById(R.id.goods_detial_assess_img_layout);
        comment_list_view = (PullToRefreshListView) findViewById(android.R.id.list);
        adapter = new GoodsCommentAdapter(this);
        comment_list_view.getRefreshableView().setAdapter(adapter);
        comment_list_view.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.CM14_2)));
        comment_list_view.getRefreshableView().setDividerHeight(2);
        // A zero cache colour hint is transparent, so the list does not paint a solid background
        // under its rows while scrolling.
        comment_list_view.getRefreshableView().setCacheColorHint(0);
        comment_list_view.setMode(PullToRefreshBase.Mode.BOTH);
        comment_list_view.setOnRefreshListener(new CommentListRefreshListener(BaseGoodsDetActivityOld.this));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.loading_anim_text, null);
        ImageView imgLogo = (ImageView) emptyView.findViewById(R.id.img_logo);
        imgLogo.setImageResource(R.drawable.ic_no_data_default_load);
        TextView logo_title = (TextView) emptyView.findViewById(R.id.logo_title);
        logo_title.setVisibility(View.GONE);
        TextView logo_des = (TextView) emptyView.findViewById(R.id.logo_des);
        logo_des.setText("还没有评价哦~");
        comment_list_view.setEmptyView(emptyView);
    }

    private void initBannerView() {
        bannerView = (BannerView) findViewById(R.id.goodsDetail_bannerView);
        ViewGroup.LayoutParams vlp = bannerView.getLayoutParams();
        // The banner height is set to the screen width, making it square.
        vlp.height = Util.getScreenWidth(BaseGoodsDetActivityOld.this);
        bannerView.setLayoutParams(vlp);

        // The banner is registered as the scroll view's scale view.
        scrollView.setScaleView(bannerView);

        photoViewPagerPopWindow = new PhotoViewPagerPopWindow(BaseGoodsDetActivityOld.this);


        // Starts empty; initGoodsImgData replaces it once the product arrives.
        images = new ArrayList<String>();

        bannerView.setOnViewItemClickListener(new BannerItemClickListener(BaseGoodsDetActivityOld.this));

    }

    protected void initSuggestGoodsView() {
        // The section stays as laid out until the recommendation response shows or hides it.
        layoutGoodsRecommend = (LinearLayout) findViewById(R.id.layout_goods_recommend);
        gridGoodsRecommend = (GridViewNoScroll) findViewById(R.id.grid_goods_recommend);
        goodsRecommendAdapter = new GBDetailGoodsRecommendAdapter(this);
        gridGoodsRecommend.setAdapter(goodsRecommendAdapter);
        gridGoodsRecommend.setOnItemClickListener(new RecommendItemClickListener(BaseGoodsDetActivityOld.this));

    }

    protected void initTopBarView() {
        layoutTopBar = (FrameLayout) findViewById(R.id.layout_top_bar);
        tvTopBarBgAlpha = (View) findViewById(R.id.tv_top_bg_alpha);
        btnTopBarBack = (ImageButton) findViewById(R.id.btn_top_bar_back);
        tvTopBarTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        btnTopBarShopCar = (ImageButton) findViewById(R.id.btn_top_bar_shopcar);
        btnTopBarMore = (MoreDropDownView) findViewById(R.id.btn_top_bar_more);
        btnTopBarToShare = (ImageButton) findViewById(R.id.btn_top_bar_toshare);

        // Scroll changes of the upper content go to ScrollChangedListener with this activity.
        scrollView.setOnScrollChangedListener(new ScrollChangedListener(BaseGoodsDetActivityOld.this));
    }

    private void initAutoTuanView() {
        // tvAutoTitle is a child of layoutAutoTuan; initAutoTuan removes every child and adds this
        // title view back first.
        layoutAutoTuan = (LinearLayout) findViewById(R.id.layout_auto_tuan);
        tvAutoTitle = (TextView) findViewById(R.id.tv_auto_title);
    }

    private void initPopupWindow() {
        // The new-user banner is made visible by initPriceViewData only when the group variant
        // carries a newer super group rule.
        layoutNewUerPopup = (LinearLayout) findViewById(R.id.layout_creat_new_user_group);
        tvPopupTitle = (TextView) findViewById(R.id.tv_clobal_group);
        imgPopupIcon = (ImageView) findViewById(R.id.img_global_group_tip);
        layoutNewUerPopup.setOnClickListener(new OrderRemindClickListener(BaseGoodsDetActivityOld.this));
    }

    /**
     * True for six group types. TYPE_TRIAL_GROUP and TYPE_FREE_GROUP are not in this set, although
     * initPriceViewData and initGroupRule give them group layouts; here the result decides whether
     * the top bar swaps its more menu for a share button.
     */
    final boolean isPinTuanGoods() {
        return goodsType == Constants.GoodsType.TYPE_TUANGOU ||
                goodsType == Constants.GoodsType.TYPE_ONE_GROUP ||
                goodsType == Constants.GoodsType.TYPE_SECKILL_GROUP ||
                goodsType == Constants.GoodsType.TYPE_SUPER_GROUP ||
                goodsType == Constants.GoodsType.TYPE_NEW_USER_GROUP ||
                goodsType == Constants.GoodsType.TYPE_OVERSEAS_GROUP;
    }

    private void addShareBtn() {
        // Puts a share entry at slot 2 of the more menu; delShareBtn removes it by the name "分享",
        // so the two strings must stay identical.
        btnTopBarMore.replaceMenu(2, R.drawable.ic_share_default, "分享", false);
    }


    private void delShareBtn() {
        btnTopBarMore.delMenuByName("分享");
    }

    private void initTopTitle() {
        // Anchored to the cart button, so this must run after initTopBarView has found that
        // button.
        newMsgBadgeViewFront = new BadgeView(this, btnTopBarShopCar);
        newMsgBadgeViewFront.setBadgePosition(2);
        newMsgBadgeViewFront.setTextSize(10);
        newMsgBadgeViewFront.setBackgroundResource(R.drawable.round_red);
        newMsgBadgeViewFront.setGravity(Gravity.CENTER);
    }


    private void requestProductDetailWp() {
        // The Wp variant also sends the topic; the Md variant does not. Both responses share one
        // handler in refreshUI.
        showProgressDialogCount();
        GoodsRestUsage.detailWp(GOODS_DETAIL_WP_TASK_ID, getIdentification(), this, goodsId, shopId, topic, sellType + "", relation_id, scene);
    }

    private void requestProductDetailMd() {
        showProgressDialogCount();
        GoodsRestUsage.detailAll(GOODS_DETAIL_MD_TASK_ID, getIdentification(), this, goodsId, shopId, sellType + "", relation_id, scene);
    }

    private void requestShopDetailWp() {
        showProgressDialogCount();
        // Wp shops come from FoundRestUsage and Md shops from ShopRestUsage; refreshUI treats both
        // responses alike.
        FoundRestUsage.shopDetail(SHOP_DETAIL_WP_TASK_ID, getIdentification(), this, shopId);
    }

    private void requestShopDetailMd() {
        showProgressDialogCount();
        ShopRestUsage.smallDetail(SHOP_DETAIL_MD_TASK_ID, getIdentification(), this, shopId);
    }

    private void requestShopDetailAddressWp() {
        // Uses the product's aid, so it can only run after the product detail has arrived; no
        // progress dialog is shown for it.
        FoundRestUsage.shopDetailNoTip(SHOP_DETAIL_ADDRESS_WP_TASK_ID, getIdentification(), this, marketProductDetail.getAid());
    }

    /**
     * For Wp distribution goods the id is the part after the underscore in wp_goods_id, or the
     * whole value when there is none; otherwise it is wk_itemid. The shop is the aid for Wp
     * distribution goods and the shop id otherwise. Pages hold 10 comments, pageNum picks the
     * page, and the response advances it.
     */
    final void requestCommentListWpAndMd() {
        String goodsId;
        if (marketProductDetail.isWpDistributionGoods()) {
            if (marketProductDetail.getWp_goods_id().contains("_")) {
                goodsId = marketProductDetail.getWp_goods_id().split("_")[1];
            } else {
                goodsId = marketProductDetail.getWp_goods_id();
            }
        } else {
            goodsId = marketProductDetail.getWk_itemid();
        }
        String type = "0";
        String wp = marketProductDetail.isWpDistributionGoods() ? "1" : "0";
        String shopId = marketProductDetail.isWpDistributionGoods() ? marketProductDetail.getAid() : marketProductDetail.getShop_id();
        AppraiseRestUsage.getAppraiseList(GOODS_COMMENT_LIST_TASK_ID, getIdentification(), this, goodsId, "" + pageNum, "10", wp, type, shopId);
    }


    private void requestCommissionInfoWpAndMd(String saleScene, String wkItemId, String bizActivityId) {
        // The last argument is "1" only for TYPE_TUANGOU goods and "0" for every other type.
        OrderRestUsage.commissionInfo(COMMISSION_INFO_LIST_TASK_ID, getIdentification(), this, wkItemId, saleScene, bizActivityId, goodsType == Constants.GoodsType.TYPE_TUANGOU ? "1" : "0");
    }

    private void requestCheckGoodsAttention() {
        String supplierId;
        String goodsId;
        // The Wp check uses the supplier aid and the full wp_goods_id; the Md check uses the shop
        // id and the plain goods id. These locals shadow the goodsId field.
        if (isWp) {
            supplierId = segue.getAid();
            goodsId = wp_goods_id;
        } else {
            supplierId = shopId;
            goodsId = this.goodsId;
        }
        // Skipped when the signed-in user has no shop id, which leaves isCollect false.
        if (!Util.isEmpty(GlobalHolder.getHolder().getUser().shop_id)) {
            CollectRestUsage.checkGoodsAttention(COLLECT_GOODS_CHECK_LIST_TASK_ID, getIdentification(), this, goodsId, supplierId, relation_id, scene);
        }
    }

    /**
     * Sends a one-item list of GoodsCollect. Wp goods are keyed by the full wp_goods_id and aid,
     * Md goods by goods id and shop id, all read from the segue rather than the fields.
     * marketProductDetail must be loaded for the activity id. The response marks the goods
     * collected only when the result is "1".
     */
    final void requestAddGoodsAttention() {
        showProgressDialogCount();
        GoodsCollect goodsCollect = new GoodsCollect();
        if (isWp) {
            goodsCollect.setGoods_id(segue.getGoods().getWp_goods_id());
            goodsCollect.setShop_id(segue.getAid());
        } else {
            goodsCollect.setGoods_id(segue.getGoods().getGoods_id());
            goodsCollect.setShop_id(segue.getShop_id());
        }
        goodsCollect.setTopic(segue.getTopic());
        goodsCollect.setActivityId(marketProductDetail.getActivityId());
        goodsCollect.setScenarios("" + segue.getGoods().getSellType());
        List<GoodsCollect> goodsCollects = new ArrayList<>();
        goodsCollects.add(goodsCollect);
        CollectRestUsage.addGoodsAttention(COLLECT_GOODS_ADD_LIST_TASK_ID, getIdentification(), this, goodsCollects);
    }

    /**
     * Same payload as requestAddGoodsAttention, sent to the cancel endpoint; keep the two in step
     * when changing either.
     */
    final void requestCancelGoodsAttention() {
        showProgressDialogCount();
        GoodsCollect goodsCollect = new GoodsCollect();
        if (isWp) {
            goodsCollect.setGoods_id(segue.getGoods().getWp_goods_id());
            goodsCollect.setShop_id(segue.getAid());
        } else {
            goodsCollect.setGoods_id(segue.getGoods().getGoods_id());
            goodsCollect.setShop_id(segue.getShop_id());
        }
        goodsCollect.setTopic(segue.getTopic());
        goodsCollect.setActivityId(marketProductDetail.getActivityId());
        goodsCollect.setScenarios("" + segue.getGoods().getSellType());
        List<GoodsCollect> goodsCollects = new ArrayList<>();
        goodsCollects.add(goodsCollect);
        CollectRestUsage.cancelGoodsAttention(COLLECT_GOODS_CANCEL_LIST_TASK_ID, getIdentification(), this, goodsCollects);
    }

    /**
     * The response is a count as text; refreshUI shows counts above 9999 in units of ten thousand.
     */
    private void requestShopCollectAndAttention(String supplierId) {
        CollectRestUsage.getSupplierShopAttention(SHOP_COLLECT_AND_ATTENTION_TASK_ID, getIdentification(), this, supplierId);
    }

    /**
     * An empty order list means the product has no SKU, so there is nothing to price and no
     * request is sent.
     */
    private void requestWpFreight() {
        List<CartShopOrder> orders = getOrderWpFreightData();
        if (orders.size() == 0) {
            return;
        }
        OrderRestUsage.orderBuyerWpFreight(WP_FREIGHT_TASK_ID, getIdentification(), this, defaultAddressInfo, orders, "1");
    }

    private void requestAddressInfo() {
        UserRestUsage.getUserAddressAll(ADDRESS_INFO_TASK_ID, getIdentification(), this);
    }


    /**
     * Asks for the shop's goods count; the response writes it above the 全部商品 label.
     */
    private void requestGoods() {
        GoodsRestUsage.shopGoodsCount(SHOP_GOODS_COUNT_TASK_ID, getIdentification(), this, shopId);
    }

    private void requestRedPacketInfo() {
        GoodsRestUsage.getRedPacketInfo(RED_PACKET_INFO_LIST_TASK_ID, getIdentification(), this);
    }

    /**
     * Sent only when a non-zero aid can be read from wp_goods_id; other goods get no promotion
     * rows. The user's shop id, the full wp id, the sell type and the segue topic go along.
     */
    private void requestPromotionInfo() {
        GetGoodsPromotionInfo getGoodsPromotionInfo = new GetGoodsPromotionInfo();
        if (marketProductDetail.getAidLongByWpGoodsId() != 0) {
            getGoodsPromotionInfo.setAid(marketProductDetail.getAidLongByWpGoodsId());
            getGoodsPromotionInfo.setGoodsId(marketProductDetail.getGoodsIdLongByWpGoodsId());
            getGoodsPromotionInfo.setShopId(GlobalHolder.getHolder().getUser().getShopIdLong());
            getGoodsPromotionInfo.setAidGoodsId(marketProductDetail.getWp_goods_id());
            getGoodsPromotionInfo.setSellFlag(sellType + "");
            getGoodsPromotionInfo.setTopic(segue.getTopic());
            PromotionRestUsage.getGoodsPromotionInfo(this, PROMOTION_INFO_LIST_TASK_ID, getIdentification(), getGoodsPromotionInfo);

        }

    }

    final void requestJoinGroup() {
        // Wp goods pass the aid with 5; Md goods pass the shop id with 4.
        ConsultGroupTransitActivity.startActivityBusinessTrainingGroup(BaseGoodsDetActivityOld.this, isWp ? segue.getAid() : segue.getShop_id(), isWp ? 5 : 4);
    }

    private void getGoodsRecommend() {
        // Prefers the product's wp_goods_id and falls back to the goodsId field when that is
        // empty.
        String goodsId = Util.isEmpty(marketProductDetail.getWp_goods_id()) ? this.goodsId : marketProductDetail.getWp_goods_id();
        GoodsRestUsage.getGoodsRecommend(this, GOODS_RECOMMEND_LIST_TASK_ID, getIdentification(), marketProductDetail.getShop_id(), marketProductDetail.getAid(), goodsId, sellType + "", "");
    }

    /**
     * 拼团查询拼团活动
     */
    private void checkUserGroup() {
        // Sent with an empty first id; the response opens the group picker in mode 3 only when
        // group_status is true.
        GoodsRestUsage.checkUserGroup(this, GROUP_CHECK_USER_TASK_ID, getIdentification(), "", marketProductDetail.getPintuanActivityID(), user.wid);
    }

    /**
     * 查询免费团券
     */
    final void checkFreeGrouponCoupon() {
        // Any successful response opens the group picker in mode 3; the body is not inspected.
        CouponSoaRestUsage.checkFreeGrouponCoupon(this, CHECK_FREE_GROUPON_TASK_ID, getIdentification());
    }


    private void getGoodsDetailShareData() {
        L.v("123", "getGoodsDetailShareData");
        // A MarketProduct serves only as the request body, carrying ids, topic, scenario, relation
        // id and scene. The response stores its share payload on marketProductDetail, so this must
        // run after the product has loaded.
        MarketProduct marketProduct = new MarketProduct();
        marketProduct.setGoods_id(goodsId);
        marketProduct.setAid(segue.getAid());
        marketProduct.setOther_shop_id(segue.getShop_id());
        marketProduct.setTopic(topic);
        marketProduct.setScenarios(sellType + "");
        marketProduct.setWp_goods_id(wp_goods_id);
        marketProduct.setRelation_id(relation_id);
        marketProduct.setScene(scene);

        GoodsRestUsage.getGoodsDetailShareData(this, GOODS_DETAIL_SHARE_DATA_TASK_ID, getIdentification(), marketProduct);
    }

    /**
     * 获取自动凑团数据
     */
    final void getAutoGroupInfo() {
        // Calls the same detail endpoints as the first load but under AUTO_GROUP_TASK_ID, so
        // refreshUI only rebuilds the auto-group rows instead of running initGoodsData again.
        if (isWp) {
            GoodsRestUsage.detailWp(AUTO_GROUP_TASK_ID, getIdentification(), this, goodsId, shopId, topic, sellType + "", relation_id, scene);
        } else {
            GoodsRestUsage.detailAll(AUTO_GROUP_TASK_ID, getIdentification(), this, goodsId, shopId, sellType + "", relation_id, scene);
        }
    }

    private void getTopicData() {
        showProgressDialogCount();
        // Wp goods send the full wp id, Md goods the plain goods id.
        String tempGoodsId = isWp ? wp_goods_id : goodsId;
        String goodsTypeString = null;
        if (segue.getGoods() != null) {
            goodsTypeString = segue.getGoods().getGoodsType();
        }
        // Scene is read from the segue link info before the request so the status call can carry
        // it.
        if (segue.getLinkInfo() != null) {
            scene = (String) segue.getLinkInfo().get("scene");
        }
        // First request of the startup chain; its response always calls refreshInfoFromServer,
        // even when it fails.
        GoodsRestUsage.getGoodsStatus(this, GET_TOPIC_TASK_ID, getIdentification(), shopId, tempGoodsId, "" + sellType, topic, relation_id, goodsTypeString, scene);


    }

    @Override
    public void refreshUI(int taskCode, MSG msg) {
        // Single callback for every request in this class. Each case updates state or views, and
        // the progress counter is dismissed once after the switch for every task, whichever one it
        // was.
        super.refreshUI(taskCode, msg);
        switch (taskCode) {
            case GOODS_DETAIL_WP_TASK_ID:
            case GOODS_DETAIL_MD_TASK_ID:
                // On success the product is stored and curProductDetail picks the group variant
                // when there is one; initGoodsData then builds the page. Any failure, including a
                // null body, closes the page and shows the server's message.
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    marketProductDetail = (MarketProduct) msg.getObj();
                    pintuanProductDetail = marketProductDetail.getPintuan();
                    if (pintuanProductDetail != null) {
                        curProductDetail = pintuanProductDetail;
                    } else {
                        curProductDetail = marketProductDetail;
                    }
                    initGoodsData();
                    break;
                }
                finish();
                ToastUtil.showCenter(BaseGoodsDetActivityOld.this, msg.getMsg());
                break;
            case SHOP_DETAIL_WP_TASK_ID:
            case SHOP_DETAIL_MD_TASK_ID:
                // Runs even when the shop request failed: shopDetail may then be null, the product
                // request is still sent, and a toast reports the failure. initShopInfo later hides
                // the shop section when shopDetail is null.
                shopDetail = (Shop) msg.getObj();
                shopRelations = VkerApplication.getInstance().getShop().getShopRelation(shopDetail);
                if (isWp) {
                    requestProductDetailWp();
                } else {
                    requestProductDetailMd();
                }
                if (!msg.getIsSuccess()) {
                    ToastUtil.showCenter(BaseGoodsDetActivityOld.this, "获取店铺信息失败");
                }
                break;
            case GOODS_COMMENT_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseGoodsComment responseGoodsComment = (ResponseGoodsComment) msg.getObj();
                    // The first page also fills the summary header and replaces the list contents;
                    // later pages are appended.
                    if (pageNum == 1) {
                        initCommentInfo(responseGoodsComment);
                    }
                    if (responseGoodsComment != null && responseGoodsComment.getData_lists() != null && responseGoodsComment.getData_lists().size() > 0) {
                        if (pageNum == 1) {
                            adapter.getDataList().clear();
                        }
                        adapter.getDataList().addAll(responseGoodsComment.getData_lists());
                        adapter.notifyDataSetChanged();
                        // pageNum advances only when a page had items, so pulling again after an
                        // empty page asks for the same page.
                        pageNum++;
                    }
                } else {
                    // A failed first page hides the comment section through initCommentInfo(null).
                    if (pageNum == 1) {
                        initCommentInfo(null);
                    }
                }
                // The pull indicator is released on every outcome.
                comment_list_view.onRefreshComplete();
                break;
            case SHOP_CAR_ADD_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.showCenterForBusiness(this, "添加成功");
                } else {
                    ToastUtil.showCenter(this, "添加失败");
                }
                break;
            case COLLECT_GOODS_CHECK_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    // The flag may arrive as a number or as text; comparing its text form with
                    // both "1" and "1.0" accepts an integer one and a floating-point one.
                    if ("1".equals(String.valueOf(msg.getObj())) || "1.0".equals(String.valueOf(msg.getObj()))) {
                        isCollect = true;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_goodsdetail_collected), null, null);
                    } else {
                        isCollect = false;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_goodsdetail_collect_def), null, null);
                    }
                }
                break;
            case COLLECT_GOODS_ADD_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Only an explicit "1" marks the goods collected, but the collection statistic
                    // is sent for any success: pid "1" for collect and "0" for cancel below.
                    if ("1".equals(((String) msg.getObj()))) {
                        isCollect = true;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_goodsdetail_collected), null, null);
                    }
                    BaseSegueParams baseSegueParams = new BaseSegueParams();
                    baseSegueParams.setPid("1");
                    IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "collection", "tap", baseSegueParams);
                }
                break;
            case COLLECT_GOODS_CANCEL_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    if ("1".equals(((String) msg.getObj()))) {
                        isCollect = false;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_goodsdetail_collect_def), null, null);
                    }
                    BaseSegueParams baseSegueParams = new BaseSegueParams();
                    baseSegueParams.setPid("0");
                    IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "collection", "tap", baseSegueParams);
                }
                break;
            case SHOP_COLLECT_AND_ATTENTION_TASK_ID:
                if (msg.getIsSuccess()) {
                    if (!Util.isEmpty((String) msg.getObj())) {
                        String attention = "0";
                        try {
                            // Counts above 9999 are shown in ten-thousands with two decimals:
                            // 123456 gives "12.35万", while 9999 stays "9999". Text that is not an
                            // integer leaves the default "0".
                            int attentionInt = Integer.parseInt((String) msg.getObj());
                            if (attentionInt > 9999) {
                                attention = String.format("%.2f", attentionInt / 10000.0);
                                attention = attention + "万";
                            } else {
                                attention = attentionInt + "";
                            }
                        } catch (Exception e) {

                        }
                        // The count is shown in dark text on the first line, with 人关注 on the
                        // second.
                        tvShopAttentionCount.setText(Html.fromHtml("<font color='#333333'>" + attention + "</font> <br/>人关注"));
                    }
                }
                break;
            case WP_FREIGHT_TASK_ID:
                if (msg.getIsSuccess()) {
                    // The freight quote returns as a list of orders; dealWpFreightCartShopOrder
                    // writes the first usable fee.
                    List<CartShopOrder> orders = (List<CartShopOrder>) msg.getObj();
                    if (orders != null) {
                        dealWpFreightCartShopOrder(orders);
                    }
                }
                break;
            case ADDRESS_INFO_TASK_ID:
                if (msg.getIsSuccess()) {
                    List<AddressInfo> addressInfos = (List<AddressInfo>) msg.getObj();
                    // Takes the first address marked default, and otherwise the first address in
                    // the list.
                    if (addressInfos != null && addressInfos.size() != 0) {
                        for (int i = 0; i < addressInfos.size(); i++) {
                            AddressInfo addressInfo = addressInfos.get(i);
                            if (addressInfo.isDefault()) {
                                defaultAddressInfo = addressInfo;
                                break;
                            }
                        }
                        if (defaultAddressInfo == null) {
                            defaultAddressInfo = addressInfos.get(0);
                        }
                    }
                }
                // With no usable address, a fixed city, province and zone are used so freight can
                // still be quoted. After this step defaultAddressInfo is never null, so the
                // freight request is always sent.
                if (defaultAddressInfo == null) {
                    defaultAddressInfo = new AddressInfo();
                    defaultAddressInfo.setCity("310100");
                    defaultAddressInfo.setProvince("310000");
                    defaultAddressInfo.setZone("310113");
                }
                if (defaultAddressInfo != null) {
                    requestWpFreight();
                }
                break;

            case SHOP_GOODS_COUNT_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    if (marketProduct != null) {
                        // A newline puts the count above its label; a null result shows 0.
                        tvShopGoodsCount.setText(marketProduct.getCount() + "\n全部商品");
                    } else {
                        tvShopGoodsCount.setText("0\n全部商品");
                    }
                }
                break;
            // Shipping address for Md goods that carry an aid, requested from
            // initGoodsTipAndAddress. It is trimmed to its first two parts, and the view is hidden
            // when the result is empty.
            case SHOP_DETAIL_ADDRESS_WP_TASK_ID:
                String address;
                if (msg.getIsSuccess()) {
                    Shop shop = (Shop) msg.getObj();
                    if (shop != null && curProductDetail != null) {
                        address = getAutoAddress(shop.getAddress());
                        if (!Util.isEmpty(address)) {
                            tvGoodsShippingAddress.setVisibility(View.VISIBLE);
                            tvGoodsShippingAddress.setText("从" + address + "发货");
                        } else {
                            tvGoodsShippingAddress.setVisibility(View.GONE);
                        }

                    }


                }
                break;
            case RED_PACKET_INFO_LIST_TASK_ID:
                // The object is passed even after a failed request; initRedPacketInfo hides the
                // image when it is null or has no URL.
                initRedPacketInfo((PictureInfo) msg.getObj());
                break;
            case PROMOTION_INFO_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    GoodsPromotionInfo goodsPromotionInfo = (GoodsPromotionInfo) msg.getObj();
                    // getGoodsPromotionInfo hid this area; it is shown again only when at least
                    // one promotion came back.
                    if (goodsPromotionInfo != null && goodsPromotionInfo.getPromotionList() != null && goodsPromotionInfo.getPromotionList().size() > 0) {
                        initPromotionData(goodsPromotionInfo.getPromotionList());
                        layoutPromotion.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case GOODS_RECOMMEND_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ArrayList<MarketProduct> marketProducts = (ArrayList<MarketProduct>) msg.getObj();
                    if (marketProducts != null && marketProducts.size() > 0) {
                        layoutGoodsRecommend.setVisibility(View.VISIBLE);
                        goodsRecommendAdapter.getList().clear();
                        goodsRecommendAdapter.addList(marketProducts);
                        goodsRecommendAdapter.notifyDataSetChanged();
                        // The flag is set just before the scroll view is moved back to the top
                        // after the grid has been filled.
                        isAutoScrollToTop = true;
                        scrollView.scrollTo(0, 0);
                    } else {
                        layoutGoodsRecommend.setVisibility(View.GONE);
                    }
                } else {
                    layoutGoodsRecommend.setVisibility(View.GONE);
                }
                break;
            case GROUP_CHECK_USER_TASK_ID:
                if (msg.getIsSuccess()) {
                    CheckUserGroupResponse checkUserGroupResponse = (CheckUserGroupResponse) msg.getObj();
                    // Mode 3 of the group picker opens only when the user check reports
                    // group_status true.
                    if (checkUserGroupResponse != null && checkUserGroupResponse.group_status) {
                        pintuanSkuSelectDialog.showDialog(3);
                    }
                }
                break;
            case CHECK_FREE_GROUPON_TASK_ID:
                if (msg.getIsSuccess()) {
                    pintuanSkuSelectDialog.showDialog(3);
                }
                break;
            case GOODS_DETAIL_SHARE_DATA_TASK_ID:
                if (msg.getIsSuccess()) {
                    GDetailShareResponse gDetailShareResponse = (GDetailShareResponse) msg.getObj();
                    if (gDetailShareResponse != null) {
                        // Only the web view share part of the response is kept, on
                        // marketProductDetail.
                        marketProductDetail.setWebViewShare(gDetailShareResponse.webViewShare);
                    }
                }
                break;
            case AUTO_GROUP_TASK_ID:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    MarketProduct tempMarketProduct = (MarketProduct) msg.getObj();
                    // Only the auto-group rows are rebuilt from the refreshed group variant; the
                    // rest of the page keeps its data.
                    initAutoTuan(tempMarketProduct.getPintuan());
                }
                break;
            case GET_TOPIC_TASK_ID:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    MarketProduct statusMarketProduct = (MarketProduct) msg.getObj();
                    // The status response overrides topic, relation_id and scene. The segue goods
                    // get the same topic so later segue-based requests agree, and relation_id
                    // becomes the activity id.
                    topic = statusMarketProduct.getTopic();
                    relation_id = statusMarketProduct.getActivityId();
                    segue.getGoods().setTopic(topic);
                    this.scene = statusMarketProduct.getScene();
                }
                // Called after a failure too, so the page still loads with the ids and topic from
                // initVariable.
                refreshInfoFromServer();
                break;
        }
        dismissProgressDialogCount();
    }

    /**
     * Builds the freight quote body: one order holding the first SKU with quantity 1. An empty
     * shop id becomes "0" and the order type is "5"; a group variant adds its activity id with biz
     * type "1". With no SKUs the list stays empty and requestWpFreight sends nothing.
     */
    private List<CartShopOrder> getOrderWpFreightData() {
        List<CartShopOrder> list = new ArrayList<>();
        List<ProductSku> skuList = curProductDetail.getSkuDel();
        if (skuList != null && skuList.size() > 0) {
            ProductSku sku = skuList.get(0);
            CartShopOrder order = new CartShopOrder();
            order.setShop_id(Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id());
            order.setAid(curProductDetail.getAid());
            order.setShop_title("");
            order.setOrder_type("5");
            order.setTopic(topic);
            List<CartSelectedSku> goods = new ArrayList<>();
            order.setGoods(goods);
            list.add(order);
            CartSelectedSku goodSku = new CartSelectedSku();
            goodSku.setGood_sku_id(sku.getWp_sku_id());
            if (pintuanProductDetail != null) {
                goodSku.setBiz_activity_id(pintuanProductDetail.getActivityId());
                goodSku.setBiz_type("1");
            }
            goodSku.setGoods_num("1");
            // Wp distribution goods are identified by the full wp_goods_id, others by goods_id.
            goodSku.setGoods_id(marketProductDetail.isWpDistributionGoods() ? marketProductDetail.getWp_goods_id() : marketProductDetail.getGoods_id());
            goodSku.setSellType(String.valueOf(segue.getGoods().getSellType()));
            goods.add(goodSku);
        }
        return list;
    }

    /**
     * Finds the cheapest and dearest SKUs by sale price and the highest market price, comparing
     * through priceCompare. For sale prices 30, 20, 25 the min loop keeps 30 until it meets the
     * lower 20 and then keeps 20; the max loop ends at 30. With no SKUs, or a first SKU without a
     * sale price, product-level prices and stock fill in.
     */
    private void getMinMaxSku() {
        ProductSku minSkuInner = new ProductSku();
        ProductSku maxSkuInner = new ProductSku();
        List<ProductSku> skuList = marketProductDetail.getSkuDel();

        if (skuList.size() > 0) {
            minSkuInner = skuList.get(0);
            maxSkuInner = skuList.get(0);
            productMarketPrice = skuList.get(0).getMarket_price();
        }
        for (ProductSku productSku : skuList) {
            // The minimum moves only when it is strictly greater than the next price; otherwise
            // the loop variable is set back to the current minimum, so the assignment below
            // changes nothing. A first SKU with a null sale price never moves.
            if (minSkuInner.getSale_price() == null || !priceCompare(minSkuInner.getSale_price(), productSku.getSale_price())) {
                productSku = minSkuInner;
            }
            minSkuInner = productSku;
        }
        for (ProductSku productSku : skuList) {
            // The maximum moves whenever it is not greater than the next price, so ties go to the
            // later SKU; a null first price stops any change.
            if (maxSkuInner.getSale_price() != null && !priceCompare(maxSkuInner.getSale_price(), productSku.getSale_price())) {
                maxSkuInner = productSku;
            }
        }
        for (ProductSku productSku : skuList) {
            // Keeps the highest market price; it stays null only when the first SKU had none, and
            // is then taken from the product further down.
            if (productMarketPrice != null && !priceCompare(productMarketPrice, productSku.getMarket_price())) {
                productMarketPrice = productSku.getMarket_price();
            }
        }
        if (minSkuInner.getSale_price() == null) {
            minSkuInner.setMarket_price(marketProductDetail.getMarket_price());
            minSkuInner.setSale_price(marketProductDetail.getSale_price());
            minSkuInner.setSku_num(marketProductDetail.getStock());
        }
        if (maxSkuInner.getSale_price() == null) {
            maxSkuInner.setMarket_price(marketProductDetail.getMarket_price());
            maxSkuInner.setSale_price(marketProductDetail.getSale_price());
            maxSkuInner.setSku_num(marketProductDetail.getStock());
        }
        if (productMarketPrice == null) {
            productMarketPrice = marketProductDetail.getMarket_price();
        }
        minSku = minSkuInner;
        maxSku = maxSkuInner;
        // The group variant gets its own extremes. curProductDetail is the group variant whenever
        // this branch runs, so the fallback prices come from it and the stock from the variant.
        if (pintuanProductDetail != null) {
            ProductSku pintuanMinSkuInner = new ProductSku();
            ProductSku pintuanMaxSkuInner = new ProductSku();
            List<ProductSku> pintuanSkuList = pintuanProductDetail.getSkuDel();

            if (pintuanSkuList.size() > 0) {
                pintuanMinSkuInner = pintuanSkuList.get(0);
                pintuanMaxSkuInner = pintuanSkuList.get(0);
            }
            for (ProductSku productSku : pintuanSkuList) {
                if (pintuanMinSkuInner.getSale_price() == null || !priceCompare(pintuanMinSkuInner.getSale_price
                        (), productSku.getSale_price())) {
                    productSku = pintuanMinSkuInner;
                }
                pintuanMinSkuInner = productSku;
            }
            for (ProductSku productSku : pintuanSkuList) {
                if (pintuanMaxSkuInner.getSale_price() != null && !priceCompare(pintuanMaxSkuInner.getSale_price
                        (), productSku.getSale_price())) {
                    pintuanMaxSkuInner = productSku;
                }
            }
            if (pintuanMinSkuInner.getSale_price() == null) {
                pintuanMinSkuInner.setMarket_price(curProductDetail.getMarket_price());
                pintuanMinSkuInner.setSale_price(curProductDetail.getSale_price());
                pintuanMinSkuInner.setSku_num(pintuanProductDetail.getStock());
            }
            if (pintuanMaxSkuInner.getSale_price() == null) {
                pintuanMaxSkuInner.setMarket_price(curProductDetail.getMarket_price());
                pintuanMaxSkuInner.setSale_price(curProductDetail.getSale_price());
                pintuanMaxSkuInner.setSku_num(pintuanProductDetail.getStock());
            }
            pintuanMinSku = pintuanMinSkuInner;
            pintuanMaxSku = pintuanMaxSkuInner;
        }
    }

    /**
     * True only when value1 is strictly greater than value2 as doubles. Null or unparseable text
     * counts as 0, so "12.5" against null is true and "abc" against "0" is false.
     */
    private boolean priceCompare(String value1, String value2) {
        double a = 0, b = 0;
        try {
            a = Double.parseDouble(value1);
        } catch (Exception e) {

        }
        try {
            b = Double.parseDouble(value2);
        } catch (Exception e) {

        }
        return a > b;
    }

    /**
     * Lowest and highest commission among curProductDetail's SKUs, which are the group variant's
     * when one exists. An empty SKU list, or a blank result, falls back to the product's own
     * commission.
     */
    private void getCommission() {
        List<ProductSku> skuList = curProductDetail.getSkuDel();

        if (skuList.size() > 0) {
            productMinCommission = skuList.get(0).getCommission();
            productMaxCommission = skuList.get(0).getCommission();
        }

        for (ProductSku productSku : skuList) {
            // The minimum moves whenever it is strictly greater than the next SKU's commission;
            // the max loop below moves when the current value is not greater.
            if (productMinCommission != null && priceCompare(productMinCommission, productSku.getCommission())) {
                productMinCommission = productSku.getCommission();
            }
        }
        for (ProductSku productSku : skuList) {
            if (productMaxCommission != null && !priceCompare(productMaxCommission, productSku.getCommission())) {
                productMaxCommission = productSku.getCommission();
            }
        }
        if (Util.isEmpty(productMinCommission)) {
            productMinCommission = curProductDetail.getCommission();
        }
        if (Util.isEmpty(productMaxCommission)) {
            productMaxCommission = curProductDetail.getCommission();
        }
    }


    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int w, int h) {
        // Built once and cached: the width and height of the first call fix the BitmapPreProcessor
        // for every later caller, whatever size they pass. The options are rebuilt only when the
        // cached ones have no preprocessor.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = getBaseDisplayImageOptions().preProcessor(new BitmapPreProcessor(w, h)).build();
        }
        return displayImageOptions;
    }

    @Override
    protected Builder getBaseDisplayImageOptions() {
        // Fades images in over 200ms when they come from network or disk but not from memory,
        // honours EXIF orientation, caches in memory and on disk, and shows the loading background
        // both while loading and for an empty URI.
        return new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.ic_goodsdetail_loading_bg).showImageForEmptyUri(R.drawable.ic_goodsdetail_loading_bg);
    }

    private void getGoodsStatus() {
        // Both statuses are judged with the emptiness of the base product's wk_itemid; the group
        // status keeps its old value when there is no group variant.
        boolean isWkItemidEmpty = Util.isEmpty(marketProductDetail.getWk_itemid());
        goodsStatus = marketProductDetail.getGoodsStatus(isWkItemidEmpty);
        if (pintuanProductDetail != null) {
            pintuanGoodsStatus = pintuanProductDetail.getGoodsStatus(isWkItemidEmpty);
        }
    }

    private void initGoodsType() {
        // goodsType comes from curProductDetail, so a group variant decides the type. The clock is
        // read here in seconds, to be compared with the promotion start and end, also seconds,
        // when countdowns are chosen later.
        goodsType = curProductDetail.getGoodsTypeFromServer();
        getGoodsStatus();
        currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        startTime = curProductDetail.getPromotionStartTimeLong();
        endTime = curProductDetail.getPromotionEndTimeLong();
        L.v("123", "currentTime" + currentTime);
        L.v("123", "startTime" + startTime);
        L.v("123", "endTime" + endTime);
        L.v("123", "goodsStatus" + goodsStatus);
        L.v("123", "pintuanGoodsStatus" + pintuanGoodsStatus);
    }

    private void initGoodsData() {
        // The plan id goes into the segue before the segue is attached to the product and before
        // the page-view event, which carries it.
        if (marketProductDetail.getPintuan() != null) {
            segue.setPid(marketProductDetail.getPintuan().getPlan_id());
        } else {
            segue.setPid(marketProductDetail.getPlan_id());
        }
        marketProductDetail.setBaseSegue(segue);
        // Run again now that the product is known, so an empty topic can be derived from the goods
        // type and a gift topic on type "0" goods is cleared.
        initTopic();
        IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "pv", "view", segue);
        // Must come before the share button choice and every section below, which read goodsType,
        // the statuses and the times.
        initGoodsType();
        adapter.setWp(isWp);
        if (goodsType == Constants.GoodsType.TYPE_FREE_GROUP) {
            delShareBtn();
        } else {
            addShareBtn();

        }
        // The SKU extremes and commissions are needed by the title prefix and the price views
        // built next.
        getMinMaxSku();
        getCommission();
        iniTopBarImgData(false);
        initGoodsImgData();
        initGoodsTitleData();
        initGoodsDescData();
        initPriceViewData();
        initGoodsTipAndAddress();
        initPromotionTipInfo();
        requestRedPacketInfo();
        getGoodsPromotionInfo();
        // Rows come from the group variant loaded with the product; without one the section is
        // hidden.
        initAutoTuan(pintuanProductDetail);
        initGroupRule();

        requestCommentListWpAndMd();
        initGoodsSkuSelect();
        initShopInfo();
        initExplainInfo();
        switchTopTitle(false);
        initDownFragments();
        getGoodsRecommend();
        getGoodsDetailShareData();
        // The bottom buttons come last, and the content is revealed only after every section has
        // been filled.
        switchBottomBtnView();
        scrollUpAndDownLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Chooses the top bar icons. The isWhiteBg parameter, which shadows the field, selects one of
     * two icon sets; group goods and gifts swap the more menu for a share button. Gifts hide the
     * cart button, and distribution sell type uses a different cart icon. initGoodsData calls it
     * with false, and back() repeats that when the comment list closes.
     */
    final void iniTopBarImgData(boolean isWhiteBg) {
        L.v("123", "" + isWhiteBg);
        if (isWhiteBg) {
            btnTopBarBack.setImageResource(R.drawable.ic_top_back_on_black);
            btnTopBarMore.setIcon(R.drawable.ic_top_more_on_black);
            if (isPinTuanGoods() || goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                btnTopBarToShare.setVisibility(View.VISIBLE);
                btnTopBarToShare.setImageResource(R.drawable.ic_top_share_on_black);
                btnTopBarMore.setVisibility(View.GONE);
            }
        } else {
            btnTopBarBack.setImageResource(R.drawable.ic_goodsdetail_back_white);
            btnTopBarMore.setIcon(R.drawable.ic_top_more_on_white);
            if (isPinTuanGoods() || goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                btnTopBarToShare.setVisibility(View.VISIBLE);
                btnTopBarToShare.setImageResource(R.drawable.ic_goodsdetail_share_white);
                btnTopBarMore.setVisibility(View.GONE);
            }
        }

        if (goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
            btnTopBarShopCar.setVisibility(View.GONE);
        } else {
            if (curProductDetail.isSellTypeDistribution()) {
                if (isWhiteBg) {
                    btnTopBarShopCar.setImageResource(R.drawable.ic_goodsdetail_letfshop_black);
                } else {
                    btnTopBarShopCar.setImageResource(R.drawable.ic_goodsdetail_letfshop_white);
                }
            } else {

                if (isWhiteBg) {
                    btnTopBarShopCar.setImageResource(R.drawable.ic_goodsdetail_shopcar_black);
                } else {
                    btnTopBarShopCar.setImageResource(R.drawable.ic_goodsdetail_shopcar_white);
                }
            }
        }
    }

    /**
     * Each image URL becomes a banner entry. Without an image list the product's index image is
     * the only entry and is also appended to images, so images and the banner stay aligned.
     */
    private void initGoodsImgData() {
        images = marketProductDetail.getImages();
        ArrayList<PictureInfo> pictureInfos = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                PictureInfo pictureInfo = new PictureInfo();
                pictureInfo.setPictureUrl(images.get(i));
                pictureInfos.add(pictureInfo);
            }
        } else {
            if (images == null) {
                images = new ArrayList<String>();
            }
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setPictureUrl(marketProductDetail.getIndex_image());
            pictureInfos.add(pictureInfo);
            images.add(marketProductDetail.getIndex_image());
        }
        bannerView.setDefaultAdapter(pictureInfos);
    }

    private void initGoodsTitleData() {
        // The activity price label needs the double-eleven object with both an image URL and a
        // promotion price; otherwise it is hidden.
        if (!Util.isEmpty(marketProductDetail.getDoubleEleven())
                && !Util.isEmpty(marketProductDetail.getDoubleEleven().getImgUrl())
                && !Util.isEmpty(marketProductDetail.getDoubleEleven().getPromotionPrice())) {
            goods_detial_top_active_label.setVisibility(View.VISIBLE);
            goods_detial_top_active_label.setActivePrice(1, marketProductDetail.getDoubleEleven());
        } else {
            goods_detial_top_active_label.setVisibility(View.GONE);
        }
        String title = curProductDetail.getTitle();
        String preTitle = "";
        String icon_opacity_url = null;

        // Multi-pack source goods get a prefix with the pack size and the per-piece price:
        // minSku's sale price divided by the size, formatted by MathUtil.with2DEC. A price of 30
        // with size 3 passes 10 to the formatter.
        if (marketProductDetail.getIsSourceAndMultiplePack()) {
            int size = marketProductDetail.getPackageSizeInt();
            preTitle += "【" + size + "件装|单件￥" + MathUtil.with2DEC(minSku.getSalePriceFloat() / size) + "】";
        }
        // Source "1" goods that include tariff get the 【包税】 prefix.
        if ("1".equals(marketProductDetail.getSource())) {
            if (marketProductDetail.getIsSourceAndIncludeTariff()) {
                preTitle += "【包税】";
            } else if (marketProductDetail.getTariffRateFloat() > 0) {
            }

        }
        // A trailing space is always appended to the title.
        String titleTxt = preTitle + title + " ";
        tagImageList = curProductDetail.getTagImageList();
        if (tagImageList != null && tagImageList.size() > 0) {
            for (int i = 0; i < tagImageList.size(); i++) {
                GoodsTagImage tagImage = tagImageList.get(i);
                String typeStr = tagImage.getType();
                // Only the first tag of type "1003" supplies the title icon.
                if ("1003".equals(typeStr)) {
                    icon_opacity_url = tagImage.getIcon_opacity_url();
                    break;
                }

            }
        }
        // A leading space is added only when that icon URL exists; GoodsTitleIconLoadListener then
        // loads the icon.
        if (!Util.isEmpty(icon_opacity_url)) {
            titleTxt = " " + titleTxt;
        }

        tvGoodsTitle.setText(titleTxt);
        // When isSelf is true, the first detail tag URL is loaded through
        // GoodsSuperscriptLoadListener.
        if (marketProductDetail.isSelf()) {
            List<String> urls = marketProductDetail.getDetailTagsUrls();
            if (urls != null && urls.size() > 0)
                ImageLoader.getInstance().loadImage(marketProductDetail.getDetailTagsUrls().get(0), new GoodsSuperscriptLoadListener(BaseGoodsDetActivityOld.this));
        }
        if (!Util.isEmpty(icon_opacity_url)) {
            ImageLoader.getInstance().loadImage(icon_opacity_url,
                    new GoodsTitleIconLoadListener(BaseGoodsDetActivityOld.this));
        }
    }

    /**
     * Builds the text under the title: the platform promotion description, only for group goods or
     * gifts, then on a new line one "name:value1/value2" group per SKU dimension separated by
     * spaces. Size with S and M plus Color with Red gives "Size:S/M Color:Red". Dimensions with a
     * null name or value list are skipped.
     */
    private void initGoodsDescData() {
        StringBuilder desc = new StringBuilder();
        if ((pintuanProductDetail != null || goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) && !Util.isEmpty(curProductDetail.getPlatformPromotionInfo())
                && !Util.isEmpty(curProductDetail.getPlatformPromotionInfo().getDescription())) {
            desc.append(curProductDetail.getPlatformPromotionInfo().getDescription());
        }

        List<SkuName> skuNames = curProductDetail.getSku_name_list();
        if (skuNames != null && skuNames.size() > 0) {
            if (desc.toString().length() != 0) {
                desc.append("\n");
            }
            for (int i = 0; i < skuNames.size(); i++) {
                String skuName = skuNames.get(i).getName();
                List<SkuValue> skuValues = skuNames.get(i).getList_val();
                if (skuValues != null && skuName != null) {
                    desc.append(skuName + ":");
                    for (int j = 0; j < skuValues.size(); j++) {
                        SkuValue skuValue = skuValues.get(j);
                        String name = skuValue.getName();
                        if (j == skuValues.size() - 1) {
                            desc.append(name);
                        } else {
                            desc.append(name + "/");
                        }
                    }
                    if (i != skuNames.size() - 1) {
                        desc.append(" ");
                    }
                }
            }
        }
        descSkuNmeStr = desc.toString();
        if (Util.isEmpty(descSkuNmeStr)) {
            layoutDescAndSkuName.setVisibility(View.GONE);
        } else {
            layoutDescAndSkuName.setVisibility(View.VISIBLE);
            TextPaint paint = tvGoodsDescAndSkuName.getPaint();
            float viewWidth = tvGoodsDescAndSkuName.getWidth();
            float currentWidth = 0;
            // 第三行已占用的宽度
            int allWidth = 0;
            int lineCount = 1;
            threeLineCharNum = descSkuNmeStr.length();
            for (int i = 0; i < descSkuNmeStr.length(); i++) {
                char oneChar = descSkuNmeStr.charAt(i);
                if (oneChar == '\n') {
                    lineCount++;
                    if (lineCount == 4) {
                        threeLineCharNum = i;
                    }
                    currentWidth = 0;
                    continue;
                }
                float currentCharWidth = paint.measureText(String.valueOf(oneChar));
                currentWidth += currentCharWidth;
                if (currentWidth > viewWidth) {
                    lineCount++;
                    if (lineCount == 4) {
                        threeLineCharNum = i;
                    }
                    currentWidth = currentCharWidth;
                }
                if (lineCount == 3) {
                    allWidth = (int) (allWidth + currentCharWidth);
                }

            }
            L.v("123", "allLine:" + lineCount);
            L.v("123", "threeLineNum:" + threeLineCharNum);
            L.v("123", "thirdLineWidth:" + allWidth);
            L.v("123", "viewWidth:" + viewWidth);
            int imgLen = DisplayUtil.dip2px(this, 20);

            if (lineCount > 3) {
                imgShowMoreDescAndSkuName.setVisibility(View.VISIBLE);
                layoutDescAndSkuName.setClickable(true);
                if (imgLen + allWidth > viewWidth) {
                    spaceCharNum = 4;

                } else {
                    spaceCharNum = 0;
                }
                int num = threeLineCharNum - spaceCharNum;
                if (num < 0 || num > descSkuNmeStr.length()) {
                    num = descSkuNmeStr.length();
                }
                tvGoodsDescAndSkuName.setText(descSkuNmeStr.substring(0, num));
            } else {
                imgShowMoreDescAndSkuName.setVisibility(View.INVISIBLE);
                // setListener attached a click listener earlier and that made the block clickable,
                // so this call is what disables taps when the text fits.
                layoutDescAndSkuName.setClickable(false);
                tvGoodsDescAndSkuName.setText(descSkuNmeStr);
            }
        }

    }

    /**
     * Inflates one of two price layouts by goods type. The eight group types get the group layout
     * with the group price, participant or sales count and, for super groups, a progress bar.
     * Every other type gets the normal layout, which shows the commission and sale price for
     * distribution sell type and the sale and market price otherwise. The chosen layout replaces
     * the previous one in layoutPrice.
     */
    protected void initPriceViewData() {
        tagImageList = curProductDetail.getTagImageList();
        TextView tvSupportPrompt2 = null;
        switch (goodsType) {
            default:
                LinearLayout normalLayout = (LinearLayout) inflateView(R.layout.layout_detail_normal_price);
                addGoodsPriceLayout(normalLayout);
                MoneyTextView mtvNormalPrice = (MoneyTextView) normalLayout.findViewById(R.id.mtv_goods_price);
                MoneyTextView mtvOldPrice = (MoneyTextView) normalLayout.findViewById(R.id.mtv_old_price);
                MoneyTextView mtvMarketPrice = (MoneyTextView) normalLayout.findViewById(R.id.mtv_market_price);
                LinearLayout layoutGoodsPriceMeng = (LinearLayout) normalLayout.findViewById(R.id.layout_goods_price_meng);
                TextView tvBounty = (TextView) normalLayout.findViewById(R.id.tv_bounty);
                TextView tvBountyMeng = (TextView) normalLayout.findViewById(R.id.tv_bounty_meng);
                ImageView imgTaskPrice = (ImageView) normalLayout.findViewById(R.id.img_task_price);
                ImageView imgSupportPrompt = (ImageView) normalLayout.findViewById(R.id.tv_support_prompt);
                TextView tvBuyCount = (TextView) normalLayout.findViewById(R.id.tv_buy_count);
                // The price countdown is stored in the field so onDestroy can stop it, unless
                // initGroupRule later replaces the field.
                viewCountDown = (GBCountDownView) normalLayout.findViewById(R.id.view_price_count_down);
                viewCountDown.setViewHasBg(false);
                viewCountDown.setOnTimerListener(new PriceCountDownTimerListener(BaseGoodsDetActivityOld.this));
                tvSupportPrompt2 = (TextView) normalLayout.findViewById(R.id.tv_support_prompt2);

                // Distribution sell type shows the commission as the bounty and curProductDetail's
                // sale price.
                if (curProductDetail.isSellTypeDistribution()) {
                    tvBountyMeng.setVisibility(View.GONE);
                    mtvOldPrice.setVisibility(View.GONE);
                    mtvMarketPrice.setVisibility(View.GONE);
                    imgTaskPrice.setVisibility(View.GONE);
                    tvBounty.setText("￥" + curProductDetail.getCommission());
                    mtvNormalPrice.setShowMoney(curProductDetail.getSale_price());
                    if (goodsType == Constants.GoodsType.TYPE_ZHUANCHANG) {
                        imgSupportPrompt.setBackgroundResource(R.drawable.ic_goods_detial_rebate);
                    } else {
                        imgSupportPrompt.setBackgroundResource(R.drawable.ic_goods_detial_groupreduce);
                    }
                    // The countdown runs only for types other than normal and gift goods, while
                    // the end time is ahead and the status is default; otherwise the seller count
                    // takes its place. The end time is passed in milliseconds.
                    if (goodsType != Constants.GoodsType.TYPE_NORMAL && goodsType != Constants.GoodsType.TYPE_MENG_GIFTS && endTime > currentTime && goodsStatus == Constants.GoodsStatus.STATUS_DEFAULT) {
                        viewCountDown.setVisibility(View.VISIBLE);
                        tvBuyCount.setVisibility(View.INVISIBLE);
                        viewCountDown.setStopTimeAndRun(endTime * 1000, "还剩", "结束");
                    } else {
                        viewCountDown.setVisibility(View.GONE);
                        tvBuyCount.setVisibility(View.VISIBLE);
                        if (goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                            tvBuyCount.setVisibility(View.INVISIBLE);
                        }
                        tvBuyCount.setText(curProductDetail.getAutoSellerCount() + "人在卖");
                    }
                } else {
                    layoutGoodsPriceMeng.setVisibility(View.GONE);
                    tvBountyMeng.setVisibility(View.GONE);
                    mtvOldPrice.setVisibility(View.GONE);
                    // The market price is made invisible, keeping its space, when it is empty or
                    // zero.
                    if (Util.isEmpty(productMarketPrice) || Float.parseFloat(productMarketPrice) == 0) {
                        mtvMarketPrice.setVisibility(View.INVISIBLE);
                    }
                    mtvMarketPrice.setShowMoney(productMarketPrice);
                    // This branch shows the base product's sale price, not curProductDetail's.
                    mtvNormalPrice.setShowMoney(marketProductDetail.getSale_price());
                    if (goodsType != Constants.GoodsType.TYPE_NORMAL && goodsType != Constants.GoodsType.TYPE_MENG_GIFTS && endTime > currentTime && goodsStatus == Constants.GoodsStatus.STATUS_DEFAULT) {
                        viewCountDown.setVisibility(View.VISIBLE);
                        tvBuyCount.setVisibility(View.INVISIBLE);
                        viewCountDown.setStopTimeAndRun(endTime * 1000, "还剩", "");
                    } else {
                        viewCountDown.setVisibility(View.GONE);
                        tvBuyCount.setVisibility(View.INVISIBLE);
                        tvBuyCount.setText(curProductDetail.getAutoSellerCount() + "人在卖");
                    }


                    // The first tag image, when present, appears as the task price icon.
                    if (tagImageList != null && tagImageList.size() > 0) {
                        imgTaskPrice.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.displayImage(BaseGoodsDetActivityOld.this, tagImageList.get(0).getIcon_opacity_url(), imgTaskPrice);
                    } else {
                        imgTaskPrice.setVisibility(View.GONE);
                    }

                    // TYPE_YIYUANGOU goods show stock: before the start "共N件", inside the window
                    // "还剩N件", afterwards nothing. Empty or zero stock shows 已抢完 and the sold-out
                    // overlay. With start 1000, now 900 and stock 5 the text is 共5件.
                    if (goodsType == Constants.GoodsType.TYPE_YIYUANGOU) {
                        tvBuyCount.setVisibility(View.VISIBLE);
                        if (!Util.isEmpty(curProductDetail.getStock()) && !"0".equals(curProductDetail.getStock())) {
                            tvBuyCount.setText(startTime > currentTime ? "共" + curProductDetail.getStock() + "件"
                                    : startTime <= currentTime && currentTime < endTime
                                    ? "还剩" + curProductDetail.getStock() + "件" : "");
                        } else {
                            tvBuyCount.setText("已抢完");
                            goods_detial_top_img_over.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case TYPE_SUPER_GROUP:
            case TYPE_NEW_USER_GROUP:
            case TYPE_TUANGOU:
            case TYPE_ONE_GROUP:
            case TYPE_SECKILL_GROUP:
            case TYPE_TRIAL_GROUP:
            case TYPE_FREE_GROUP:
            case TYPE_OVERSEAS_GROUP:
                LinearLayout groupLayout = (LinearLayout) View.inflate(BaseGoodsDetActivityOld.this, R.layout.layout_detail_group_price, null);
                addGoodsPriceLayout(groupLayout);
                MoneyTextView mtvGroupPrice = (MoneyTextView) groupLayout.findViewById(R.id.mtv_group_price);
                MoneyTextView mtvGroupMarketPrice = (MoneyTextView) groupLayout.findViewById(R.id.mtv_group_market_price);
                ImageView imgTaskGroupPrice = (ImageView) groupLayout.findViewById(R.id.img_task_group_price);
                TextView tvGroupCount = (TextView) groupLayout.findViewById(R.id.tv_group_count);
                TextView tvBountyGroup = (TextView) groupLayout.findViewById(R.id.tv_bounty_group);
                tvSupportPrompt2 = (TextView) groupLayout.findViewById(R.id.tv_support_prompt2);
                if (tagImageList != null && tagImageList.size() > 0) {
                    imgTaskGroupPrice.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(BaseGoodsDetActivityOld.this, tagImageList.get(0).getIcon_opacity_url(), imgTaskGroupPrice);
                } else {
                    imgTaskGroupPrice.setVisibility(View.GONE);
                }
                // Super groups show sales and the other group types show participants, both taken
                // from getPintuanNum.
                if (goodsType == Constants.GoodsType.TYPE_SUPER_GROUP) {
                    tvGroupCount.setText(Html.fromHtml("销量<font color='#feb111'>" + curProductDetail.getPintuanNum() + "</font>件"));
                } else {
                    tvGroupCount.setText(Html.fromHtml("已有<font color='#feb111'>" + curProductDetail.getPintuanNum() + "</font>人参团"));
                }
                // Reads pintuanProductDetail, so these types rely on the product carrying a group
                // variant.
                mtvGroupPrice.setShowMoney(pintuanProductDetail.getSale_price());
                mtvGroupMarketPrice.setShowMoney(productMarketPrice);
                layoutProgress = (LinearLayout) groupLayout.findViewById(R.id.layout_progress);
                if (goodsType == Constants.GoodsType.TYPE_SUPER_GROUP) {
                    progressBar = (NumberProgressBar) groupLayout.findViewById(R.id.milestone_bar);
                    tvAllUserCount = (TextView) groupLayout.findViewById(R.id.tv_all_user_count);
                    tvResetUserCount = (TextView) groupLayout.findViewById(R.id.tv_reset_user_count);
                    // Progress is joined members times 100 divided by least members, in integer
                    // arithmetic: 3 of 5 gives 60 and 还剩2人, 2 of 3 gives 66. Groupon status 7
                    // forces 100.
                    int num = Integer.parseInt(curProductDetail.getGroupJoinMember());
                    int all = Integer.parseInt(curProductDetail.getGroupLeastMember());
                    tvAllUserCount.setText(Html.fromHtml("总需<font color='#feb111'>" + all + "</font>人"));
                    tvResetUserCount.setText(Html.fromHtml("还剩<font color='#feb111'>" + (all - num) + "</font>人"));
                    int progress = 0;
                    if (curProductDetail.getGrouponStatus() == 7) {
                        progress = 100;
                    } else {
                        progress = num * 100 / all;
                    }

                    progressBar.setProgress("" + progress);
                } else {
                    layoutProgress.setVisibility(View.GONE);
                }
                // Cash-back text replaces the task icon.
                if (!Util.isEmpty(curProductDetail.getCashBackText())) {
                    imgTaskGroupPrice.setVisibility(View.GONE);
                    tvBountyGroup.setVisibility(View.VISIBLE);
                    tvBountyGroup.setText(curProductDetail.getCashBackText());
                }
                //新人超级团规则提示
                if (curProductDetail.getNewerSuperGroupRule() != null) {
                    layoutNewUerPopup.setVisibility(View.VISIBLE);
                    tvPopupTitle.setText(curProductDetail.getNewerSuperGroupRule().getBannerText());
                }

                break;
        }
        // Both layouts assign tvSupportPrompt2, and it is hidden in either case.
        tvSupportPrompt2.setVisibility(View.GONE);
    }

    private void initGoodsTipAndAddress() {
        // The flag view is shown and filled by CountryFlagLoadListener only when the product has a
        // square flag URL.
        if (marketProductDetail.getSquareNationalFlagUrl() != null) {
            imgCountryFlag.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(marketProductDetail.getSquareNationalFlagUrl(), new CountryFlagLoadListener(BaseGoodsDetActivityOld.this));
        } else {
            imgCountryFlag.setVisibility(View.GONE);
        }

        goods_detial_top_tip_layout.setVisibility(View.GONE);
        if (Util.isEmpty(marketProductDetail.getOverseasTagName())) {
            goods_detial_top_tip_layout.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.displayImage(this, marketProductDetail.getOverseasTagUrl(), goods_detial_top_tip_img, getDisplayImageOptions(goods_detial_top_tip_img.getLayoutParams().width, goods_detial_top_tip_img.getLayoutParams().height));
            goods_detial_top_tip_txt.setText(marketProductDetail.getOverseasTagNameTwoLines());
        }
        goods_detial_address_layout.setVisibility(View.VISIBLE);
        String address = null;
        // Source "1" goods list every origin city name followed by a space, and ship from the most
        // specific shipment city among the first three entries: the third if present, else the
        // second, else the first.
        if ("1".equals(marketProductDetail.getSource())) {
            if (marketProductDetail.getOriginCity() != null && marketProductDetail.getOriginCity().size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (OriginCity originCity : marketProductDetail.getOriginCity()) {
                    builder.append(originCity.getName() + " ");
                }
                tvGoodsSourceAddress.setText(builder + "");
            } else {
                tvGoodsSourceAddress.setVisibility(View.GONE);
            }
            if (marketProductDetail.getShipmentsCity() != null && marketProductDetail.getShipmentsCity().size() > 2) {
                tvGoodsShippingAddress.setText("从" + marketProductDetail.getShipmentsCity().get(2).getName() + "发货");
            } else if (marketProductDetail.getShipmentsCity() != null && marketProductDetail.getShipmentsCity().size() > 1) {
                tvGoodsShippingAddress.setText("从" + marketProductDetail.getShipmentsCity().get(1).getName() + "发货");
            } else if (marketProductDetail.getShipmentsCity() != null && marketProductDetail.getShipmentsCity().size() > 0) {
                tvGoodsShippingAddress.setText("从" + marketProductDetail.getShipmentsCity().get(0).getName() + "发货");
            } else {
                tvGoodsShippingAddress.setText("");
            }
        } else {
            tvGoodsSourceAddress.setVisibility(View.GONE);
            // Other goods: Wp goods use their own address list trimmed by getAutoAddress; Md goods
            // with a non-zero aid clear the text now and fill it from the shop address response;
            // otherwise the shop detail's address is used.
            if (isWp) {
                address = getAutoAddress(marketProductDetail.getAddresses());
            } else if (!Util.isEmpty(marketProductDetail.getAid()) && !"0".equals(marketProductDetail.getAid())) {
                address = "";
                requestShopDetailAddressWp();
            } else if (shopDetail != null) {
                address = getAutoAddress(shopDetail.getAddress());
            }
            if (!Util.isEmpty(address)) {
                tvGoodsShippingAddress.setText("从" + address + "发货");
            } else {
                tvGoodsShippingAddress.setText("");
            }
        }
        // Freight defaults to 免运费. Non-free Wp distribution goods for a signed-in user start the
        // address and freight requests and keep the default text until the quote arrives; other
        // non-free goods with a positive postage amount show it at once.
        String result = "免运费";
        if ("0".equals(marketProductDetail.getFree_postage()) &&
                marketProductDetail.isWpDistributionGoods() && GlobalHolder.getHolder().hasSignIn()) {
            requestAddressInfo();
        } else if ("0".equals(marketProductDetail.getFree_postage()) && marketProductDetail.getPostageAmountFloat() > 0) {
            result = "运费" + marketProductDetail.getPostage_amount() + "元";
        }
        tvGoodsFreight.setText(result);
    }


    /**
     * Uses the first order and its first delivery entry with a non-empty fee: "0" reads 免运费, any
     * other fee reads 运费X元 with X formatted by MathUtil.with2DEC. Both sell types set the same
     * text.
     */
    private void dealWpFreightCartShopOrder(List<CartShopOrder> orders) {
        if (orders == null || orders.size() == 0) {
            return;
        }
        CartShopOrder order = orders.get(0);
        if (order.getDelivery_list() != null && order.getDelivery_list().size() > 0) {
            for (OrderFreightBalance delivery : order.getDelivery_list()) {
                if (Util.isEmpty(delivery.getFee())) {
                    continue;
                }
                String result = "";
                if ("0".equals(delivery.getFee())) {
                    result = "免运费";
                } else {
                    result = "运费" + MathUtil.with2DEC(delivery.getFee()) + "元";
                }
                if (curProductDetail.isSellTypeDistribution()) {
                    tvGoodsFreight.setText(result);
                } else {
                    tvGoodsFreight.setText(result);
                }
                break;
            }
        }
    }

    /**
     * Keeps the first two space-separated parts when there are three or more, so "P C D" gives "P
     * C". Shorter addresses are returned unchanged, and null or empty gives an empty string.
     */
    private String getAutoAddress(String address) {
        if (address == null || address.length() == 0) {
            return "";
        }
        String[] strings = address.split(" ");
        if (strings.length >= 3) {
            return strings[0] + " " + strings[1];
        }
        return address;
    }

    /**
     * The tip image spans the screen width with height equal to width times its ratio, so 1080
     * with 0.2 gives 216px; a tap goes to PromotionTipClickListener with the tip.
     */
    private void initPromotionTipInfo() {
        PromotionAddCartTip tip = marketProductDetail.getPromotionAddCartTip();
        if (!Util.isEmpty(tip)) {
            imgGoodsPromotionTip.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgGoodsPromotionTip.getLayoutParams();
            int screenWidth = Util.getScreenWidth(this);
            int height = (int) (screenWidth * tip.getRatio());
            params.width = screenWidth;
            params.height = height;
            imgGoodsPromotionTip.setLayoutParams(params);
            ImageLoaderUtil.displayImage(this, tip.getPictureUrl(), imgGoodsPromotionTip);
            imgGoodsPromotionTip.setOnClickListener(new PromotionTipClickListener(BaseGoodsDetActivityOld.this, tip));
        } else {
            imgGoodsPromotionTip.setVisibility(View.GONE);
        }

    }

    /**
     * Sized like the promotion tip, full width by width times ratio, and shown only with a
     * non-empty picture URL.
     */
    private void initRedPacketInfo(PictureInfo redPacketInfo) {
        if (redPacketInfo != null && !Util.isEmpty(redPacketInfo.getPictureUrl())) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgGoodsRedPacket.getLayoutParams();
            int screenWidth = Util.getScreenWidth(this);
            int height = (int) (screenWidth * redPacketInfo.getRatio());
            params.width = screenWidth;
            params.height = height;
            imgGoodsRedPacket.setLayoutParams(params);
            ImageLoaderUtil.displayImage(this, redPacketInfo.getPictureUrl(), imgGoodsRedPacket);
            imgGoodsRedPacket.setOnClickListener(new RedPacketClickListener(BaseGoodsDetActivityOld.this, redPacketInfo));
            imgGoodsRedPacket.setVisibility(View.VISIBLE);
        } else {
            imgGoodsRedPacket.setVisibility(View.GONE);
        }
    }

    /**
     * TYPE_YIYUANGOU goods never request promotions. The area is hidden either way, and the
     * promotion response shows it again when rows arrive.
     */
    private void getGoodsPromotionInfo() {
        if (goodsType != Constants.GoodsType.TYPE_YIYUANGOU) {
            requestPromotionInfo();
        }
        layoutPromotion.setVisibility(View.GONE);
    }

    /**
     * Builds rows for joinable groups of the given variant, at load and again on each auto-group
     * response. Only groups whose expireDate, in seconds, is still ahead get a row with nickname,
     * avatar and a countdown to expiry in milliseconds. If no row was added the section is hidden.
     */
    private void initAutoTuan(MarketProduct pintuanMarketProduct) {
        if (pintuanMarketProduct != null && pintuanMarketProduct.getAutoJoinInfo() != null) {
            final AutoJoinInfo autoJoinInfo = pintuanMarketProduct.getAutoJoinInfo();
            List<AutoJoinInfo.Group> groups = autoJoinInfo.getGroups();
            if (groups == null || groups.size() == 0) {
                layoutAutoTuan.setVisibility(View.GONE);
            } else {
                L.v("123", "initAutoTuan" + autoJoinInfo.toString());
                // removeAllViews also detaches tvAutoTitle, so it is added back as the first
                // child.
                layoutAutoTuan.removeAllViews();
                layoutAutoTuan.setVisibility(View.VISIBLE);
                String title = autoJoinInfo.getTitle();
                tvAutoTitle.setText(Html.fromHtml(title));
                layoutAutoTuan.addView(tvAutoTitle);
                long nowTimeSecond = Calendar.getInstance().getTimeInMillis() / 1000;

                for (int i = 0; i < groups.size(); i++) {
                    final AutoJoinInfo.Group group = groups.get(i);
                    // expireDate must parse as a long; each group is judged against one clock
                    // reading taken before the loop.
                    long expireDate = Long.parseLong(group.expireDate);
                    if (nowTimeSecond < expireDate) {

                        LinearLayout layoutAutoTuanItem = (LinearLayout) View.inflate(BaseGoodsDetActivityOld.this, R.layout.layout_goods_auto_tuan_item, null);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, DisplayUtil.dip2px(this, 8), 0, 0);
                        layoutAutoTuan.addView(layoutAutoTuanItem, params);
                        L.v("123", "expireDate" + group.expireDate);
                        TextView tvTuanNickName = (TextView) layoutAutoTuanItem.findViewById(R.id.tv_tuan_nickname);
                        tvTuanNickName.setText(group.nickname);
                        ImageView imgTuanIcon = (ImageView) layoutAutoTuanItem.findViewById(R.id.img_tuan_user_icon);
                        ImageLoaderUtil.displayImage(BaseGoodsDetActivityOld.this, group.icon, imgTuanIcon);
                        // A local that shadows the field, so these per-group timers are not held
                        // by viewCountDown.
                        GBCountDownView viewCountDown = (GBCountDownView) layoutAutoTuanItem.findViewById(R.id.layout_auto_tuan_countdown);
                        viewCountDown.setViewHasBg(false);
                        viewCountDown.setStopTimeAndRun(expireDate * 1000, "剩余", "结束");
                        viewCountDown.setTag(i);
                        viewCountDown.setOnTimerListener(new AutoTuanTimerListener(BaseGoodsDetActivityOld.this, layoutAutoTuanItem));
                        TextView tvTuanJoin = (TextView) layoutAutoTuanItem.findViewById(R.id.tv_auto_tuan_join);
                        // The row's tag carries the group's segue for AutoTuanItemClickListener,
                        // and the countdown's tag is the group index.
                        layoutAutoTuanItem.setTag(group.segue);
                        layoutAutoTuanItem.setOnClickListener(new AutoTuanItemClickListener(BaseGoodsDetActivityOld.this));
                    }

                }
                // A child count of 1 means only the title is present.
                if (layoutAutoTuan.getChildCount() <= 1) {
                    layoutAutoTuan.setVisibility(View.GONE);
                }
            }
        } else {
            layoutAutoTuan.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the rule block for the eight group types when the group variant carries a
     * GroupBuyRule: one row per rule string, an optional image after them, a title, an action icon
     * and a countdown. Other goods types leave groupRuleLayout null and add nothing.
     */
    private void initGroupRule() {
        if (pintuanProductDetail == null || pintuanProductDetail.getGroupBuyRule() == null) {
            layoutGroupRule.setVisibility(View.GONE);
        } else {
            GroupBuyRule groupBuyRule = pintuanProductDetail.getGroupBuyRule();

            PictureInfo pictureInfo = groupBuyRule.getInfo();
            Action action = groupBuyRule.getAction();
            LinearLayout groupRuleLayout = null;
            List<String> ruleList = pictureInfo.getExtInfo();
            ImageView imgGroup = null;
            LinearLayout layoutGroupRuleRoot = null;
            switch (goodsType) {
                case TYPE_SUPER_GROUP:
                case TYPE_NEW_USER_GROUP:
                case TYPE_TUANGOU:
                case TYPE_ONE_GROUP:
                case TYPE_SECKILL_GROUP:
                case TYPE_TRIAL_GROUP:
                case TYPE_FREE_GROUP:
                case TYPE_OVERSEAS_GROUP:
                    groupRuleLayout = (LinearLayout) View.inflate(BaseGoodsDetActivityOld.this, R.layout.layout_goods_group_rule, null);
                    layoutGroupRuleRoot = (LinearLayout) groupRuleLayout.findViewById(R.id.layout_group_rule);
                    if (ruleList != null && ruleList.size() > 0) {
                        layoutGroupRuleRoot.setVisibility(View.VISIBLE);
                        for (int i = 0; i < ruleList.size(); i++) {
                            LinearLayout layoutGroupRuleItem = (LinearLayout) View.inflate(BaseGoodsDetActivityOld.this, R.layout.layout_goods_group_rule_item, null);
                            TextView tvGroupRuleItem = (TextView) layoutGroupRuleItem.findViewById(R.id.tv_group_rule_item);
                            layoutGroupRuleRoot.addView(layoutGroupRuleItem);
                            tvGroupRuleItem.setText(ruleList.get(i));
                        }
                        // The rule image is added only with rule rows present and a non-empty
                        // picture URL; GroupRuleImageLoadListener fills it.
                        if(pictureInfo!=null&&!Util.isEmpty(pictureInfo.getPictureUrl())){
                            imgGroup = new ImageView(BaseGoodsDetActivityOld.this);
                            layoutGroupRuleRoot.addView(imgGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            ImageLoader.getInstance().loadImage(pictureInfo.getPictureUrl(), new GroupRuleImageLoadListener(BaseGoodsDetActivityOld.this, imgGroup));
                        }

                    } else {
                        layoutGroupRuleRoot.setVisibility(View.GONE);
                    }
                    break;
            }
            if (groupRuleLayout != null) {
                // The field now points at the rule countdown, replacing the price countdown
                // reference stored earlier.
                viewCountDown = (GBCountDownView) groupRuleLayout.findViewById(R.id.layout_auto_tuan_countdown);
                viewCountDown.setViewHasBg(true);
                viewCountDown.setOnTimerListener(new GroupRuleTimerListener(BaseGoodsDetActivityOld.this));
                TextView titleGroupRule = (TextView) groupRuleLayout.findViewById(R.id.tv_group_rule);
                final ImageView imgGroupRule = (ImageView) groupRuleLayout.findViewById(R.id.img_group_rule);
                addGroupRuleLayout(groupRuleLayout);
                titleGroupRule.setText(pictureInfo.getTitle());
                ImageLoaderUtil.displayImage(BaseGoodsDetActivityOld.this, action.getIconUrl(), imgGroupRule);
                // The icon carries the action's segue as its tag for GroupRuleIconClickListener.
                imgGroupRule.setTag(action.getSegue());
                imgGroupRule.setOnClickListener(new GroupRuleIconClickListener(BaseGoodsDetActivityOld.this));
                // While the end time is ahead and the status default, a seckill group that has not
                // started counts down to its start under 距开始, provided its group status is also
                // default; every other case counts to the end under 还剩. Otherwise the countdown is
                // invisible but keeps its space.
                if (endTime > currentTime && goodsStatus == Constants.GoodsStatus.STATUS_DEFAULT) {
                    if (Constants.GoodsType.TYPE_SECKILL_GROUP == goodsType && currentTime < startTime && pintuanGoodsStatus == Constants.GoodsStatus.STATUS_DEFAULT) {
                        viewCountDown.setVisibility(View.VISIBLE);
                        viewCountDown.setStopTimeAndRun(startTime * 1000, "距开始", "");
                    } else {
                        viewCountDown.setVisibility(View.VISIBLE);
                        viewCountDown.setStopTimeAndRun(endTime * 1000, "还剩", "");
                    }
                } else {
                    viewCountDown.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * Distribution sell type offers buying with 我要买, spread type offers consignment with 我要代销, and
     * other types hide the prompt.
     */
    private void initConsignmentAction() {
        if (curProductDetail.isSellTypeDistribution()) {
            layoutConsignment.setVisibility(View.VISIBLE);
            tvConsignmentBuyTitle.setText("这萌物还不错哦~");
            btnConsignmentBuy.setText("我要买");
        } else if (curProductDetail.isSpreadTypeDistribution()) {
            layoutConsignment.setVisibility(View.VISIBLE);
            tvConsignmentBuyTitle.setText("分享赚钱，代销还可以获得返利哦~");
            btnConsignmentBuy.setText("我要代销");
        } else {
            layoutConsignment.setVisibility(View.GONE);
        }
    }

    private void initSupplierSetting() {
        // The supplier tag line shows only for distribution sell type with a loaded shop that has
        // at least one icon.
        if (curProductDetail.isSellTypeDistribution() && shopDetail != null && shopDetail.getShowIconForGoodsList().size() != 0) {
            goods_detail_tag_line_view.setVisibility(View.VISIBLE);
            goods_detail_tag_line_view
                    .addOnItemClickCallBack(new SupplierTagClickListener(BaseGoodsDetActivityOld.this))
                    .addTags(shopDetail.getShowIconForGoodsList());
        } else {
            goods_detail_tag_line_view.setVisibility(View.GONE);
        }
    }

    /**
     * Wp shops show the name, a one-decimal score and an optional shop-type image; Md shops show
     * the title and the credit level view. With no shop the section is hidden.
     */
    private void initShopInfo() {
        if (shopDetail != null) {
            layoutShopInfo.setVisibility(View.VISIBLE);
            com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions = getDisplayImageOptions(imgShopLogo.getLayoutParams().width, imgShopLogo.getLayoutParams().height);
            ImageLoaderUtil.displayImage(this, shopDetail.getLogo(), imgShopLogo, displayImageOptions);
            tvShopName.setText(isWp ? shopDetail.getName() : shopDetail.getTitle());
            String shopScore = isWp ? shopDetail.getShopScore() : shopDetail.getScore();
            if (isWp) {
                shopsetting_level_label.setVisibility(View.GONE);
                imgShopTips.setVisibility(View.VISIBLE);
                tvShopScore.setVisibility(View.VISIBLE);
                tvShopScore.setText("评分" + MathUtil.with1DEC(shopScore) + "分");
                if (!Util.isEmpty(shopDetail.getShopTypeUrl())) {
                    ImageLoaderUtil.displayImage(this, shopDetail.getShopTypeUrl(), imgShopTips);
                } else {
                    imgShopTips.setVisibility(View.GONE);
                }
            } else {
                imgShopTips.setVisibility(View.GONE);
                tvShopScore.setVisibility(View.GONE);
                shopsetting_level_label.setVisibility(View.VISIBLE);
                shopsetting_level_label.drawLevel(shopDetail.getCredit_rating(), false);
            }
        } else {
            layoutShopInfo.setVisibility(View.GONE);
        }
    }

    private void initExplainInfo() {

        // Delivery-time attributes become tags only when their state is true; the flow layout is
        // cleared first so repeated calls do not duplicate tags.
        if (!Util.isEmpty(marketProductDetail.getDeliverTime()) && marketProductDetail.getDeliverTime().size() > 0) {
            layoutGoodsTips.setVisibility(View.VISIBLE);
            layoutGoodsTips.removeAllViews();
            List<ShopAttr> shopAttrList = marketProductDetail.getDeliverTime();
            for (ShopAttr shopAttr : shopAttrList) {
                if (shopAttr.getStateBoolean()) {
                    inflateTagView(shopAttr);
                }
            }

        } else {
            layoutGoodsTips.setVisibility(View.GONE);
        }
    }

    private void inflateTagView(ShopAttr shopAttr) {
        View view = inflateView(R.layout.layout_goods_tag_item);
        ImageView imgFlag = (ImageView) view.findViewById(R.id.img_flag);
        TextView textView = (TextView) view.findViewById(R.id.kv_key);
        textView.setText(shopAttr.getName());
        // The flag image is loaded only when the attribute has a URL.
        if (Util.isEmpty(shopAttr.getUrl())) {
            imgFlag.setVisibility(View.GONE);
        } else {
            imgFlag.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(this, shopAttr.getUrl(), imgFlag, getDisplayImageOptions());
        }
        layoutGoodsTips.addView(view);
    }


    private ImageView imgFastToBottom;
    DrawbleTagLineView goods_detail_tag_line_view;
    /**
     * Alpha of the top bar background; initVariable sets 0 and back() restores it when the comment
     * list closes.
     */
    float curAlpha;
    /**
     * Collected state from the check, add and cancel responses; false until a check succeeds.
     */
    boolean isCollect;

    final void switchTopTitle(boolean isShow) {
        // Shows the 评价 title while the comment list is up; hiding keeps its space.
        if (isShow) {
            tvTopBarTitle.setText("评价");
            tvTopBarTitle.setVisibility(View.VISIBLE);
        } else {
            tvTopBarTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the two bottom buttons from the product's status description. Two BtnInfo entries fill
     * both buttons; a single entry goes to the right button and the left is hidden. Group goods
     * split the width 2:3 and other goods 3:3. Each button's BtnInfo type is stored as its tag for
     * LegacyBottomBarClickListener.
     */
    private void switchBottomBtnView() {
        layoutBottomBar.setVisibility(View.VISIBLE);
        GoodsBottomInfo goodsBottomInfo = marketProductDetail.getStatusDesc();
        if (goodsBottomInfo != null) {
            BtnInfo btnInfo1 = null, btnInfo2 = null;
            ArrayList<BtnInfo> btnInfos = goodsBottomInfo.getBtns();
            if (btnInfos != null && btnInfos.size() == 2) {
                btnInfo1 = btnInfos.get(0);
                btnInfo2 = btnInfos.get(1);
            } else if (btnInfos != null && btnInfos.size() == 1) {
                btnInfo2 = btnInfos.get(0);
            }
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutBottomBtn1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutBottomBtn2.getLayoutParams();
            if (pintuanProductDetail != null) {
                layoutParams1.weight = 2;
                layoutParams2.weight = 3;
                layoutBottomBtn1.setBackgroundColor(0xffffada2);
            } else {
                layoutBottomBtn1.setBackgroundColor(0xffffaa00);
                layoutParams1.weight = 3;
                layoutParams2.weight = 3;
            }
            layoutBottomBtn1.setLayoutParams(layoutParams1);
            layoutBottomBtn2.setLayoutParams(layoutParams2);
            if (btnInfo1 != null) {
                // setListener ran earlier and attaching a click listener makes a view clickable,
                // so this call is what stops taps on a disabled button; its texts also turn CM19.
                if (!btnInfo1.isEnable()) {
                    layoutBottomBtn1.setClickable(false);
                    tvSinglePrice.setTextColor(getResources().getColor(R.color.CM19));
                    tvActionTitle1.setTextColor(getResources().getColor(R.color.CM19));
                }
                // Type 1 overrides the background colour chosen above.
                if (btnInfo1.getType() == 1) {

                    layoutBottomBtn1.setBackgroundColor(0xffffb1a2);
                }
                if (!Util.isEmpty(btnInfo1.getAddition())) {
                    tvSinglePrice.setText(btnInfo1.getAddition());
                } else {
                    tvSinglePrice.setVisibility(View.GONE);
                }
                if (!Util.isEmpty(btnInfo1.getName())) {
                    tvActionTitle1.setText(btnInfo1.getName());
                } else {
                    tvActionTitle1.setVisibility(View.GONE);
                }
                // Gift goods hide the left button even when it has data.
                if (goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                    layoutBottomBtn1.setVisibility(View.GONE);
                }
                layoutBottomBtn1.setTag(btnInfo1.getType());
            } else {
                layoutBottomBtn1.setVisibility(View.GONE);
            }
            if (btnInfo2 != null) {
                if (!btnInfo2.isEnable()) {
                    layoutBottomBtn2.setClickable(false);
                    // A disabled type 8 button also gets a grey background.
                    if (btnInfo2.getType() == 8) {
                        layoutBottomBtn2.setBackgroundColor(0xff999999);
                    }
                    tvGroupPrice.setTextColor(getResources().getColor(R.color.CM19));
                    tvActionTitle2.setTextColor(getResources().getColor(R.color.CM19));
                }

                if (!Util.isEmpty(btnInfo2.getAddition())) {
                    tvGroupPrice.setText(btnInfo2.getAddition());
                } else {
                    tvGroupPrice.setVisibility(View.GONE);
                }
                if (!Util.isEmpty(btnInfo2.getName())) {
                    tvActionTitle2.setText(btnInfo2.getName());
                } else {
                    tvActionTitle2.setVisibility(View.GONE);
                }
                layoutBottomBtn2.setTag(btnInfo2.getType());
            } else {
                layoutBottomBtn2.setVisibility(View.GONE);
            }

            // The tip line shows only when the status description has text.
            if (!Util.isEmpty(goodsBottomInfo.getTips())) {
                tvBottomStatus.setVisibility(View.VISIBLE);
                tvBottomStatus.setText(goodsBottomInfo.getTips());
            } else {
                tvBottomStatus.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The first lower tab always shows the product's detail content. Source "1" goods with a
     * tariff URL get a second tab for that page and the two-tab bar; all others get one tab. The
     * list is stored before showDownFragment(0) reads it.
     */
    private void initDownFragments() {
        List<ScrollUpAndDownLayout.ScrollFragment> mFragList = new ArrayList<>();
        mFragList.add(GoodsDetailWebFragment.newInstance(marketProductDetail.getContextString(), marketProductDetail.getContext_url()));
        if ("1".equals(marketProductDetail.getSource()) && !Util.isEmpty(marketProductDetail.getGuanshui_url())) {
            mFragList.add(GoodsDetailWebFragment.newInstance(null, marketProductDetail.getGuanshui_url()));
            setDownFragmentMode(TWO_TAB_FRAGMENT_MODE);
        } else {
            setDownFragmentMode(ONE_TAB_FRAGMENT_MODE);
        }
        setDownContentFragment(mFragList);
        showDownFragment(0);
    }

    /**
     * Replaces the promotion rows; null or empty input leaves existing rows untouched, and null
     * items are skipped. Each row shows the icon and HTML text, an arrow only when the item's
     * action has an icon URL, and a 1px bottom margin as a separator, and carries its ActionItem
     * as its tag for PromotionItemClickListener.
     */
    public void initPromotionData(List<ActionItem> promotionList) {
        if (promotionList == null || promotionList.size() == 0) {
            return;
        }
        layoutPromotion.removeAllViews();
        for (ActionItem actionItem : promotionList) {
            if (actionItem == null) {
                continue;
            }
            LinearLayout layoutPromotionItem = (LinearLayout) inflateView(R.layout.layout_goods_promotion_item);
            ImageView imgIcon = (ImageView) layoutPromotionItem.findViewById(R.id.img_promotion_icon);
            TextView tvPromotion = (TextView) layoutPromotionItem.findViewById(R.id.tv_promotion_title);
            ImageView imgNext = (ImageView) layoutPromotionItem.findViewById(R.id.img_promotion_next);
            ImageLoaderUtil.displayImage(this, actionItem.getIconUrl(), imgIcon);
            tvPromotion.setText(Html.fromHtml(actionItem.getText()));
            if (actionItem.getAction() != null && !Util.isEmpty(actionItem.getAction().getIconUrl())) {
                imgNext.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(this, actionItem.getAction().getIconUrl(), imgNext);
            } else {
                imgNext.setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 1);
            layoutPromotion.addView(layoutPromotionItem, params);
            layoutPromotionItem.setTag(actionItem);
            layoutPromotionItem.setOnClickListener(new PromotionItemClickListener(BaseGoodsDetActivityOld.this));


        }


    }


    /**
     * Both pickers get the cart button's on-screen position as the end point of their add-to-cart
     * effect. The group picker is loaded only with a group variant and uses the group buy limit;
     * the normal picker always gets the base product and its own limit.
     */
    private void initGoodsSkuSelect() {
        int[] location = new int[2];
        btnTopBarShopCar.getLocationOnScreen(location);
        if (pintuanProductDetail != null) {
            pintuanSkuSelectDialog.setShopCarEndlocation(location);
            pintuanSkuSelectDialog.initSkuData(pintuanProductDetail, marketProductDetail.getBuy_limitIntPintuan(), isWp, segue);
        }
        normalSkuSelectDialog.setShopCarEndlocation(location);
        normalSkuSelectDialog.initSkuData(marketProductDetail, marketProductDetail.getBuy_limitInt(), isWp, segue);
    }


    /**
     * Comment carousel animator, created in initCommentInfo.
     */
    ValueAnimator animator;

    /**
     * Fills the comment preview with up to two comments and the total; the views are looked up
     * again on each call. With null or no comments the section is hidden.
     */
    private void initCommentInfo(ResponseGoodsComment responseGoodsComment) {
        tvCommentPraiseRate = (TextView) findViewById(R.id.tv_comment_praise_rate);
        tvMoreComment = (TextView) findViewById(R.id.tv_more_comment);
        layoutLoop = (LinearLayout) findViewById(R.id.layout_loop);
        layoutItem1 = (LinearLayout) findViewById(R.id.layout_item1);
        layoutItem2 = (LinearLayout) findViewById(R.id.layout_item2);
        imgCommentUserPhoto = (CircleImageView) findViewById(R.id.img_comment_user_photo);
        tvCommentUserName = (TextView) findViewById(R.id.tv_comment_user_name);
        tvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
        imgCommentUserPhoto2 = (CircleImageView) findViewById(R.id.img_comment_user_photo2);
        tvCommentUserName2 = (TextView) findViewById(R.id.tv_comment_user_name2);
        tvCommentContent2 = (TextView) findViewById(R.id.tv_comment_content2);
        if (responseGoodsComment != null && responseGoodsComment.getData_lists() != null && responseGoodsComment.getData_lists().size() > 0) {
            String moreComment = " 更多评价(" + responseGoodsComment.getTotal_results() + ")";
            String commentPraiseRate = "（好评率  <font color='#F95538'>" + responseGoodsComment.getGood_rate() + "%</font>）";
            tvCommentPraiseRate.setText(Html.fromHtml(commentPraiseRate));
            // The praise rate text is set but kept invisible.
            tvCommentPraiseRate.setVisibility(View.INVISIBLE);
            tvMoreComment.setText(Html.fromHtml(moreComment));

            int listSize = responseGoodsComment.getData_lists().size();
            // The first comment always fills the first row; its content line is hidden when the
            // content is empty.
            GoodsDetialComment goodsDetialComment0 = (GoodsDetialComment) responseGoodsComment.getData_lists().get(0);
            tvCommentUserName.setText(goodsDetialComment0.getAutoNick_name());
            ImageLoaderUtil.displayImage(this, goodsDetialComment0.getHead_img(), imgCommentUserPhoto, getDisplayImageOptions(imgCommentUserPhoto.getLayoutParams().width, imgCommentUserPhoto.getLayoutParams().height));
            if (Util.isEmpty(goodsDetialComment0.getAppraise_content())) {
                tvCommentContent.setVisibility(View.GONE);
            } else {
                tvCommentContent.setText(goodsDetialComment0.getAppraise_content());
                tvCommentContent.setVisibility(View.VISIBLE);
            }

            // The second row is filled only when at least two comments came back.
            if (listSize > 1) {
                GoodsDetialComment goodsDetialComment1 = (GoodsDetialComment) responseGoodsComment.getData_lists().get(1);
                tvCommentUserName2.setText(goodsDetialComment1.getAutoNick_name());
                ImageLoaderUtil.displayImage(this, goodsDetialComment1.getHead_img(), imgCommentUserPhoto2, getDisplayImageOptions(imgCommentUserPhoto2.getLayoutParams().width, imgCommentUserPhoto2.getLayoutParams().height));
                if (Util.isEmpty(goodsDetialComment1.getAppraise_content())) {
                    tvCommentContent2.setVisibility(View.GONE);
                } else {
                    tvCommentContent2.setText(goodsDetialComment1.getAppraise_content());
                    tvCommentContent2.setVisibility(View.VISIBLE);
                }
            }
            // Seeds the carousel: more than two comments gives position 2 and index 3, exactly two
            // gives 1 and 2, one gives 0 and 1.
            if (listSize > 2) {
                position = 2;
                index = 3;
            } else if (listSize == 2) {
                position = 1;
                index = 2;
            } else {
                position = 0;
                index = 1;
            }
            // Values run from 0 to 55dp over 1500ms and go to CommentAnimatorUpdateListener
            // together with the response.
            animator = ValueAnimator.ofInt(0, DisplayUtil.dip2px(this, 55));
            animator.setTarget(layoutLoop);
            animator.setDuration(1500);
            animator.addUpdateListener(new CommentAnimatorUpdateListener(BaseGoodsDetActivityOld.this, responseGoodsComment));
            // With a single comment there is nothing to cycle, so the animator is not started.
            if (listSize > 1) {
                animator.start();
            }
            layoutGoodsComment.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * With the comment list on screen, it slides out and the top bar returns to its previous look:
     * no title, the saved alpha, reset icons when isWhiteBg is false, and the badge. Otherwise the
     * page returns the possibly updated product as its result, closes and logs the return tap.
     */
    final void back() {
        if (comment_list_view.isShown()) {
            hiddenMenuAnim(comment_list_view);
            switchTopTitle(false);
            tvTopBarBgAlpha.setAlpha(curAlpha);
            if (!isWhiteBg) {
                iniTopBarImgData(isWhiteBg);
            }
            newMsgBadgeViewFront.showContainerView();
        } else {
            if (marketProductDetail != null) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProductDetail));
            }
            finish();
            IStatistics.getInstance(BaseGoodsDetActivityOld.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "return", "tap", segue);
        }
    }

    /**
     * Opens order confirmation. An empty aid or shop id becomes "0", and the goods id is the wp id
     * when the segue has one. Sale scene 0 uses the normal picker's quantity and no activity id;
     * any other scene uses the group picker's quantity and the group activity id.
     */
    private void buyNow(String sourceId, int saleScene) {
        IStatistics.getInstance(BaseGoodsDetActivityOld.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "buynow", "tap", segue);
        String mAid = Util.isEmpty(segue.getAid()) ? "0" : segue.getAid();
        String shopId = Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id();
        String goodsId;
        if (!Util.isEmpty(segue.getGoods().getWp_goods_id())) {
            goodsId = segue.getGoods().getWp_goods_id();
        } else {
            goodsId = segue.getGoods().getGoods_id();
        }

        String bizAcitivityId = saleScene == 0 ? "" : marketProductDetail.getPintuanActivityID();

        ConfirmOrderTransferActivity.startActivityBuyNow(BaseGoodsDetActivityOld.this, shopId, mAid, sourceId, goodsId, saleScene == 0 ? normalSkuSelectDialog.getCurrentValue() + "" : pintuanSkuSelectDialog.getCurrentValue() + "", topic, String.valueOf
                (saleScene), bizAcitivityId, String.valueOf(sellType));
    }


    public void canNotBuyTip() {
        // A single-button dialog whose message states that one's own self-operated goods cannot be
        // bought; CanNotBuyTipListener handles the button.
        D.show(BaseGoodsDetActivityOld.this, "很抱歉，您不能购买您自己的自营商品！", new String[]{"确定"}, true, new CanNotBuyTipListener(BaseGoodsDetActivityOld.this));
    }


    private GoodsShelvesReceiver goodsShelvesReceiver;
    private UnReadMsgCountReceiver goodsShopCarFrontReceiver;

    /**
     * True unless the goods came from IM and the current shop's relation is not MASTER; goods not
     * from IM always give true.
     */
    final boolean isIMShareShelves() {
        if (!segue.getGoods().isFromIM() || shopRelations == Shop.ShopRelations.MASTER) {
            return true;
        } else {
            return false;
        }
    }

    private void initReceiver() {
        // Registers for the shelves broadcast action; onDestroy unregisters it when set.
        goodsShelvesReceiver = new GoodsShelvesReceiver(BaseGoodsDetActivityOld.this);
        registerReceiver(goodsShelvesReceiver, new IntentFilter("com.hs.yjseller.goodsdetail.shelves"));
    }


    /**
     * Returns a new "+1" badge on the cart button; both alpha branches build the same badge. The
     * text size is an explicit pixel value from textsize_10.
     */
    final BadgeView getBadgeView() {
        BadgeView newBadgeView;
        if (tvTopBarBgAlpha.getAlpha() == 0) {
            newBadgeView = new BadgeView(this, btnTopBarShopCar);
        } else {
            newBadgeView = new BadgeView(this, btnTopBarShopCar);
        }
        newBadgeView.setBadgePosition(2);
        newBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_10));
        newBadgeView.setBackgroundResource(R.drawable.round_red);
        newBadgeView.setGravity(Gravity.CENTER);
        newBadgeView.setText("+1");
        return newBadgeView;
    }

    /**
     * When true, showAddGoodsAnim returns without starting another flight.
     */
    boolean isAnimingAddGoods;

    /**
     * Flies a 45dp copy of the product image from the middle of the content, at the bottom bar's
     * top, to the cart button, shrinking to a tenth and turning three full times. End values are
     * offsets from the start: with the cart at x 900 and a start x of 540, endX is 360 less a
     * quarter of the image's width.
     */
    private void showAddGoodsAnim() {
        if (isAnimingAddGoods) {
            return;
        }
        int[] location = new int[2];
        btnTopBarShopCar.getLocationOnScreen(location);
        // A screen x of 0 means the cart button has no usable position, such as before layout, so
        // no flight is started.
        if (location[0] == 0) {
            return;
        }
        int startLocationX = layoutContent.getWidth() / 2;
        int startLocationY = layoutBottomBar.getTop();
        final ImageView imageView = new ImageView(BaseGoodsDetActivityOld.this);
        ImageLoaderUtil.displayImage(this, curProductDetail.getIndex_image(), imageView);
        addViewToAnimLayout(layoutContent, imageView, startLocationX, startLocationY);
        int endX = location[0] - startLocationX - imageView.getWidth() / 4;
        int endY = 0 - startLocationY - imageView.getHeight() / 4;


        ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX);
        animatorTranslateX.setDuration(SHOW_GOODS_ANIM_TRANSLATION_DURATION);
        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY);
        animatorTranslateY.setDuration(SHOW_GOODS_ANIM_TRANSLATION_DURATION);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.1f);
        animatorScaleX.setDuration(SHOW_GOODS_ANIM_TRANSLATION_DURATION);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.1f);
        animatorScaleY.setDuration(SHOW_GOODS_ANIM_TRANSLATION_DURATION);
        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(imageView, "rotation", 0, 3 * 360);
        animatorRotation.setDuration(SHOW_GOODS_ANIM_TRANSLATION_DURATION);
        com.nineoldandroids.animation.AnimatorSet animatorSetAdd = new com.nineoldandroids.animation.AnimatorSet();
        animatorSetAdd.setInterpolator(new AccelerateDecelerateInterpolator());
        // All five animators share the duration and the accelerate-decelerate interpolator, so
        // they move and end together; AddGoodsAnimEndListener receives the image when the set
        // ends.
        animatorSetAdd.playTogether(animatorTranslateX, animatorTranslateY, animatorScaleX, animatorScaleY, animatorRotation);
        animatorSetAdd.addListener(new AddGoodsAnimEndListener(BaseGoodsDetActivityOld.this, imageView));
        animatorSetAdd.start();
    }

    /**
     * Places the view at the given offsets, as margins, in a 45 by 45dp box; vg must accept
     * RelativeLayout.LayoutParams.
     */
    public void addViewToAnimLayout(final ViewGroup vg, final ImageView view, int startLocationX, int startLocationY) {
        int width = 45;
        int height = 45;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Util.dpToPx(getResources(), width), Util.dpToPx(getResources(), height));
        params.leftMargin = startLocationX;
        params.topMargin = startLocationY;
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        vg.addView(view, params);
    }

    @Override
    public void onLongClick(String URL) {
        D.show(BaseGoodsDetActivityOld.this, null, new String[]{"保存到相册", "取消"}, true, new LongClickSaveDialogListener(BaseGoodsDetActivityOld.this, URL));
    }

    final void saveImg(String imgUrl) {
        // Loads the image through ImageLoader; SaveImageLoadListener receives the result.
        ImageLoader.getInstance().loadImage(imgUrl, new SaveImageLoadListener(BaseGoodsDetActivityOld.this));
    }

    /**
     * Slide time in milliseconds for the comment list's show and hide animations.
     */
    private long ANIM_DURATION = 400;
    /**
     * When true, show and hide slides are ignored.
     */
    boolean isAniming;

    /**
     * Slides the view in from its own measured width to 0; ShowMenuAnimEndListener handles the
     * end.
     */
    final void showMenuAnim(final View v) {
        if (isAniming) {
            return;
        }
        ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(v, "translationX", v.getMeasuredWidth(), 0);
        animatorTranslateX.setDuration(ANIM_DURATION);
        com.nineoldandroids.animation.AnimatorSet animatorSetShow = new com.nineoldandroids.animation.AnimatorSet();
        animatorSetShow.playTogether(new com.nineoldandroids.animation.Animator[]{animatorTranslateX});
        animatorSetShow.addListener(new ShowMenuAnimEndListener(BaseGoodsDetActivityOld.this, v));
        animatorSetShow.start();
    }

    final void hiddenMenuAnim(final View v) {
        // Skipped while another slide runs or when the view is already invisible.
        if (isAniming || v.getVisibility() == View.INVISIBLE) {
            return;
        }
        ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(v, "translationX", 0, v.getMeasuredWidth());
        animatorTranslateX.setDuration(ANIM_DURATION);
        com.nineoldandroids.animation.AnimatorSet animatorSetShow = new com.nineoldandroids.animation.AnimatorSet();
        animatorSetShow.playTogether(new com.nineoldandroids.animation.Animator[]{animatorTranslateX});
        animatorSetShow.addListener(new HideMenuAnimEndListener(BaseGoodsDetActivityOld.this, v));
        animatorSetShow.start();
    }

    /**
     * A null bitmap reports failure at once; otherwise a progress dialog appears and
     * SaveBitmapRunnable runs on a new thread so the write stays off the main thread.
     */
    final void saveToalbum(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show(BaseGoodsDetActivityOld.this, "保存到相册失败");
            return;
        }
        showProgressDialog();
        new Thread(new SaveBitmapRunnable(BaseGoodsDetActivityOld.this, bitmap)).start();
    }

}
