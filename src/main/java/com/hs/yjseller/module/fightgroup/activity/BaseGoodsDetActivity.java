/*
 * Shows one goods detail page and lets the user share, collect, contact support or buy it.
 * onCreate reads the goods ids from the segue, binds the views, wires the listeners and sends the
 * detail, comment, recommendation and login-popup requests; every reply comes back through
 * refreshUI, matched by task id. A successful detail reply fills the goods, shop and promotion
 * fields, and initGoodsData then derives goodsType and both sale statuses before it fills each
 * section, so those fields must be set first. A ScrollUpAndDownLayout splits the page into the
 * scrolling detail above and one or two web fragments below, and a comment list slides over both.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsCommentAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.common.IConstants;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.AutoJoinInfo;
import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.entities.GoodsCollect;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.entities.GroupBuyRule;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.PromotionAddCartTip;
import com.hs.yjseller.entities.ResponseGoodsComment;
import com.hs.yjseller.entities.ShareInfo;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.AppraiseRestUsage;
import com.hs.yjseller.httpclient.CollectRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.istatistics.Statistics;
import com.hs.yjseller.module.fightgroup.adapter.GBDetailGoodsRecommendAdapter;
import com.hs.yjseller.module.fightgroup.entity.BtnInfo;
import com.hs.yjseller.module.fightgroup.entity.GDetailShareResponse;
import com.hs.yjseller.module.fightgroup.entity.GoodsBottomInfo;
import com.hs.yjseller.module.fightgroup.entity.GoodsDetailInfo;
import com.hs.yjseller.module.fightgroup.entity.GoodsPromotionInfo;
import com.hs.yjseller.module.fightgroup.entity.RecommendInfo;
import com.hs.yjseller.module.fightgroup.entity.ShopInfo;
import com.hs.yjseller.module.fightgroup.entity.TagInfo;
import com.hs.yjseller.module.fightgroup.fragment.GoodsDetailWebFragment;
import com.hs.yjseller.module.fightgroup.view.GBCountDownView;
import com.hs.yjseller.module.fightgroup.view.GDetailSkuSelectDialog;
import com.hs.yjseller.module.fightgroup.view.GoodsDetailScrollView;
import com.hs.yjseller.module.fightgroup.view.ScrollUpAndDownLayout;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ConstUtils;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.PhotoViewPagerPopWindow;
import com.hs.yjseller.utils.PhotoViewPagerPopWindow$OnLongClickListener;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.BaseMarginSpan;
import com.hs.yjseller.module.fightgroup.view.ColorBtnsDialog;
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
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.Segue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.ActionParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class BaseGoodsDetActivity extends BaseActivity implements PhotoViewPagerPopWindow$OnLongClickListener {
    /**
     * Task ids passed with each request and matched in refreshUI, so each must stay distinct.
     * GOODS_DETAIL_WP_TASK_ID and AUTO_GROUP_TASK_ID call the same detail endpoint, but a reply to
     * the second only rebuilds the auto-join section.
     */
    private final int GOODS_DETAIL_WP_TASK_ID = 1001;
    private final int GOODS_COMMENT_LIST_TASK_ID = 1003;
    private final int COLLECT_GOODS_CHECK_LIST_TASK_ID = 1008;
    private final int COLLECT_GOODS_ADD_LIST_TASK_ID = 1009;
    private final int COLLECT_GOODS_CANCEL_LIST_TASK_ID = 1010;
    private final int GOODS_RECOMMEND_LIST_TASK_ID = 1018;
    private final int CHECK_FREE_GROUPON_TASK_ID = 1020;
    private final int GOODS_DETAIL_SHARE_DATA_TASK_ID = 1021;
    private final int AUTO_GROUP_TASK_ID = 1022;
    /**
     * Task id of the login popup request; its reply may fill mCommandDialogBean, which the
     * floating new-user image opens on tap.
     */
    private final int REQ_ID_HOME_POP_LOGIN = 1023;
    /**
     * Result extra under which back() returns the loaded GoodsDetailInfo with RESULT_OK; when the
     * detail never arrived, no result is set.
     */
    public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
    private final int GOODS_DETAIL_PROMOTION_REQUEST_CODE = 107;

    /**
     * Arguments for setDownFragmentMode: TWO_TAB_FRAGMENT_MODE keeps both tabs, any other value
     * removes the second one. initDownFragments picks TWO only when the goods has a FAQ url.
     */
    public static final int ONE_TAB_FRAGMENT_MODE = 1;
    public static final int TWO_TAB_FRAGMENT_MODE = 2;

    /**
     * Milliseconds the comment list takes to slide in or out in showMenuAnim and hiddenMenuAnim.
     */
    private long ANIM_DURATION = 400;

    /**
     * Holds scrollView as its upper content and the web fragments as its lower content. Its scroll
     * state, CLOSE_STATE or OPEN_STATE, decides how scrolling drives the top bar and what the
     * more-comments button does.
     */
    protected ScrollUpAndDownLayout scrollUpAndDownLayout;
    protected GoodsDetailScrollView scrollView;
    private ImageView imgFastToBottom;
    private RelativeLayout layoutContent;
    private ImageView goods_detial_top_img_over;
    private RelativeLayout goods_detial_top_tip_layout;
    private CircleImageView goods_detial_top_tip_img;
    private ActiveLabelView goods_detial_top_active_label;
    ImageView imgCountryFlag;
    private TextView tvGoodsFreight;
    private TextView tvGoodsShippingAddress;
    private TextView tvGoodsSourceAddress;
    private TextView goods_detial_top_tip_txt;
    private FrameLayout goods_detial_address_layout;
    private DrawbleTagLineView goods_detail_tag_line_view;
    RadioGroup middleDividerView;
    ValueAnimator animator;


    private FrameLayout layoutPrice;
    private FrameLayout layoutGroupRule;
    TextView tvGoodsTitle;//商品名称
    private FlowLayout layoutGoodsTips;//商品标签

    private FrameLayout layoutDescAndSkuName;//描述／选择信息

    TextView tvGoodsDescAndSkuName;
    private GBCountDownView viewCountDown;
    private LinearLayout layoutPromotion;

    private LinearLayout layoutBottomBarAction;//快捷购买＋团购
    private LinearLayout layoutBottomBtn1;//单买bt1
    private LinearLayout layoutBottomBtn2;//参团、团购 bt2
    private TextView tvSinglePrice;
    private TextView tvGroupPrice;
    private TextView tvActionTitle1;
    private TextView tvActionTitle2;

    private TextView tvBottomCustomer;
    private TextView tvBottomStatus;
    private TextView tvBottomCollect;
    private TextView tvBottomShop;

    private GridViewNoScroll gridGoodsRecommend;
    private LinearLayout layoutGoodsRecommend;

    private LinearLayout goods_detial_assess_img_layout;//商品评论 -发图片时的布局
    PullToRefreshListView comment_list_view;

    private LinearLayout layoutBottomBar;//底部布局（客服，收藏，店铺，购买，团购）

    private ShopLevelView shopsetting_level_label;
    private LinearLayout layoutShopInfo;
    private CircleImageView imgShopLogo;
    private ImageView imgShopTips;//神店标识
    private TextView tvShopName;//店铺名称
    private TextView tvShopScore;//店铺评分
    private TextView tvEnterShop;
    private TextView tvShopGoodsCount;//全部宝贝
    private TextView tvShopSellerCount;//销售排行
    private TextView tvShopAttentionCount;//累计收藏
    private TextView tvShopSpeed;//发货速度
    private TextView tvShopService;//售后服务
    private TextView tvShopDescibe;//描述相符

    private LinearLayout layoutGoodsComment;//评论容器

    private LinearLayout layoutNewUerPopup;
    private TextView tvPopupTitle;
    private ImageView imgPopupIcon;

    protected FrameLayout layoutTopBar;//标题布局


    SimpleDraweeView newUserImageView;

    private MoreDropDownView btnTopBarMore;
    private ImageButton btnTopBarBack;
    private ImageButton btnTopBarShopCar;
    private ImageButton btnTopBarToShare;
    private TextView tvTopBarTitle;
    BadgeView newMsgBadgeViewFront;

    /**
     * Goods identity read from the segue in initVariable. When isWp is true the goods is addressed
     * by aid plus wp_goods_id, which has the form aid_goodsId; otherwise by shopId plus goodsId.
     * Each request below picks its keys from these according to isWp.
     */
    String aid;
    String shopId;
    String goodsId;
    String wp_goods_id;
    /**
     * Derived in initGoodsData from the goods type; the share handlers put it into the share
     * segue's params when it is not null.
     */
    String topic;
    /**
     * Null until the detail arrives. initGoodsData sets it before anything else, and the price,
     * group rule, top bar, share and bottom-button code all switch on it.
     */
    Constants.GoodsType goodsType;

    /**
     * The three parts of the detail reply: common data used by every section, basic data for
     * normal purchase and activity data for the group offer. Either of the last two may be null;
     * the bottom buttons and sku dialogs check them before use.
     */
    BaseGoodsInfo commonGoodsInfo;
    private BaseGoodsInfo basicGoodsInfo;
    private BaseGoodsInfo activityGoodsInfo;
    private GoodsPromotionInfo promotionInfo;
    ShopInfo shopInfo;
    GBDetailGoodsRecommendAdapter goodsRecommendAdapter;
    private GoodsCommentAdapter adapter;

    /**
     * Created on the first share tap and then reused by all three share entry points, each of
     * which replaces its share data before showing it.
     */
    private ColorBtnsDialog colorBtnsDialog;

    LinearLayout layoutAutoTuan;//自动开团
    private TextView tvAutoTitle;

    private LinearLayout layoutAddGroup;//拼团提醒
    private TextView tvAddGroupTitle;
    private ImageView imgAddGroupIcon;

    private TextView tvCommentPraiseRate;
    private TextView tvMoreComment;
    CircleImageView imgCommentUserPhoto;
    TextView tvCommentUserName;
    TextView tvCommentContent;
    CircleImageView imgCommentUserPhoto2;
    TextView tvCommentUserName2;
    TextView tvCommentContent2;
    /**
     * Scroll distance, in pixels, over which the top bar overlay alpha runs between 0 and 1;
     * initVariable sets it to 100dp.
     */
    int distance;
    /**
     * Whether the goods is in the user's collection, as reported by the latest check, add or
     * cancel reply; the collect button chooses add or cancel from it.
     */
    boolean isCollect;

    /**
     * Set by initGoodsStatus. The basic status covers normal purchase and the activity status
     * covers the group offer; countdowns stay hidden unless the activity status is STATUS_DEFAULT.
     */
    private Constants.GoodsStatus basicGoodsStatus;//基础状态
    private Constants.GoodsStatus activityGoodsStatus;//活动状态

    /**
     * One sku dialog for normal purchase, fed basicGoodsInfo, and one for the group offer, fed
     * activityGoodsInfo. Both are created in initSkuView, filled in initGoodsSkuSelect and
     * unregistered from TaskManager in onDestroy.
     */
    GDetailSkuSelectDialog normalSkuSelectDialog;
    GDetailSkuSelectDialog pintuanSkuSelectDialog;

    LinearLayout layoutLoop;
    private LinearLayout layoutItem1;
    private LinearLayout layoutItem2;

    /**
     * Set in initCommentInfo from how many comments the first page returned: 2 and 3 for more than
     * two, 1 and 2 for exactly two, 0 and 1 for one.
     */
    int position = 2;
    int index;

    /**
     * Popup data from the login popup reply, kept only when isShowSpeedyRegisterDialog allows it;
     * until then a tap on newUserImageView does nothing.
     */
    CommandDialogBean mCommandDialogBean;
    private LinearLayout layoutConsignment;    //一件代发中间View
    private TextView tvConsignmentBuyTitle;    //一件代发标题
    private TextView btnConsignmentBuy;        //一件代发立即发布商品按钮


    /*变量*/
    boolean isWp;
    /**
     * Starts as the segue pid and is replaced by the activity id from the detail reply; sent with
     * the share, collect and sku requests.
     */
    String activityId;
    /**
     * Times in seconds since the epoch; countdowns receive them multiplied by 1000. currentTime is
     * the clock reading taken when the detail arrived, not a live value.
     */
    private long startTime;//拼团开始时间
    private long endTime;//拼团结束时间
    private long currentTime;//系统时间
    /**
     * Read from the segue's link info map when present and passed along with the detail,
     * recommendation, share and collect requests.
     */
    private String scene;

    /**
     * The whole detail reply; its presence also decides whether back() hands a result to the
     * caller.
     */
    private GoodsDetailInfo goodsDetailInfo;


    private Dialog proDialog;

    /**
     * Shared by every instance of this page. loadData finishes the oldest entry when three are
     * already listed, and each page removes itself in onDestroy, so the finished page leaves the
     * list only once it is destroyed.
     */
    private static ArrayList<Activity> activities = new ArrayList<Activity>();

    private ArrayList<PictureInfo> bannerDatas;
    /**
     * Lower-half fragments in tab order, index 0 for the detail page and index 1 for the FAQ;
     * showDownFragment indexes into it, so it must be set before that runs.
     */
    private List<ScrollUpAndDownLayout.ScrollFragment> downFragmens;
    protected FragmentManager fragmentManager;

    ImageView imgShowMoreDescAndSkuName;//描述展开、折叠按钮
    /**
     * True while a slide animation of the comment list runs; both animation methods return early
     * while it is set, so taps during a slide are ignored.
     */
    boolean isAniming;
    private NumberProgressBar progressBar;
    private TextView tvAllUserCount;
    private TextView tvResetUserCount;
    private LinearLayout layoutProgress;
    private ImageView imgGoodsRedPacket;
    private ImageView imgGoodsPromotionTip;
    /**
     * Last alpha given to the top bar overlay, kept between 0 and 1; back() restores it after
     * hiding the comment list.
     */
    float curAlpha;

    /**
     * Index of the first character on the fourth line of the description, or the full length when
     * the text fits in three lines; spaceCharNum is how many more characters are cut before that
     * point.
     */
    int threeLineCharNum;
    /**
     * Whether the top bar currently has its white background; lets the scroll listener switch
     * styles once per crossing of the 0.7 alpha threshold instead of on every scroll event.
     */
    boolean isWhiteBg = false;
    /**
     * Set when the recommendation list arrives and cleared once the overlay alpha reaches 1; while
     * set, the scroll listener pulls the layout back to the top when the comment list is visible.
     */
    boolean isAutoScrollToTop;
    int spaceCharNum;

    /**
     * False until the first onResume, which lets the first page-view statistic come from
     * initGoodsData instead.
     */
    private boolean inited;
    /**
     * Share payloads keyed by channel, filled from the share data reply; the share button and the
     * more menu do nothing until it arrives.
     */
    HashMap<String, WebViewShare> shareData = null;//分享数据

    BannerView bannerView;
    PhotoViewPagerPopWindow photoViewPagerPopWindow;
    /**
     * Goods image urls shown by the banner and passed to the photo pager on tap; empty until the
     * detail arrives.
     */
    List<String> images;

    View tvTopBarBgAlpha;

    /**
     * Sent with the recommendation request; initVariable replaces the default with the value from
     * the segue goods.
     */
    int sellType = 2;

    /**
     * Full description text with one trailing newline removed; the text view may show only its
     * first three lines until the block is tapped.
     */
    String descSkuNmeStr;
    private BadgeView newMsgBadgeViewCommon;

    /**
     * Built once by getDisplayImageOptions and returned unchanged on later calls.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initVariable sets the ids, findViews binds the views that setListener
        // needs, and loadData sends requests built from those ids. A finish() inside initVariable
        // only schedules the close, so the later steps still run in this call.
        setContentView(R.layout.activity_base_goods_det);
        initVariable();
        findViews();
        setListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initGoodsData sends the page-view statistic once the
        // detail arrives; later resumes, when the user comes back from another page, send it here.
        if (inited) {
            IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "pv", "view", segue);
        }
        inited = true;

        // The floating new-user image shows only for signed-out users while the stored isShowIcon
        // flag is true, fading in over 200 ms. Checking on every resume lets a sign-in made on
        // another page hide it.
        if (!GlobalHolder.getHolder().hasSignIn() && GlobalSimpleDB.getBoolean(this, "isShowIcon")) {
            newUserImageView.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(200);
            newUserImageView.startAnimation(animation);
        } else {
            newUserImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down what this page started: banner auto-scroll, the countdown currently held in
        // viewCountDown, this page's entry in the shared activities list and the TaskManager
        // registration of each sku dialog.
        bannerView.stopAutoScroll();
        if (viewCountDown != null) {
            viewCountDown.stopTimer();
        }
        activities.remove(this);
        if (normalSkuSelectDialog != null) {
            TaskManager.getInstance().unRegisterUIController(normalSkuSelectDialog);
        }
        if (pintuanSkuSelectDialog != null) {
            TaskManager.getInstance().unRegisterUIController(pintuanSkuSelectDialog);
        }
    }

    protected void initVariable() {
        // Requires a segue with goods data, otherwise the page finishes at once. Non-empty aid and
        // wp_goods_id select the isWp path; failing that, both shop_id and goods_id are needed, or
        // a toast reports malformed data and the page closes.
        if (segue != null && segue.getGoods() != null) {
            L.i("123", "segue:" + segue.toString());
            if (!Util.isEmpty(segue.getAid()) && !Util.isEmpty(segue.getGoods().getWp_goods_id())) {
                aid = segue.getAid();
                shopId = segue.getShop_id();
                // Accepts either form of the id. Example: wp_goods_id "88_1234" is kept and
                // goodsId becomes "1234", the second piece of the split; a bare "1234" with aid
                // "88" keeps goodsId "1234" and builds wp_goods_id "88_1234".
                if (segue.getGoods().getWp_goods_id().contains("_")) {
                    wp_goods_id = segue.getGoods().getWp_goods_id();
                    goodsId = wp_goods_id.split("_")[1];
                } else {
                    goodsId = segue.getGoods().getWp_goods_id();
                    wp_goods_id = aid + "_" + goodsId;
                }
                // Writes the plain id back, so the segue later handed to statistics and the sku
                // dialogs carries it.
                segue.getGoods().setGoods_id(goodsId);
                isWp = true;
            } else if (Util.isEmpty(segue.getShop_id()) || Util.isEmpty(segue.getGoods().getGoods_id())) {
                ToastUtil.showCenter(this, "商品数据格式异常");
                finish();
                return;
            } else {
                shopId = segue.getShop_id();
                goodsId = segue.getGoods().getGoods_id();
                isWp = false;
            }
            // These apply to both paths: sellType feeds the recommendation request and activityId
            // starts as the segue pid until the detail reply replaces it.
            sellType = segue.getGoods().getSellType();
            activityId = segue.getPid();
            if (segue.getLinkInfo() != null) {
                scene = (String) segue.getLinkInfo().get("scene");
            }
            fragmentManager = getSupportFragmentManager();
            // 100dp in pixels; at a density of 3 it is 300, so the top bar overlay moves its whole
            // range over 300 px of scroll.
            distance = DisplayUtil.dip2px(this, 100);
            curAlpha = 0;
        } else {
            // Without a segue or its goods object there are no ids to request, so the page closes.
            finish();
        }
    }

    protected void findViews() {
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        // The detail layout is inflated on its own and added as the upper content; the
        // findViewById calls in the init methods reach its views only because it is attached here
        // first. initTopTitle uses btnTopBarShopCar, so it must run after initTopBarView.
        scrollView = (GoodsDetailScrollView) inflateView(R.layout.activity_goods_detail);
        scrollUpAndDownLayout = (ScrollUpAndDownLayout) findViewById(R.id.layout_scroll_up_down);
        scrollUpAndDownLayout.addUpContentView(scrollView);
        initBaseView();
        initSkuView();
        initGoodsTipsView();
        initBottomBarView();
        initShopView();
        initGoodsCommentView();
        initBannerView();
        initTopBarView();
        initTopTitle();
        initSuggestGoodsView();
        initAutoTuanView();
        initPopupWindow();
        initNewUserImageView();
        initAddGroupView();
    }

    protected void setListener() {
        imgFastToBottom.setOnClickListener(new View.OnClickListener() {
            // Jumps straight to the lower half, where the detail and FAQ fragments sit.
            @Override
            public void onClick(View view) {
                scrollUpAndDownLayout.scrollToBottom();
            }
        });
        layoutDescAndSkuName.setOnClickListener(new View.OnClickListener() {
            // Shows the full description and swaps the arrow icon. Making the block unclickable
            // afterwards means it expands once and cannot fold back.
            @Override
            public void onClick(View v) {
                if (descSkuNmeStr.length() > 0) {
                    tvGoodsDescAndSkuName.setText(descSkuNmeStr);
                    imgShowMoreDescAndSkuName.setImageResource(R.drawable.goods_detail_desc_pop_up);
                    layoutDescAndSkuName.setClickable(false);
                }
            }
        });
        btnTopBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        btnTopBarShopCar.setOnClickListener(new View.OnClickListener() {
            // This listener on the cart-styled button opens the share dialog. The local shareData
            // shadows the map field of the same name. Before the detail arrives, goodsDetailInfo
            // is null and nothing happens.
            @Override
            public void onClick(View view) {
                WebViewShare shareData = null; //分享出去的数据
                if (goodsDetailInfo != null) {
                    Gson gson = new Gson();
                    // When the reply's else_msg carries share info, its payload is used as
                    // delivered, and a null payload means no dialog; only when that info is absent
                    // is a payload built from the common goods data.
                    if (goodsDetailInfo.getElse_msg() != null && goodsDetailInfo.getElse_msg().getShare() != null) {
                        ShareInfo share = goodsDetailInfo.getElse_msg().getShare();
                        shareData = share.getWebViewShareData();

                        // For gift goods the delivered action is replaced by a new one whose segue
                        // carries only the share tag.
                        if(goodsType==Constants.GoodsType.TYPE_MENG_GIFTS && shareData != null){
                            Action action=new Action();
                            Segue segue1=new Segue();
                            segue1.setTag(share.getTag());
                            action.setSegue(segue1);
                            shareData.setAction(action);
                        }

                        if (shareData != null) {
                            L.i("123", "share_content=" + gson.toJson(shareData));
                        }
                    } else if (shareData == null) {
                        shareData = new WebViewShare();
                        shareData.setTitle(commonGoodsInfo.getTitle());
                        shareData.setContent(commonGoodsInfo.getSummary());
                        ArrayList<PictureInfo> shareImages = new ArrayList<PictureInfo>();
                        if (commonGoodsInfo.getGoodsImages() != null && commonGoodsInfo.getGoodsImages().size() > 0) {
                            PictureInfo pic = new PictureInfo();
                            // The picture keeps the first goods image url, because that value is
                            // set after imageUrl.
                            if (commonGoodsInfo.getImageUrl() != null) {
                                pic.setPictureUrl(commonGoodsInfo.getImageUrl());
                            }
                            pic.setPictureUrl(commonGoodsInfo.getGoodsImages().get(0));
                            shareImages.add(pic);
                        }
                        shareData.setImages(shareImages);
                        Action action = new Action();
                        action.setAction("sendMedia");
                        action.setName("share");
                        action.setStatic_product_id(goodsId);
                        if (!Util.isEmpty(activityId)) {
                            action.setActivity_id(activityId);
                        }
                        action.setIsSellWp(isWp);
                        if (isWp) {
                            action.setAid(aid);
                            action.setShop_id(shopId);
                        }
                        shareData.setAction(action);
                    }
                }

                // One dialog is created lazily and reused; each tap passes in the badge and cart
                // button and replaces the share data before showing it with the goods share
                // picture.
                if (shareData != null) {
                    if (colorBtnsDialog == null) {
                        colorBtnsDialog = new ColorBtnsDialog(BaseGoodsDetActivity.this, segue);
                    }
                    colorBtnsDialog.setShopCarEndlocation(newMsgBadgeViewFront, btnTopBarShopCar);
                    colorBtnsDialog.setWebViewShareData(shareData);
                    colorBtnsDialog.show(commonGoodsInfo.getSharePic());
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                            "share", "tap", segue);
                }
            }
        });

        btnTopBarToShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only after the share data reply has filled the map. The WEIXIN_FRIEND
                // entry must hold an action with a segue, since all three are read without null
                // checks.
                if (shareData != null) {
                    Gson gson = new Gson();
                    L.i("123", gson.toJson(shareData));
                    if (colorBtnsDialog == null) {
                        colorBtnsDialog = new ColorBtnsDialog(BaseGoodsDetActivity.this, segue);
                    }
                    colorBtnsDialog.setShopCarEndlocation(newMsgBadgeViewFront, btnTopBarShopCar);

                    WebViewShare shareData1 = shareData.get(ConstUtils.WEIXIN_FRIEND);
                    Action action = shareData1.getAction();
                    Segue segue1 = action.getSegue();
                    // Group-buy goods get the market_product_detail_share tag; every other type
                    // gets market_topic_share, plus the topic as params when one was derived. The
                    // more menu below repeats the same steps.
                    if (goodsType == Constants.GoodsType.TYPE_TUANGOU) {
                        segue1.setTag("market_product_detail_share");
                    } else {
                        segue1.setTag("market_topic_share");
                        if (topic != null) {
                            ActionParams setParams = new ActionParams();
                            setParams.setTopic(topic);
                            segue1.setParams(setParams);
                        }
                    }

                    shareData1.setAction(action);
                    colorBtnsDialog.setWebViewShareData(shareData1);
                    colorBtnsDialog.show(commonGoodsInfo.getSharePic());
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                            "share", "tap", segue);
                }
            }
        });

        btnTopBarMore.setOnItemClickListener(new MoreDropDownView.OnItemClickListener() {
            @Override
            public void OnItemClick(String item) {
                // Only the share item is handled; it runs the same steps as the share button.
                if ("分享".equals(item)) {
                    if (shareData != null) {

                        Gson gson = new Gson();
                        L.i("123", gson.toJson(shareData));

                        if (colorBtnsDialog == null) {
                            colorBtnsDialog = new ColorBtnsDialog(BaseGoodsDetActivity.this, segue);
                        }
                        colorBtnsDialog.setShopCarEndlocation(newMsgBadgeViewFront, btnTopBarShopCar);
                        WebViewShare shareData1 = shareData.get(ConstUtils.WEIXIN_FRIEND);
                        Action action = shareData1.getAction();
                        Segue segue1 = action.getSegue();
                        if (goodsType == Constants.GoodsType.TYPE_TUANGOU) {
                            segue1.setTag("market_product_detail_share");
                        } else {
                            segue1.setTag("market_topic_share");
                            if (topic != null) {
                                ActionParams setParams = new ActionParams();
                                setParams.setTopic(topic);
                                segue1.setParams(setParams);
                            }
                        }

                        shareData1.setAction(action);
                        colorBtnsDialog.setWebViewShareData(shareData1);
                        colorBtnsDialog.show(commonGoodsInfo.getSharePic());
                        IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                                "share", "tap", segue);
                    }
                }
            }
        });
        tvMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the upper half the tap scrolls down, starts a refresh of the comment list
                // and lets CommentListToggleListener act on the view; from the lower half it
                // behaves like back.
                if (scrollUpAndDownLayout.getScrollState() == ScrollUpAndDownLayout.CLOSE_STATE) {
                    scrollUpAndDownLayout.scrollToBottom();
                    comment_list_view.setRefreshing(true);
                    new CommentListToggleListener(BaseGoodsDetActivity.this).onClick(v);
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "view_more", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                } else if (scrollUpAndDownLayout.getScrollState() == ScrollUpAndDownLayout.OPEN_STATE) {
                    back();
                }
            }
        });
        layoutShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both id forms, isWp and the segue, and starts the route page for a result
                // with request code 1.
                Intent intent = new Intent(BaseGoodsDetActivity.this, GoodsShopRouteActivity.class);
                intent.putExtra(Constants.IS_WP, isWp);
                intent.putExtra(Constants.AID, aid);
                intent.putExtra(Constants.SHOP_ID, shopId);
                intent.putExtra(IConstants.SEGUE, segue);
                startActivityForResult(intent, 1);
            }
        });
        tvBottomCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statistics on this page send the shop key (aid for isWp goods, else shopId), "1"
                // or "0" for isWp, and the plain goodsId. The consult action itself is left to
                // LoginConsultClickListener.
                IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "customer service", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                new LoginConsultClickListener(BaseGoodsDetActivity.this).onClick(v);
            }
        });
        tvBottomCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users without a shop id toggle by isCollect; users with one always send an add.
                // requestCheckGoodsAttention runs only for users with a shop id, so only their
                // isCollect is read from the server at load.
                if (Util.isEmpty(GlobalHolder.getHolder().getUser().shop_id)) {
                    if (isCollect) {
                        requestCancelGoodsAttention();
                    } else {
                        requestAddGoodsAttention();
                    }
                } else {
                    requestAddGoodsAttention();
                }
            }
        });
        tvBottomShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "view_shop", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                // Opens the market page through a hand-built route segue carrying aid, shopId and
                // isWp, marked as coming from first_tap and from a shop that is not the user's
                // own.
                Intent intent1 = new Intent(BaseGoodsDetActivity.this, MarketPageActivity.class);
                Action action = new Action();
                action.setAction("route");
                action.setName("market_page");
                Segue segue1 = new Segue();
                segue1.setAction(action);
                ActionParams actionParams = new ActionParams();
                actionParams.setAid(aid);
                actionParams.setShop_id(shopId);
                actionParams.setIsSellWp(isWp);
                actionParams.setRoute_parent("first_tap");
                segue1.setParams(actionParams);
                intent1.putExtra(IConstants.SEGUE, segue1);
                intent1.putExtra(IConstants.SOURCE, Constants.FLOATING_LAYER_BY_NOT_MY_SHOP);
                BaseGoodsDetActivity.this.startActivity(intent1);
            }
        });
        layoutBottomBtn1.setOnClickListener(new View.OnClickListener() {
            // Android passes the clicked view, here layoutBottomBtn1, so this handler takes the
            // second branch and opens the normal dialog in style 1 once basicGoodsInfo is present.
            @Override
            public void onClick(View v) {
                // the group button opens the group sku dialog, everything else the normal one
                if (v == layoutBottomBtn2 && activityGoodsInfo != null) {
                    if (goodsType == Constants.GoodsType.TYPE_FREE_GROUP) {
                        checkFreeGrouponCoupon();
                    } else {
                        pintuanSkuSelectDialog.showDialog(GDetailSkuSelectDialog.STYLE_ONE_BTN_GROUP_BUYING);
                    }
                } else if (basicGoodsInfo != null) {
                    normalSkuSelectDialog.showDialog(1);
                }
            }
        });
        layoutBottomBtn2.setOnClickListener(new View.OnClickListener() {
            // With activity data, free-group goods first check the free groupon coupon and open
            // the dialog only from a successful reply; other types open the group dialog at once.
            // Without activity data, the normal dialog opens instead.
            @Override
            public void onClick(View v) {
                // the group button opens the group sku dialog, everything else the normal one
                if (v == layoutBottomBtn2 && activityGoodsInfo != null) {
                    if (goodsType == Constants.GoodsType.TYPE_FREE_GROUP) {
                        checkFreeGrouponCoupon();
                    } else {
                        pintuanSkuSelectDialog.showDialog(GDetailSkuSelectDialog.STYLE_ONE_BTN_GROUP_BUYING);
                    }
                } else if (basicGoodsInfo != null) {
                    normalSkuSelectDialog.showDialog(1);
                }
            }
        });
    }

    public void setDownFragmentMode(int mode) {
        // Inflates the tab strip and hands it to the layout as the divider between the halves;
        // each checked tab shows its fragment and sends a statistic.
        LinearLayout linWigdet = (LinearLayout) View.inflate(this, R.layout.fragment_goods_detail_middle_divider_view, null);
        middleDividerView = (RadioGroup) linWigdet.findViewById(R.id.gd_detail_middle_divider_radio_group);
        setMiddleDividerView(linWigdet);
        middleDividerView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The detail tab maps to fragment index 0 and the FAQ tab to index 1, matching the
                // order built in initDownFragments.
                switch (checkedId) {
                    case R.id.gd_detail_middle_detail_radio_btn:
                        showDownFragment(0);
                        IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "view_detail", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                        break;
                    case R.id.gd_detail_middle_FAQ_radio_btn:
                        showDownFragment(1);
                        IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "view_FAQ", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                        break;
                }
            }
        });
        // In one-tab mode the first tab is given a white background and the FAQ button at index 1
        // is removed.
        if (mode != TWO_TAB_FRAGMENT_MODE) {
            middleDividerView.getChildAt(0).setBackgroundColor(Color.WHITE);
            middleDividerView.removeViewAt(1);
        }
    }

    public void addGoodsPriceLayout(View view) {
        // Replaces whatever the price container held, so only the given view is shown.
        layoutPrice.removeAllViews();
        layoutPrice.addView(view);
    }

    public void addPromotionLayout(View view) {
        // Replaces whatever the promotion container held, so only the given view is shown.
        layoutPromotion.removeAllViews();
        layoutPromotion.addView(view);
    }

    /**
     * 设置向下滑动的Fragment
     */
    protected List<ScrollUpAndDownLayout.ScrollFragment> setDownContentFragment(List<ScrollUpAndDownLayout.ScrollFragment> downFragmens) {
        // Stores the list that showDownFragment and hideFragments index; returns the same list.
        this.downFragmens = downFragmens;
        return downFragmens;
    }

    protected void setMiddleDividerView(View middleView) {
        scrollUpAndDownLayout.setMiddleDividerView(middleView);
    }

    protected void showDownFragment(int id) {
        // Hides every fragment already added, then adds the chosen one on first use or shows it
        // after. The transaction is not committed here; it is handed to the layout with the
        // fragment.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        if (!((Fragment) downFragmens.get(id)).isAdded()) {
            scrollUpAndDownLayout.addDownContentFragment(downFragmens.get(id), ft);
        } else {
            scrollUpAndDownLayout.showDownContentFragment(downFragmens.get(id), ft);
        }
    }

    private void hideFragments(FragmentTransaction ft) {
        // Skips null entries and fragments not yet added, since only added fragments can be
        // hidden.
        for (int i = 0; i < downFragmens.size(); i++) {
            Fragment fragment = (Fragment) downFragmens.get(i);
            if (fragment != null && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
    }

    private void initBaseView() {
        // Binds upper-half views; their ids sit in the detail layout attached to the scroll
        // container in findViews.
        imgFastToBottom = (ImageView) findViewById(R.id.img_goods_fast_to_bottom);
        goods_detial_top_img_over = (ImageView) findViewById(R.id.goods_detial_top_img_over);
        goods_detial_top_tip_layout = (RelativeLayout) findViewById(R.id.goods_detial_top_tip_layout);
        goods_detial_top_tip_img = (CircleImageView) findViewById(R.id.goods_detial_top_tip_img);
        goods_detial_top_tip_txt = (TextView) findViewById(R.id.goods_detial_top_tip_txt);
        goods_detial_top_active_label = (ActiveLabelView) findViewById(R.id.goods_detial_top_active_label);
        layoutPrice = (FrameLayout) findViewById(R.id.layout_price);//显示价格的container
        layoutGroupRule = (FrameLayout) findViewById(R.id.layout_group_rule);
        layoutPromotion = (LinearLayout) findViewById(R.id.layout_promotion);
        layoutConsignment = (LinearLayout) findViewById(R.id.layout_consignment);
        tvConsignmentBuyTitle = (TextView) findViewById(R.id.tv_consignment_buy_title);
        btnConsignmentBuy = (TextView) findViewById(R.id.btn_consignment_buy);
        tvGoodsTitle = (TextView) findViewById(R.id.tv_goods_title);
        layoutDescAndSkuName = (FrameLayout) findViewById(R.id.layout_desc_and_sku);
        tvGoodsDescAndSkuName = (TextView) findViewById(R.id.tv_goods_sku_and_desc);
        imgShowMoreDescAndSkuName = (ImageView) findViewById(R.id.img_desc_more_or_pack_up);
        goods_detail_tag_line_view = (DrawbleTagLineView) findViewById(R.id.goods_detail_tag_line_view);
        goods_detial_address_layout = (FrameLayout) findViewById(R.id.goods_detial_address_layout);
        imgCountryFlag = (ImageView) findViewById(R.id.img_country_flag);
        tvGoodsFreight = (TextView) findViewById(R.id.tv_goods_freight);
        tvGoodsShippingAddress = (TextView) findViewById(R.id.tv_goods_shipping_address);
        tvGoodsSourceAddress = (TextView) findViewById(R.id.tv_goods_source_address);
        imgGoodsPromotionTip = (ImageView) findViewById(R.id.img_goods_promotion_tip);
        imgGoodsRedPacket = (ImageView) findViewById(R.id.img_red_packet);
        tvBottomStatus = (TextView) findViewById(R.id.tv_status);
    }

    private void initSkuView() {
        // Created before the detail arrives so the bottom buttons have dialogs to open;
        // initGoodsSkuSelect fills them later.
        normalSkuSelectDialog = new GDetailSkuSelectDialog(this);//普通购买
        pintuanSkuSelectDialog = new GDetailSkuSelectDialog(this);//拼团
    }

    private void initGoodsTipsView() {
        layoutGoodsTips = (FlowLayout) findViewById(R.id.layout_product_tips);
    }

    private void initBottomBarView() {
        layoutBottomBar = (LinearLayout) findViewById(R.id.layout_detial_bottom);
        tvBottomCustomer = (TextView) findViewById(R.id.tv_customer);
        tvBottomCollect = (TextView) findViewById(R.id.tv_collect);
        tvBottomShop = (TextView) findViewById(R.id.tv_shop);
        layoutBottomBarAction = (LinearLayout) findViewById(R.id.layout_bottom_action_view);
        layoutBottomBtn1 = (LinearLayout) findViewById(R.id.layout_bottom_btn1);
        layoutBottomBtn2 = (LinearLayout) findViewById(R.id.layout_bottom_btn2);
        tvSinglePrice = (TextView) findViewById(R.id.tv_single_prize);
        tvActionTitle1 = (TextView) findViewById(R.id.tv_action_title);
        tvGroupPrice = (TextView) findViewById(R.id.tv_group_prize);
        tvActionTitle2 = (TextView) findViewById(R.id.tv_action_title2);
    }

    private void initShopView() {
        layoutShopInfo = (LinearLayout) findViewById(R.id.layout_detail_shop_btn);
        imgShopLogo = (CircleImageView) findViewById(R.id.img_logo_url);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        imgShopTips = (ImageView) findViewById(R.id.img_shop_social_type);
        tvShopScore = (TextView) findViewById(R.id.tv_shop_score);
        tvEnterShop = (TextView) findViewById(R.id.tv_enter_shop_btn);
        tvShopGoodsCount = (TextView) findViewById(R.id.tv_shop_goods_count);
        tvShopSellerCount = (TextView) findViewById(R.id.tv_saler_num);
        tvShopAttentionCount = (TextView) findViewById(R.id.tv_fav_num);
        tvShopSpeed = (TextView) findViewById(R.id.tv_order_faster);
        tvShopService = (TextView) findViewById(R.id.tv_service);
        tvShopDescibe = (TextView) findViewById(R.id.tv_describe);
        shopsetting_level_label = (ShopLevelView) findViewById(R.id.shopsetting_level_label);
    }

    private void initGoodsCommentView() {
        // Sets up the full comment list that slides over the page. Both pull directions call
        // requestCommentListWpAndMd, which asks for page pageNum; refreshUI advances pageNum after
        // a non-empty page.
        layoutGoodsComment = (LinearLayout) findViewById(R.id.layout_goods_detal_commit);
        tvCommentPraiseRate = (TextView) findViewById(R.id.tv_commit_praise_rate);
        tvMoreComment = (TextView) findViewById(R.id.tv_goods_all);
        imgCommentUserPhoto = (CircleImageView) findViewById(R.id.img_commit_user);
        tvCommentUserName = (TextView) findViewById(R.id.tv_commit_username);
        tvCommentContent = (TextView) findViewById(R.id.tv_commit_content);
        goods_detial_assess_img_layout = (LinearLayout) findViewById(R.id.goods_detial_assess_img_layout);
        comment_list_view = (PullToRefreshListView) findViewById(R.id.comment_list_view);
        adapter = new GoodsCommentAdapter(this);
        comment_list_view.getRefreshableView().setAdapter(adapter);
        comment_list_view.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.line_bg3)));
        comment_list_view.getRefreshableView().setDividerHeight(2);
        comment_list_view.getRefreshableView().setCacheColorHint(0);
        comment_list_view.setMode(PullToRefreshBase.Mode.BOTH);
        comment_list_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCommentListWpAndMd();
            }
        });
        // Empty-state view with a no-information image and a no-reviews-yet message, shown by the
        // list while it has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.error_load_image, null);
        ((ImageView) emptyView.findViewById(R.id.img_error)).setImageResource(R.drawable.group_no_information);
        ((TextView) emptyView.findViewById(R.id.tv_error_tip)).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_server_error)).setText("还没有评价哦~");
        comment_list_view.setEmptyView(emptyView);
    }

    private void initBannerView() {
        // Sets the banner height to the screen width, making it square, and registers it with
        // scrollView as its scale view.
        bannerView = (BannerView) findViewById(R.id.gv_goods_detail_background);
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        int screenWidth = Util.getScreenWidth(this);
        params.height = screenWidth;
        bannerView.setLayoutParams(params);
        scrollView.setScaleView(bannerView);
        photoViewPagerPopWindow = new PhotoViewPagerPopWindow(this);
        images=new ArrayList<String>();
        // A tap opens the photo pager at the tapped position over all goods images; long presses
        // in the pager call onLongClick on this page. Before the detail arrives the list is empty
        // and taps do nothing.
        bannerView.setOnViewItemClickListener(new BannerView.OnViewItemClickListener() {
            @Override
            public void onViewItemClick(int position, Object o) {
                if (images != null && images.size() > 0) {
                    photoViewPagerPopWindow.setOnLongClickListener(BaseGoodsDetActivity.this);
                    photoViewPagerPopWindow.showMenu(bannerView, position, images);
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "img_zoom", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                }
            }
        });
    }

    protected void initSuggestGoodsView() {
        // Fills the recommendation grid from the recommendation reply; the section stays hidden
        // until that reply has at least one item.
        layoutGoodsRecommend = (LinearLayout) findViewById(R.id.layout_detial_goods_recommend);
        gridGoodsRecommend = (GridViewNoScroll) findViewById(R.id.grid_detail_recommend);
        goodsRecommendAdapter = new GBDetailGoodsRecommendAdapter(this);
        gridGoodsRecommend.setAdapter(goodsRecommendAdapter);
        gridGoodsRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter list directly. The recommend item's own segue opens
                // its detail page, of the class its dest names.
                if (goodsRecommendAdapter != null && goodsRecommendAdapter.getList() != null) {
                    MarketProduct recommendInfo = goodsRecommendAdapter.getList().get(position);
                    IStatistics.getInstance(BaseGoodsDetActivity.this).goodsRecommend(BaseGoodsDetActivity.this, VkerApplication.getInstance().getPageName(), "gtj_yl", "view", "tap", isWp ? aid : shopId, "", isWp ? "1" : "0", goodsId, "", topic, commonGoodsInfo.getGoodsType(), "0", Statistics.TYPE_OUT, recommendInfo.getGoods_id(), recommendInfo.getTitle(), recommendInfo.getPrice());
                    new com.hs.yjseller.webview.Controller.WebViewNativeMethodController(BaseGoodsDetActivity.this, null).segueAppSpecifiedPages(recommendInfo.getSegue());
                }
            }
        });
    }

    protected void initTopBarView() {
        // Binds the top bar, whose look is driven by scroll position through the overlay view
        // tvTopBarBgAlpha.
        layoutTopBar = (FrameLayout) findViewById(R.id.layout_detail_top);
        tvTopBarBgAlpha = findViewById(R.id.view_alpha);
        btnTopBarBack = (ImageButton) findViewById(R.id.btn_detial_back);
        tvTopBarTitle = (TextView) findViewById(R.id.top_bar_title);
        btnTopBarShopCar = (ImageButton) findViewById(R.id.btn_detial_shopcart);
        btnTopBarMore = (MoreDropDownView) findViewById(R.id.btn_detial_more);
        btnTopBarToShare = (ImageButton) findViewById(R.id.btn_detial_share);
        scrollView.setOnScrollChangedListener(new GoodsDetailScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Overlay alpha from scroll. With distance 300 px: in the upper half it is 1 minus
                // scrollY/300, floored at 0, so scrollY 0 gives 1, 150 gives 0.5 and 300 or more
                // gives 0; in the lower half it is scrollY/300, capped at 1.
                float alpha = (float) scrollY / distance;
                if (scrollUpAndDownLayout.getScrollState() == ScrollUpAndDownLayout.CLOSE_STATE) {
                    curAlpha = 1 - alpha;
                    if (curAlpha < 0) {
                        curAlpha = 0;
                    }
                    // The fast-to-bottom button comes back in the upper half whenever the layout
                    // reports the service button as HIDDEN.
                    if (scrollUpAndDownLayout.getService_btn_state() == ScrollUpAndDownLayout.HIDDEN) {
                        imgFastToBottom.setVisibility(View.VISIBLE);
                    }
                    tvTopBarBgAlpha.setAlpha(curAlpha);
                } else if (scrollUpAndDownLayout.getScrollState() == ScrollUpAndDownLayout.OPEN_STATE) {
                    curAlpha = alpha;
                    if (curAlpha > 1) {
                        curAlpha = 1;
                    }
                    tvTopBarBgAlpha.setAlpha(curAlpha);
                    // In the lower half, users without a shop id have the cart badge hidden.
                    if (Util.isEmpty(GlobalHolder.getHolder().getUser().shop_id)) {
                        if (newMsgBadgeViewFront != null) {
                            newMsgBadgeViewFront.hideContainerView();
                        }
                    }
                }
                // Above 0.7 the bar turns white with the title and white-style icons; at or below
                // 0.7 it turns transparent, and the title stays only in the lower half. isWhiteBg
                // makes each switch run once per crossing.
                if (curAlpha > 0.7f && !isWhiteBg) {
                    isWhiteBg = true;
                    layoutTopBar.setBackgroundColor(Color.WHITE);
                    switchTopTitle(true);
                    iniTopBarImgData(true);
                } else if (curAlpha <= 0.7f && isWhiteBg) {
                    isWhiteBg = false;
                    if (scrollUpAndDownLayout.getScrollState() == ScrollUpAndDownLayout.CLOSE_STATE) {
                        switchTopTitle(false);
                    } else {
                        switchTopTitle(true);
                    }
                    layoutTopBar.setBackgroundColor(Color.TRANSPARENT);
                    iniTopBarImgData(false);
                }
                // Pulls the layout back to the upper half while the comment list is visible and
                // the overlay has faded to 0.5 or less; the flag clears once the overlay reaches
                // 1.
                if ((comment_list_view.getVisibility() == View.VISIBLE) && (curAlpha <= 0.5f) && isAutoScrollToTop) {
                    scrollUpAndDownLayout.scrollToTop();
                }
                if (curAlpha >= 1) {
                    isAutoScrollToTop = false;
                }
            }
        });
    }

    private void initAutoTuanView() {
        layoutAutoTuan = (LinearLayout) findViewById(R.id.layout_autotuan);
        tvAutoTitle = (TextView) findViewById(R.id.tv_autotuan_title);
    }

    private void initPopupWindow() {
        // The popup strip opens the new-user rule page, using the hidden action of the newer
        // super-group rule and its segue; the rule must carry that action.
        layoutNewUerPopup = (LinearLayout) findViewById(R.id.layout_content_popup);
        tvPopupTitle = (TextView) findViewById(R.id.tv_popup_title);
        imgPopupIcon = (ImageView) findViewById(R.id.img_popup_icon);
        layoutNewUerPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonGoodsInfo != null && commonGoodsInfo.getNewerSuperGroupRule() != null) {
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "explain", "tap", segue);
                    Intent intent = new Intent(BaseGoodsDetActivity.this, ActionActivity.class);
                    intent.putExtra(IConstants.SOURCE, Constants.ACTION_SEGUE_PAGER);
                    intent.putExtra(IConstants.SEGUE, commonGoodsInfo.getNewerSuperGroupRule().getHideAction().getSegue());
                    intent.putExtra(Action.KEY_INTENT_ACTION, commonGoodsInfo.getNewerSuperGroupRule().getHideAction());
                    startActivity(intent);
                }
            }
        });
    }

    private void initNewUserImageView() {
        // Shown only for signed-out users with the stored flag set, with its icon url loaded
        // through FrescoUtil when stored. Taps open CommandDialogActivity only after the login
        // popup reply has set mCommandDialogBean.
        newUserImageView = (SimpleDraweeView) findViewById(R.id.component_image_vew_pop);
        if (!GlobalHolder.getHolder().hasSignIn() && GlobalSimpleDB.getBoolean(this, "isShowIcon")) {
            newUserImageView.setVisibility(View.VISIBLE);
        }
        if (!Util.isEmpty(GlobalSimpleDB.getHomeLBIconUrl(this))) {
            String url = GlobalSimpleDB.getHomeLBIconUrl(this);
            FrescoUtil.showImage(this, newUserImageView, url);
        }
        newUserImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommandDialogBean != null) {
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "register_poupup", "tap", segue);
                    Intent intent1 = new Intent(BaseGoodsDetActivity.this, CommandDialogActivity.class);
                    intent1.putExtra(CommandDialogActivity.KEY_COMMAND_DIALOG, mCommandDialogBean);
                    intent1.putExtra(CommandDialogActivity.KEY_SEGUE, segue);
                    BaseGoodsDetActivity.this.startActivity(intent1);
                }
            }
        });
    }

    private void initAddGroupView() {
        // Opens the group reminder list through a hand-built route segue; isWp picks the WP or MD
        // list name, and shopId and aid go in as params.
        layoutAddGroup = (LinearLayout) findViewById(R.id.layout_add_group);
        tvAddGroupTitle = (TextView) findViewById(R.id.tv_add_group_title);
        imgAddGroupIcon = (ImageView) findViewById(R.id.img_add_group_icon);
        layoutAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseGoodsDetActivity.this, ActionActivity.class);
                intent.putExtra(IConstants.SOURCE, Constants.ACTION_SEGUE_PAGER);
                Segue segue = new Segue();
                if (isWp) {
                    segue.setName(Constants.WP_PINTUAN_REMIND_LIST);
                } else {
                    segue.setName(Constants.MD_PINTUAN_REMIND_LIST);
                }
                Action action = new Action();
                action.setSegue(segue);
                action.setAction(Constants.route);
                ActionParams params = new ActionParams();
                params.setShop_id(shopId);
                params.setAid(aid);
                segue.setParams(params);
                action.setSegue(segue);
                intent.putExtra(Action.KEY_INTENT_ACTION, action);
                BaseGoodsDetActivity.this.startActivity(intent);
            }
        });
    }

    private boolean isPinTuanGoods() {
        // The six group types that get the share button instead of the more menu; TYPE_FREE_GROUP
        // and TYPE_TRIAL_GROUP, which initPriceViewData treats as group types, are not in this
        // list.
        return goodsType == Constants.GoodsType.TYPE_TUANGOU || goodsType == Constants.GoodsType.TYPE_ONE_GROUP
                || goodsType == Constants.GoodsType.TYPE_SECKILL_GROUP || goodsType == Constants.GoodsType.TYPE_SUPER_GROUP
                || goodsType == Constants.GoodsType.TYPE_NEW_USER_GROUP|| goodsType == Constants.GoodsType.TYPE_OVERSEAS_GROUP;
    }

    /**
     * 加分享
     */
    private void addShareBtn() {
        // Called from initGoodsData for every goods type except TYPE_FREE_GROUP, which gets
        // delShareBtn instead.
        btnTopBarMore.replaceMenu(2, R.drawable.icon_more_share, "分享", false);
    }

    /**
     * 删分享
     */
    private void delShareBtn() {
        btnTopBarMore.delMenuByName("分享");
    }

    private void initTopTitle() {
        // Badge attached to the cart button, configured here and left hidden; it needs
        // btnTopBarShopCar already bound.
        newMsgBadgeViewFront = new BadgeView(this, btnTopBarShopCar);
        newMsgBadgeViewFront.setBadgePosition(2);
        newMsgBadgeViewFront.setTextSize(10);
        newMsgBadgeViewFront.setBackgroundResource(R.drawable.red_point);
        newMsgBadgeViewFront.setGravity(Gravity.CENTER);
        newMsgBadgeViewFront.hideContainerView();
    }

    protected void loadData() {

        // Sends four independent requests; only the detail request counts on the progress dialog.
        // Then the shared list is capped: with three pages already listed, the oldest is finished
        // before this one is added.
        scrollUpAndDownLayout.setmTopBarHeight(0);
        getGoodsDetailInfo();
        requestCommentListWpAndMd();
        getGoodsRecommendInfo();
        requestSpeedyLoginInfo();
        if (activities.size() > 2) {
            activities.get(0).finish();
        }
        activities.add(this);
    }


    /**
     * 急速登录接口
     */
    private void requestSpeedyLoginInfo() {
        // The reply, handled under REQ_ID_HOME_POP_LOGIN, may supply the popup data for the
        // floating new-user image.
        MarketingRestUsage.getHomePopLOGIN(REQ_ID_HOME_POP_LOGIN, getIdentification(), BaseGoodsDetActivity.this);
    }

    /**
     * 获取商品详情
     */
    final void getGoodsDetailInfo() {
        // Raises the progress count; refreshUI lowers it on both success and failure of this task.
        showProgressDialogCount();
        GoodsRestUsage.getGoodsDetailInfo(GOODS_DETAIL_WP_TASK_ID, getIdentification(), this, aid, shopId, goodsId, activityId, scene);
    }

    /**
     * 获取商品评论
     */
    final void requestCommentListWpAndMd() {
        // Asks for page pageNum with 10 rows, flagging isWp as "1" or "0" and using aid or shopId
        // as the shop key.
        AppraiseRestUsage.getAppraiseList(GOODS_COMMENT_LIST_TASK_ID, getIdentification(), this, goodsId, pageNum + "", "10", isWp ? "1" : "0", "0", isWp ? aid : shopId);
    }

    /**
     * 获取推荐商品的列表
     */
    private void getGoodsRecommendInfo() {
        // isWp goods are looked up by the combined id, others by the plain goodsId.
        String goodsKey = isWp ? wp_goods_id : goodsId;
        GoodsRestUsage.getGoodsRecommend(BaseGoodsDetActivity.this, GOODS_RECOMMEND_LIST_TASK_ID, getIdentification(), shopId, aid, goodsKey, sellType + "", scene);
    }

    /**
     * 得到分享--URL
     */
    final void getGoodsDetailShareData() {
        // Sends every id form at once, with the activity id that initGoodsData has just taken from
        // the detail reply; the reply fills the shareData map.
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setAid(aid);
        product.setOther_shop_id(shopId);
        product.setWp_goods_id(wp_goods_id);
        product.setRelation_id(activityId);
        product.setScene(scene);
        GoodsRestUsage.getGoodsDetailShareData(BaseGoodsDetActivity.this, GOODS_DETAIL_SHARE_DATA_TASK_ID, getIdentification(), product);
    }

    /**
     * 获取商品详情（自动开团）
     */
    final void getAutoGroupInfo() {
        // Same detail endpoint as getGoodsDetailInfo, but its reply only rebuilds the auto-join
        // rows, without the progress dialog.
        GoodsRestUsage.getGoodsDetailInfo(AUTO_GROUP_TASK_ID, getIdentification(), this, aid, shopId, goodsId, activityId, scene);
    }

    private void requestCheckGoodsAttention() {
        // For isWp goods the pair is aid and wp_goods_id; otherwise shopId is sent in the aid slot
        // with the plain goodsId.
        String aid;
        String goodsId;
        if (isWp) {
            aid = this.aid;
            goodsId = wp_goods_id;
        } else {
            aid = shopId;
            goodsId = this.goodsId;
        }
        // The check is sent only for users with a shop id; other users start with isCollect false.
        if (!Util.isEmpty(GlobalHolder.getHolder().getUser().shop_id)) {
            CollectRestUsage.checkGoodsAttention(COLLECT_GOODS_CHECK_LIST_TASK_ID, getIdentification(), this, goodsId, aid, activityId, scene);
        }
    }

    final void requestAddGoodsAttention() {
        // Raises the progress count, lowered by the add reply. The request takes a list; here it
        // holds a single entry keyed like requestCheckGoodsAttention.
        showProgressDialogCount();
        GoodsCollect collect = new GoodsCollect();
        if (isWp) {
            collect.setGoods_id(wp_goods_id);
            collect.setShop_id(aid);
        } else {
            collect.setGoods_id(goodsId);
            collect.setShop_id(shopId);
        }
        collect.setActivityId(activityId);
        collect.setScene(scene);
        List<GoodsCollect> goodsCollects = new ArrayList<GoodsCollect>();
        goodsCollects.add(collect);
        CollectRestUsage.addGoodsAttention(COLLECT_GOODS_ADD_LIST_TASK_ID, getIdentification(), this, goodsCollects);
    }

    final void requestCancelGoodsAttention() {
        // Mirrors requestAddGoodsAttention with the same keys; the cancel reply lowers the
        // progress count.
        showProgressDialogCount();
        GoodsCollect collect = new GoodsCollect();
        if (isWp) {
            collect.setGoods_id(wp_goods_id);
            collect.setShop_id(aid);
        } else {
            collect.setGoods_id(goodsId);
            collect.setShop_id(shopId);
        }
        collect.setScene(scene);
        collect.setActivityId(activityId);
        List<GoodsCollect> goodsCollects = new ArrayList<GoodsCollect>();
        goodsCollects.add(collect);
        CollectRestUsage.cancelGoodsAttention(COLLECT_GOODS_CANCEL_LIST_TASK_ID, getIdentification(), this, goodsCollects);
    }

    private void checkFreeGrouponCoupon() {
        // Only a successful reply opens the free-group sku dialog.
        CouponSoaRestUsage.checkFreeGrouponCoupon(BaseGoodsDetActivity.this, CHECK_FREE_GROUPON_TASK_ID, getIdentification());
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // Dispatches every reply by task id. Replies for ids not listed fall through untouched.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GOODS_DETAIL_WP_TASK_ID:
                // The reply's goods object must be present, since its three parts are read without
                // checks. A failed reply closes the page and shows the server message.
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    goodsDetailInfo = (GoodsDetailInfo) msg.getObj();
                    commonGoodsInfo = goodsDetailInfo.getGoods().getCommon();
                    basicGoodsInfo = goodsDetailInfo.getGoods().getBasic();
                    activityGoodsInfo = goodsDetailInfo.getGoods().getActivity();
                    shopInfo = goodsDetailInfo.getShopInfo();
                    promotionInfo = goodsDetailInfo.getPromotionInfo();
                    initGoodsData();
                } else {
                    finish();
                    ToastUtil.showCenter(BaseGoodsDetActivity.this, msg.getMsg());
                }
                dismissProgressDialogCount();
                break;
            case GOODS_COMMENT_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseGoodsComment comment = (ResponseGoodsComment) msg.getObj();
                    // Only the first page feeds the two-line preview and clears the list. pageNum
                    // advances only when rows arrive, so an empty page is asked for again on the
                    // next pull.
                    if (pageNum == 1) {
                        initCommentInfo(comment);
                    }
                    if (comment != null && comment.getData_lists() != null && comment.getData_lists().size() > 0) {
                        if (pageNum == 1) {
                            adapter.getDataList().clear();
                        }
                        adapter.getDataList().addAll(comment.getData_lists());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }
                } else if (pageNum == 1) {
                    initCommentInfo(null);
                }
                // Runs in every case so the pull indicator always stops.
                comment_list_view.onRefreshComplete();
                break;
            case COLLECT_GOODS_CHECK_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Accepts "1" and "1.0", so a flag that arrives as a floating-point 1 also
                    // counts as collected; any other value counts as not collected.
                    if ("1".equals(String.valueOf(msg.getObj())) || "1.0".equals(String.valueOf(msg.getObj()))) {
                        isCollect = true;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_detial_collection_square), null, null);
                    } else {
                        isCollect = false;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_detial_collection_unfill), null, null);
                    }
                }
                break;
            case COLLECT_GOODS_ADD_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Only a "1" result marks the goods collected; the statistic sends pid "1" for
                    // an add and "0" for a cancel.
                    if ("1".equals((String) msg.getObj())) {
                        isCollect = true;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_detial_collection_square), null, null);
                    }
                    BaseSegueParams segueParams = new BaseSegueParams();
                    segueParams.setPid("1");
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                            "collection", "tap", segueParams);
                }
                dismissProgressDialogCount();
                break;
            case COLLECT_GOODS_CANCEL_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    if ("1".equals((String) msg.getObj())) {
                        isCollect = false;
                        tvBottomCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_detial_collection_unfill), null, null);
                    }
                    BaseSegueParams segueParams = new BaseSegueParams();
                    segueParams.setPid("0");
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                            "collection", "tap", segueParams);
                }
                dismissProgressDialogCount();
                break;
            case GOODS_RECOMMEND_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    // A non-empty list replaces the grid contents, arms the auto-scroll flag and
                    // scrolls the detail back to the top; an empty list or a failure hides the
                    // section.
                    ArrayList<MarketProduct> datas = (ArrayList<MarketProduct>) msg.getObj();
                    if (datas != null && datas.size() > 0) {
                        layoutGoodsRecommend.setVisibility(View.VISIBLE);
                        goodsRecommendAdapter.getList().clear();
                        goodsRecommendAdapter.getList().addAll(datas);
                        goodsRecommendAdapter.notifyDataSetChanged();
                        isAutoScrollToTop = true;
                        //收到推荐商品返回
                        scrollView.scrollTo(0, 0);
                    } else {
                        layoutGoodsRecommend.setVisibility(View.GONE);
                    }
                } else {
                    layoutGoodsRecommend.setVisibility(View.GONE);
                }
                break;

            case CHECK_FREE_GROUPON_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Style 3 is the dialog style used for free group purchase.
                    pintuanSkuSelectDialog.showDialog(3);//跟免费拼团弹框有关系
                }
                break;
            case GOODS_DETAIL_SHARE_DATA_TASK_ID:
                if (msg.getIsSuccess()) {
                    GDetailShareResponse responseShare = (GDetailShareResponse) msg.getObj();
                    if (responseShare != null) {
                        // Replaces the share map only when the reply has a body; until then the
                        // share entry points stay inert.
                        shareData = responseShare.webViewShare;
                    }
                }
                break;
            case AUTO_GROUP_TASK_ID:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    GoodsDetailInfo detailInfo = (GoodsDetailInfo) msg.getObj();
                    if (detailInfo != null) {
                        // Rebuilds only the auto-join rows from the fresh detail, leaving the rest
                        // of the page as it was.
                        initAutoTuan(detailInfo.getGoods().getCommon().getAutoJoinInfo());
                    }
                }
                break;
            case REQ_ID_HOME_POP_LOGIN:
                if (msg.getIsSuccess()) {
                    CommandDialogBean commandDialogBean = (CommandDialogBean) msg.getObj();
                    if (commandDialogBean != null && commandDialogBean.getActions() != null) {
                        // The pictures are reordered first, so that isShowSpeedyRegisterDialog
                        // reads the second picture after a possible swap.
                        faultTolerance(commandDialogBean);
                        boolean isShow = isShowSpeedyRegisterDialog(commandDialogBean);
                        if (isShow) {
                            mCommandDialogBean = commandDialogBean;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 第一张图是登录时，与第二张交换位置
     */
    private void faultTolerance(CommandDialogBean commandDialogBean) {
        // When the first picture's first extInfo entry is "login", the first two pictures swap
        // places. Example: [login, A] becomes [A, login]; with three pictures [login, A, B] the
        // list is rebuilt as [A, login].
        ArrayList<PictureInfo> infos = commandDialogBean.getInfos();
        PictureInfo info0 = null;
        PictureInfo info1 = null;
        if (infos != null) {
            if (infos.size() >= 2) {
                info0 = infos.get(0);
                info1 = infos.get(1);
            }
            if (info0 != null && info1 != null) {
                List<String> extInfo0 = info0.getExtInfo();
                boolean isEmpty0 = extInfo0 == null || extInfo0.size() == 0 || extInfo0.get(0) == null;
                // Lists with fewer than two pictures, or whose first picture has no extInfo, are
                // left as they are.
                if (!isEmpty0 && "login".equals(extInfo0.get(0))) {
                    infos.clear();
                    infos.add(info1);
                    infos.add(info0);
                }
            }
        }
    }

    /**
     * 除了登录弹框外，其它都是需要弹框出来的
     *
     * @param commandDialogBean
     * @return
     */
    private boolean isShowSpeedyRegisterDialog(CommandDialogBean commandDialogBean) {
        // Decides from the second picture. No second picture gives false; a second picture with no
        // extInfo gives true; one tagged "login" gives true only for signed-out users; any other
        // tag gives true. Example: [A, login] hides the popup for a signed-in user.
        boolean isShow = false;
        boolean hasSignIn = GlobalHolder.getHolder().hasSignIn();
        ArrayList<PictureInfo> infos = commandDialogBean.getInfos();
        if (infos != null) {
            PictureInfo info1 = null;
            if (infos.size() >= 2) {
                info1 = infos.get(1);
            }

            if (info1 != null) {
                List<String> extInfo1 = info1.getExtInfo();
                boolean b1 = extInfo1 == null || extInfo1.size() == 0 || extInfo1.get(0) == null;
                if (b1) {
                    isShow = true;
                } else {
                    boolean isLogin = "login".equals(extInfo1.get(0));
                    if (isLogin) {
                        isShow = !hasSignIn;
                    } else {
                        isShow = true;
                    }
                }
            }
        }
        return isShow;
    }

    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width, int height) {
        // Built once with a preprocessor sized by the first caller; later calls with other sizes
        // get the same options, since the preprocessor is then non-null.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = getBaseDisplayImageOptions()
                    .preProcessor(new BitmapPreProcessor(width, height)).build();
        }
        return displayImageOptions;
    }

    @Override
    protected Builder getBaseDisplayImageOptions() {
        // Shared base: 200 ms fade-in, EXIF rotation, memory and disk caching, and the default
        // rectangle image while loading or for an empty url.
        return new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.img_default_rectangle).showImageForEmptyUri(R.drawable.img_default_rectangle);
    }

    private void initGoodsData() {
        // currentTime is taken in seconds to match the activity start and end times in the reply.
        Calendar calendar = Calendar.getInstance();
        currentTime = calendar.getTimeInMillis() / 1000;
        startTime = goodsDetailInfo.getGoods().getCommon().getActivityStartTime();
        endTime = goodsDetailInfo.getGoods().getCommon().getActivityEndTime();
        // goodsType must be set before the share menu, top bar, price and rule code run, since
        // each switches on it.
        goodsType = goodsDetailInfo.getGoods().getCommon().formatGoodsType();
        if (goodsType == Constants.GoodsType.TYPE_FREE_GROUP) {
            delShareBtn();
        } else {
            addShareBtn();
        }
        // The topic, activity id and goods type are written into the segue before the page-view
        // statistic, so the statistic and every later consumer of the segue carry them.
        topic = MarketProduct.getTopicByGoodsType(commonGoodsInfo.getGoodsType());
        activityId = commonGoodsInfo.getActivityId();
        segue.getGoods().setTopic(topic);
        segue.getGoods().setGoodsType(commonGoodsInfo.getGoodsType());
        segue.setPid(activityId);
        IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),
                "pv", "view", segue);
        // Sent after activityId has been replaced above, so the share request uses the detail's
        // activity id.
        getGoodsDetailShareData();
        requestCheckGoodsAttention();
        // Status first, since the price view, group rule and bottom buttons all read the statuses.
        initGoodsStatus();
        iniTopBarImgData(false);
        initGoodsImgData();//轮播图
        initGoodsTitleData();
        initGoodsDescData();
        initPriceViewData();
        initGoodsTipAndAddress();
        initPromotionTipInfo();//最上方活动标签
        initRedPacketInfo();//兑换优惠券
        initPromotionData();//优惠(券，服务)
        initAutoTuan(commonGoodsInfo.getAutoJoinInfo());
        initGroupRule();//拼团规则
        initGoodsSkuSelect();
        initShopInfo();
        initGoodsTagInfo();//商品参数
        switchTopTitle(false);
        // Builds the lower fragments and their tab strip; the layout is made visible last, once
        // every section is filled.
        initDownFragments();
        switchBottomBtnView();
        initAddGroupData();
        scrollUpAndDownLayout.setVisibility(View.VISIBLE);
    }

    private void initGoodsStatus() {//判断售罄、下架、结束
        // Basic status: zero default stock means sold out, which wins over a shop shelves value of
        // 0 (unshelved); anything else is default. Null basic data goes straight to the shelves
        // check.
        if (basicGoodsInfo != null && basicGoodsInfo.getDefaultStock() == 0) {
            basicGoodsStatus = Constants.GoodsStatus.STATUS_SLOD_OUT;
        } else {
            if (commonGoodsInfo != null && commonGoodsInfo.getShopShelves() == 0) {
                basicGoodsStatus = Constants.GoodsStatus.STATUS_UNSHELVES;
            } else {
                basicGoodsStatus = Constants.GoodsStatus.STATUS_DEFAULT;
            }
        }
        // Activity status in order: zero stock, then ended (endTime at or before currentTime),
        // then unshelved, then default. Example: stock 3, endTime 1000, currentTime 1200 gives
        // STATUS_FINISH. Null activity data skips the first two checks.
        if (activityGoodsInfo != null && activityGoodsInfo.getDefaultStock() == 0) {
            activityGoodsStatus = Constants.GoodsStatus.STATUS_SLOD_OUT;
        } else if (activityGoodsInfo != null && endTime <= currentTime) {
            activityGoodsStatus = Constants.GoodsStatus.STATUS_FINISH;
        } else if (commonGoodsInfo != null && commonGoodsInfo.getShopShelves() == 0) {
            activityGoodsStatus = Constants.GoodsStatus.STATUS_UNSHELVES;
        } else {
            activityGoodsStatus = Constants.GoodsStatus.STATUS_DEFAULT;
        }
    }

    /**
     * 标题栏图标（白色背景／透明背景）
     */
    final void iniTopBarImgData(boolean isWhite) {
        L.v("123", "" + isWhite);
        // White icons pair with the white bar and the plain set with the transparent bar. Group
        // and gift goods also show the share button and hide the more menu in either style.
        if (isWhite) {
            btnTopBarBack.setImageResource(R.drawable.single_chat_suppler_detail_info_activity_top_left);
            btnTopBarMore.setIcon(R.drawable.base_goods_det_activity_btn_top_bar_more_2);
            if (isPinTuanGoods() || goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                btnTopBarToShare.setVisibility(View.VISIBLE);
                btnTopBarToShare.setImageResource(R.drawable.base_goods_det_activity_btn_top_bar_to_share);
                btnTopBarMore.setVisibility(View.GONE);
            }
        } else {
            btnTopBarBack.setImageResource(R.drawable.base_goods_det_activity_btn_top_bar_back);
            btnTopBarMore.setIcon(R.drawable.base_goods_det_activity_btn_top_bar_more);
            if (isPinTuanGoods() || goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                btnTopBarToShare.setVisibility(View.VISIBLE);
                btnTopBarToShare.setImageResource(R.drawable.base_goods_det_activity_btn_top_bar_to_share_2);
                btnTopBarMore.setVisibility(View.GONE);
            }
        }
        // Gift goods keep the cart badge hidden and leave the cart icon unchanged; other types
        // swap the cart icon to match the bar.
        if (goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
            newMsgBadgeViewFront.hideContainerView();
        } else if (isWhite) {
            btnTopBarShopCar.setImageResource(R.drawable.base_goods_det_activity_btn_top_bar_shop_car_2);
        } else {
            btnTopBarShopCar.setImageResource(R.drawable.base_goods_det_activity_btn_top_bar_shop_car);
        }
    }

    /*背景轮播图*/
    private void initGoodsImgData() {
        // Also replaces the images list used by the photo pager; an empty or null list gives the
        // banner an empty adapter.
        images = goodsDetailInfo.getGoods().getCommon().getGoodsImages();
        ArrayList<PictureInfo> pictureList = new ArrayList<PictureInfo>();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                PictureInfo pictureInfo = new PictureInfo();
                pictureInfo.setPictureUrl(images.get(i));
                pictureList.add(pictureInfo);
            }
        }
        bannerView.setDefaultAdapter(pictureList);
        //活动标签
        if (!Util.isEmpty(commonGoodsInfo.getTagInfo())
                && !Util.isEmpty(commonGoodsInfo.getTagInfo().getBannerActivityTag())) {
            goods_detial_top_active_label.setVisibility(View.VISIBLE);
            goods_detial_top_active_label.setActivePrice(1.0f, commonGoodsInfo.getTagInfo().getBannerActivityTag());
        } else {
            goods_detial_top_active_label.setVisibility(View.GONE);
        }
    }

    /*商品标题*/
    private void initGoodsTitleData() {
        // The trailing space keeps the title text from ending flush where the spans begin. A
        // leading space is added only when a name tag image will be loaded.
        String name = commonGoodsInfo.getTitle()+" ";
        String imgUrl = null;
        if (commonGoodsInfo.getTagInfo() != null && commonGoodsInfo.getTagInfo().getNameActivityTag() != null) {
            imgUrl = commonGoodsInfo.getTagInfo().getNameActivityTag().getImgUrl();
        }
        if (!Util.isEmpty(imgUrl)) {
            name = " " + name;
        }
        tvGoodsTitle.setText(name);
        if (commonGoodsInfo.getTagInfo() != null && commonGoodsInfo.getTagInfo().getMengdianTag() != null) {
            String tempImgUrl = commonGoodsInfo.getTagInfo().getMengdianTag().getImgUrl();
            // Loads the tag image asynchronously; on completion the title gets "icon" prefixed and
            // those four characters drawn as the bitmap through a BaseMarginSpan with a 2dp
            // margin.
            ImageLoader.getInstance().loadImage(tempImgUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    int dip2px = DisplayUtil.dip2px(BaseGoodsDetActivity.this, 2);
                    BaseMarginSpan span = new BaseMarginSpan(d, dip2px);
                    if (bitmap != null) {
                        // Each completed load prefixes its own four characters, so with both tag
                        // images the one loaded last sits leftmost. Example: " Shoes " becomes
                        // "icon Shoes " after one load.
                        SpannableString spanString = new SpannableString("icon" + tvGoodsTitle.getText());
                        spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvGoodsTitle.setText(spanString);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
        if (!Util.isEmpty(imgUrl)) {
            // The name tag image is drawn at a fixed size rather than its own.
            ImageLoader.getInstance().loadImage(imgUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
                    int left = DisplayUtil.dip2px(BaseGoodsDetActivity.this, 12);
                    int screenWidth = DisplayUtil.getScreenWidth(BaseGoodsDetActivity.this);
                    // Icon box: 12dp wide and screenWidth*23/640 high, shifted up by half its
                    // height. Example: a 1080 px screen gives 38 px high (integer division), shift
                    // 19, bounds 0,-19 to width,19.
                    int right = screenWidth * 23 / 640;
                    int i = right / 2;
                    d.setBounds(0, -i, left, right - i);
                    int dip2px = DisplayUtil.dip2px(BaseGoodsDetActivity.this, 2);
                    BaseMarginSpan span = new BaseMarginSpan(d, dip2px);
                    if (bitmap != null) {
                        SpannableString spanString = new SpannableString("icon" + tvGoodsTitle.getText());
                        spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvGoodsTitle.setText(spanString);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }


    /*商品描述（文字部分），超过三行时折叠*/
    private void initGoodsDescData() {
        StringBuilder skuNmeBuilder = new StringBuilder();
        // A null description leaves the text empty, which hides the whole block below.
        if (commonGoodsInfo.getGoodsDesc() != null) {
            skuNmeBuilder.append(commonGoodsInfo.getGoodsDesc());
        }
        descSkuNmeStr = skuNmeBuilder.toString();
        // Drops one trailing newline so it does not count as an extra line.
        if (!Util.isEmpty(descSkuNmeStr)) {
            char c = descSkuNmeStr.charAt(descSkuNmeStr.length() - 1);
            if (c == '\n') {
                descSkuNmeStr = descSkuNmeStr.substring(0, descSkuNmeStr.length() - 1);
            }
        }
        if (Util.isEmpty(descSkuNmeStr)) {
            layoutDescAndSkuName.setVisibility(View.GONE);
        } else {
            layoutDescAndSkuName.setVisibility(View.VISIBLE);
            // Simulates wrapping character by character with the text view's paint, to find where
            // a fourth line would begin. Before layout getWidth() is 0, and then every visible
            // character starts a new line.
            TextPaint tvGoodsDescPaint = tvGoodsDescAndSkuName.getPaint();
            float viewWidth = tvGoodsDescAndSkuName.getWidth();
            float itemTextWidth = 0;
            String itemText;
            int allLine = 1;
            threeLineCharNum = descSkuNmeStr.length();
            int thirdLineWidth = 0;
            for (int p = 0; p < descSkuNmeStr.length(); p++) {
                char c = descSkuNmeStr.charAt(p);
                itemText = String.valueOf(c);
                float textLength = 0;
                // A newline starts a new line; the first character of line four marks where the
                // folded text ends.
                if (c == '\n') {
                    allLine++;
                    if (allLine == 4) {
                        threeLineCharNum = p;
                    }
                    itemTextWidth = 0;
                } else {
                    textLength = tvGoodsDescPaint.measureText(itemText);
                    itemTextWidth += textLength;
                    // When the running width passes the view width, the current character opens
                    // the next line and its width starts the new line's total.
                    if (itemTextWidth > viewWidth) {
                        allLine++;
                        itemTextWidth = textLength;
                        if (allLine == 4) {
                            threeLineCharNum = p;
                        }
                    }
                }
                // Sums the widths of characters on line three, used below to decide whether the
                // fold icon needs extra room.
                if (allLine == 3) {
                    thirdLineWidth += textLength;
                }
            }
            L.v("123", "allLine:" + allLine);
            L.v("123", "threeLineNum:" + threeLineCharNum);
            L.v("123", "thirdLineWidth:" + thirdLineWidth);
            L.v("123", "viewWidth:" + viewWidth);
            int space = DisplayUtil.dip2px(this, 20);
            // Example: threeLineCharNum 60, third-line width 300, a 20dp space of 60 px and a view
            // width of 330: 300 + 60 exceeds 330, so four characters are cut and the first 56 are
            // shown.
            if (allLine > 3) {
                imgShowMoreDescAndSkuName.setVisibility(View.VISIBLE);
                layoutDescAndSkuName.setClickable(true);
                if (thirdLineWidth + space > viewWidth) {
                    spaceCharNum=4;
                } else {
                    spaceCharNum=0;
                }
                // Out-of-range cut points fall back to the full text.
                int endNum = threeLineCharNum-spaceCharNum;
                if (endNum < 0 || endNum > descSkuNmeStr.length()) {
                    endNum = descSkuNmeStr.length();
                }
                tvGoodsDescAndSkuName.setText(descSkuNmeStr.substring(0, endNum));
            } else {
                imgShowMoreDescAndSkuName.setVisibility(View.GONE);
                layoutDescAndSkuName.setClickable(false);
                tvGoodsDescAndSkuName.setText(descSkuNmeStr);
            }
        }
    }

    protected void initPriceViewData() {
        LinearLayout layoutDefault = null;
        TextView tvCashBackRate = null;
        // Group types get the group price layout; every other type, including normal and gift
        // goods, gets the default layout with its countdown.
        switch (goodsType) {
            case TYPE_TUANGOU://拼团
            case TYPE_NEW_USER_GROUP://新用户拼团
            case TYPE_ONE_GROUP://一件拼团
            case TYPE_SECKILL_GROUP://秒杀拼团
            case TYPE_OVERSEAS_GROUP://海淘拼团
            case TYPE_SUPER_GROUP://超级拼团
            case TYPE_FREE_GROUP://免费拼团
            case TYPE_TRIAL_GROUP://体验团
                layoutDefault = (LinearLayout) View.inflate(this, R.layout.activity_goods_detail_price_group_view_layout, null);
                layoutPrice.removeAllViews();
                layoutPrice.addView(layoutDefault);
                MoneyTextView tvPriceCurrent = (MoneyTextView) layoutDefault.findViewById(R.id.tv_price_current);
                MoneyTextView tvGrouponPrice = (MoneyTextView) layoutDefault.findViewById(R.id.tv_groupon_price);
                ImageView imgPriceTypeTag = (ImageView) layoutDefault.findViewById(R.id.img_price_type_tag);
                TextView tvGoodsNum = (TextView) layoutDefault.findViewById(R.id.tv_goods_num);
                TextView tvCashBack = (TextView) layoutDefault.findViewById(R.id.tv_cash_back);
                tvCashBackRate = (TextView) layoutDefault.findViewById(R.id.tv_cash_back_rate);
                if (commonGoodsInfo.getTagInfo() != null && commonGoodsInfo.getTagInfo().getTypeTag() != null) {
                    imgPriceTypeTag.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(this, commonGoodsInfo.getTagInfo().getTypeTag().getImgUrl(), imgPriceTypeTag);
                } else {
                    imgPriceTypeTag.setVisibility(View.GONE);
                }
                // Shows how many items have been bought in groups, with the count in the highlight
                // colour.
                tvGoodsNum.setText(Html.fromHtml("已团<font color='#feb111'>" + commonGoodsInfo.getPintuanNum() + "</font>件"));
                tvPriceCurrent.setShowMoney(commonGoodsInfo.getSalePrice());
                tvGrouponPrice.setShowMoney(commonGoodsInfo.getMarketPrice());
                layoutProgress = (LinearLayout) layoutDefault.findViewById(R.id.layout_group_progress);
                // Only super-group goods show progress. Example: 3 joined of 10 needed gives 30
                // percent and 7 remaining. The least-member count must not be 0, since it divides
                // the progress.
                if (goodsType == Constants.GoodsType.TYPE_SUPER_GROUP) {
                    progressBar = (NumberProgressBar) layoutDefault.findViewById(R.id.number_progress_bar);
                    tvAllUserCount = (TextView) layoutDefault.findViewById(R.id.tv_all_user_count);
                    tvResetUserCount = (TextView) layoutDefault.findViewById(R.id.tv_reset_user_count);
                    int joinMember = commonGoodsInfo.getGroupJoinMember();
                    int leastMember = commonGoodsInfo.getGroupLeastMember();
                    tvAllUserCount.setText(Html.fromHtml("总需<font color='#feb111'>" + leastMember + "</font>人"));
                    tvResetUserCount.setText(Html.fromHtml("还剩<font color='#feb111'>" + (leastMember - joinMember) + "</font>人"));
                    int progress = joinMember * 100 / leastMember;
                    progressBar.setProgress(progress + "");
                } else {
                    layoutProgress.setVisibility(View.GONE);
                }
                // Cash-back text takes the place of the type tag image.
                if (!Util.isEmpty(commonGoodsInfo.getCashBackText())) {
                    imgPriceTypeTag.setVisibility(View.GONE);
                    tvCashBack.setVisibility(View.VISIBLE);
                    tvCashBack.setText(commonGoodsInfo.getCashBackText());
                }
                // A new-user rule shows the popup strip with its banner text; its tap handler is
                // set in initPopupWindow.
                if (commonGoodsInfo.getNewerSuperGroupRule() != null) {
                    layoutNewUerPopup.setVisibility(View.VISIBLE);
                    tvPopupTitle.setText(commonGoodsInfo.getNewerSuperGroupRule().getBannerText());
                }
                break;
            default:
                // Default price layout with current and market prices and a countdown; this branch
                // also sets viewCountDown, which initGroupRule may later replace.
                layoutDefault = (LinearLayout) inflateView(R.layout.activity_goods_detail_price_default_view);
                layoutPrice.removeAllViews();
                layoutPrice.addView(layoutDefault);
                MoneyTextView newPriceCurrent = (MoneyTextView) layoutDefault.findViewById(R.id.tv_new_price_detail);
                MoneyTextView newPriceOrigin = (MoneyTextView) layoutDefault.findViewById(R.id.tv_new_price_origin);
                MoneyTextView oldPriceDetail = (MoneyTextView) layoutDefault.findViewById(R.id.tv_old_price_detail);
                LinearLayout layoutTimeTipNew = (LinearLayout) layoutDefault.findViewById(R.id.layout_time_tip);
                TextView tvTimeTip = (TextView) layoutDefault.findViewById(R.id.tv_time_for_use_img);
                TextView tvOldPriceDetail = (TextView) layoutDefault.findViewById(R.id.tv_old_price);
                ImageView imgPriceTypeTagNew = (ImageView) layoutDefault.findViewById(2131627661);
                ImageView imgTagIcon = (ImageView) layoutDefault.findViewById(R.id.img_price_tag_icon);
                TextView tvCountTipNew = (TextView) layoutDefault.findViewById(R.id.tv_groupon_time_tip);
                viewCountDown = (GBCountDownView) layoutDefault.findViewById(R.id.view_group_countdown);
                viewCountDown.setViewHasBg(false);
                // When this countdown ends, the activity stock is set to 0, the statuses are
                // recomputed, and the price view and bottom buttons are rebuilt; the rebuild
                // inflates a new price layout with a new countdown.
                viewCountDown.setOnTimerListener(new GBCountDownView.OnTimerListener() {
                    @Override
                    public void onTimerFinish() { long diff = 0;
                        if (diff <= 0) {
                            activityGoodsInfo.setDefaultStock(0);
                            initGoodsStatus();
                            initPriceViewData();
                            switchBottomBtnView();
                        }
                    }
                });
                tvCashBackRate = (TextView) layoutDefault.findViewById(R.id.tv_cash_back_rate);
                layoutTimeTipNew.setVisibility(View.GONE);
                tvOldPriceDetail.setVisibility(View.GONE);
                newPriceOrigin.setVisibility(View.GONE);
                // An empty market price or one of 0 keeps the old price in the layout but makes
                // it invisible; any other value must parse as a number.
                if (Util.isEmpty(commonGoodsInfo.getMarketPrice()) || Float.parseFloat(commonGoodsInfo.getMarketPrice()) == 0) {
                    oldPriceDetail.setVisibility(View.INVISIBLE);
                }
                oldPriceDetail.setShowMoney(commonGoodsInfo.getMarketPrice());
                newPriceCurrent.setShowMoney(commonGoodsInfo.getSalePrice());
                // The countdown shows only for activity goods of other types whose activity status
                // is still default; it counts down to endTime in milliseconds.
                if (goodsType == Constants.GoodsType.TYPE_NORMAL
                        || goodsType == Constants.GoodsType.TYPE_MENG_GIFTS
                        || activityGoodsStatus != Constants.GoodsStatus.STATUS_DEFAULT) {
                    viewCountDown.setVisibility(View.GONE);
                    tvCountTipNew.setVisibility(View.INVISIBLE);
                } else {
                    viewCountDown.setVisibility(View.VISIBLE);
                    tvCountTipNew.setVisibility(View.INVISIBLE);
                    viewCountDown.setStopTimeAndRun(endTime * 1000, "还剩", "");
                }
                if (commonGoodsInfo.getTagInfo() != null && commonGoodsInfo.getTagInfo().getTypeTag() != null) {
                    imgPriceTypeTagNew.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(this, commonGoodsInfo.getTagInfo().getTypeTag().getImgUrl(), imgPriceTypeTagNew);
                } else {
                    imgPriceTypeTagNew.setVisibility(View.GONE);
                }
                break;
        }
        // The cash-back rate view found in either branch is hidden in both.
        tvCashBackRate.setVisibility(View.GONE);
    }

    private void initGoodsTipAndAddress() {
        // The top tip strip is always hidden and the address row always shown.
        goods_detial_top_tip_layout.setVisibility(View.GONE);
        goods_detial_address_layout.setVisibility(View.VISIBLE);
        if (commonGoodsInfo.getOriginCity() != null && !Util.isEmpty(commonGoodsInfo.getOriginCity().getImgUrl())) {
            imgCountryFlag.setVisibility(View.VISIBLE);
            // The flag image is loaded asynchronously and the view resized to fit once it arrives.
            ImageLoader.getInstance().loadImage(commonGoodsInfo.getOriginCity().getImgUrl(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // p is twice the aspect ratio, truncated. Example: a 60 by 40 bitmap gives
                        // p 3; at density 3 the width 3 times 27 is 81, capped at 54, and the
                        // height becomes 54*2/3 = 36. A bitmap with width*2 below its height gives
                        // width 0.
                        int p = width * 2 / height;
                        int dip44 = DisplayUtil.dip2px(BaseGoodsDetActivity.this, 18);
                        int dip31 = DisplayUtil.dip2px(BaseGoodsDetActivity.this, 9);
                        int dip2 = DisplayUtil.dip2px(BaseGoodsDetActivity.this, 1);
                        int dipWidth = p * dip31;
                        int dipHeight = dip31;
                        if (dipWidth > dip44) {
                            dipWidth = dip44;
                            dipHeight = dipWidth * 2 / p;
                        }
                        try {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgCountryFlag.getLayoutParams();
                            layoutParams.width = dipWidth;
                            layoutParams.height = dipHeight;
                            layoutParams.setMargins(0, dip2, 0, dip2);
                            imgCountryFlag.setLayoutParams(layoutParams);
                            imgCountryFlag.setImageBitmap(bitmap);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        } else {
            imgCountryFlag.setVisibility(View.GONE);
        }
        // The origin city name is shown when present; otherwise the source address view is hidden.
        if (commonGoodsInfo.getOriginCity() != null && !Util.isEmpty(commonGoodsInfo.getOriginCity().getName())) {
            tvGoodsSourceAddress.setText(commonGoodsInfo.getOriginCity().getName());
        } else {
            tvGoodsSourceAddress.setVisibility(View.GONE);
        }
        tvGoodsShippingAddress.setText(commonGoodsInfo.getDeliveryAddress());
        // A freight of 0 shows the free-shipping text; any other value is shown as a bare number.
        if (commonGoodsInfo.getFreight() == 0) {
            tvGoodsFreight.setText("免运费");
        } else {
            tvGoodsFreight.setText(commonGoodsInfo.getFreight() + "");
        }
    }

    private void initPromotionTipInfo() {
        // Festival banner at screen width with height screenWidth times the tip's ratio; a tap
        // sends a statistic and opens the tip's action.
        if (commonGoodsInfo.getTagInfo() != null && commonGoodsInfo.getTagInfo().getFestivalTag() != null) {
            final PromotionAddCartTip tip = commonGoodsInfo.getTagInfo().getFestivalTag();
            imgGoodsPromotionTip.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgGoodsPromotionTip.getLayoutParams();
            int screenWidth = Util.getScreenWidth(this);
            int height = (screenWidth * tip.getRatio());
            params.width = screenWidth;
            params.height = height;
            imgGoodsPromotionTip.setLayoutParams(params);
            ImageLoaderUtil.displayImage(this, tip.getPictureUrl(), imgGoodsPromotionTip);
            imgGoodsPromotionTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "festivalTag", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                    Intent intent = new Intent(BaseGoodsDetActivity.this, ActionActivity.class);
                    intent.putExtra(Action.KEY_INTENT_ACTION, tip.getAction());
                    startActivity(intent);
                }
            });
        } else {
            imgGoodsPromotionTip.setVisibility(View.GONE);
        }
    }

    /*券*/
    private void initRedPacketInfo() {
        if (promotionInfo != null && promotionInfo.getCouponInfo() != null) {
            final PictureInfo pictureInfo = promotionInfo.getCouponInfo();
            imgGoodsRedPacket.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgGoodsRedPacket.getLayoutParams();
            int screenWidth = Util.getScreenWidth(this);
            // Height is screen width times the coupon picture ratio, truncated to an int. Example:
            // 1080 wide with ratio 0.25 gives 270.
            int height = (int) (screenWidth * pictureInfo.getRatio());
            params.width = screenWidth;
            params.height = height;
            imgGoodsRedPacket.setLayoutParams(params);
            ImageLoaderUtil.displayImage(this, pictureInfo.getPictureUrl(), imgGoodsRedPacket);
            imgGoodsRedPacket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "exchange_coupon", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                    Intent intent = new Intent(BaseGoodsDetActivity.this, ActionActivity.class);
                    intent.putExtra(Action.KEY_INTENT_ACTION, pictureInfo.getAction());
                    startActivity(intent);
                }
            });
        } else {
            imgGoodsRedPacket.setVisibility(View.GONE);
        }
    }

    public void initPromotionData() {
        // One row per non-null promotion item; a null list hides the block, while an empty one
        // leaves it visible but empty.
        if (promotionInfo != null && promotionInfo.getPromotionList() != null) {
            layoutPromotion.setVisibility(View.VISIBLE);
            layoutPromotion.removeAllViews();
            for (ActionItem actionItem : promotionInfo.getPromotionList()) {
                if (actionItem != null) {
                    LinearLayout layoutItem = (LinearLayout) inflateView(R.layout.activity_goods_detail_promotion_item_view);
                    ImageView imgActionIcon = (ImageView) layoutItem.findViewById(R.id.img_action_title);
                    TextView tvActionText = (TextView) layoutItem.findViewById(R.id.tv_action_text);
                    ImageView imgNextIcon = (ImageView) layoutItem.findViewById(R.id.img_next_flag);
                    ImageLoaderUtil.displayImage(this, actionItem.getIconUrl(), imgActionIcon);
                    // Item text is HTML, rendered through Html.fromHtml.
                    tvActionText.setText(Html.fromHtml(actionItem.getText()));
                    if (actionItem.getAction() != null && !Util.isEmpty(actionItem.getAction().getIconUrl())) {
                        imgNextIcon.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.displayImage(this, actionItem.getAction().getIconUrl(), imgNextIcon);
                    } else {
                        imgNextIcon.setVisibility(View.INVISIBLE);
                    }
                    // Full width with a 1 px bottom margin between rows.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 1);
                    layoutPromotion.addView(layoutItem, params);
                    // The item rides on the row's tag, so the shared click code reads it back. The
                    // action page opens even when the item has no action; the extra is then left
                    // out.
                    layoutItem.setTag(actionItem);
                    layoutItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionItem actionItem1 = (ActionItem) v.getTag();
                            Intent intent = new Intent(BaseGoodsDetActivity.this, ActionActivity.class);
                            if (actionItem1.getAction() != null) {
                                intent.putExtra(Action.KEY_INTENT_ACTION, actionItem1.getAction());
                            }
                            startActivity(intent);
                        }
                    });
                }
            }
        } else {
            layoutPromotion.setVisibility(View.GONE);
        }
    }

    private void initAutoTuan(AutoJoinInfo autoJoinInfo) {
        // A null info or no groups hides the section.
        if (autoJoinInfo == null) {
            layoutAutoTuan.setVisibility(View.GONE);
        } else {
            List<AutoJoinInfo.Group> groups = autoJoinInfo.getGroups();
            if (groups == null || groups.size() == 0) {
                layoutAutoTuan.setVisibility(View.GONE);
            } else {
                // Clears earlier rows; the title is re-added as child 0, so a child count of 1 or
                // less later means no group row survived.
                layoutAutoTuan.removeAllViews();
                layoutAutoTuan.setVisibility(View.VISIBLE);
                String title = autoJoinInfo.getTitle();
                tvAutoTitle.setText(Html.fromHtml(title));
                layoutAutoTuan.addView(tvAutoTitle);
                Calendar systemC = Calendar.getInstance();
                // Seconds, to compare with expireDate, which is parsed as seconds; groups already
                // expired get no row.
                long systemTime = systemC.getTimeInMillis() / 1000;
                for (int i = 0; i < groups.size(); i++) {
                    AutoJoinInfo.Group group = groups.get(i);
                    long time = Long.parseLong(group.expireDate);
                    if (systemTime < time) {
                        final LinearLayout layoutGrup = (LinearLayout) View.inflate(this, R.layout.group_buy_pull_reminder_layout, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, DisplayUtil.dip2px(this, 8), 0, 0);
                        layoutAutoTuan.addView(layoutGrup, layoutParams);
                        TextView tvNickName = (TextView) layoutGrup.findViewById(R.id.tv_nick_name);
                        ImageView imgIcon = (ImageView) layoutGrup.findViewById(R.id.img_head);
                        GBCountDownView mCountDownView = (GBCountDownView) layoutGrup.findViewById(R.id.group_buy_countdown_view);
                        mCountDownView.setViewHasBg(false);
                        tvNickName.setText(group.nickname);
                        ImageLoaderUtil.displayImage(this, group.icon, imgIcon);
                        // Counts down to the group's expiry in milliseconds.
                        mCountDownView.setStopTimeAndRun(time * 1000, "剩余", "结束");
                        mCountDownView.setTag(i);
                        // When a row's countdown ends its row is removed, and the section is
                        // hidden once only the title remains.
                        mCountDownView.setOnTimerListener(new GBCountDownView.OnTimerListener() {
                            @Override
                            public void onTimerFinish() { long diff = 0;
                                if (diff <= 0) {
                                    layoutAutoTuan.removeView(layoutGrup);
                                    if (layoutAutoTuan.getChildCount() <= 1) {
                                        layoutAutoTuan.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        TextView tvAutoStatus = (TextView) layoutGrup.findViewById(R.id.tv_go_tuan);
                        // The group's segue rides on the row tag; a tap opens its action when
                        // present.
                        layoutGrup.setTag(group.segue);
                        layoutGrup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Segue segue = (Segue) v.getTag();
                                Intent intent = new Intent(BaseGoodsDetActivity.this, ActionActivity.class);
                                if (segue.getAction() != null) {
                                    intent.putExtra(Action.KEY_INTENT_ACTION, segue.getAction());
                                }
                                startActivity(intent);
                            }
                        });
                    }
                }
                // All groups expired gives a section with only the title, so it is hidden.
                if (layoutAutoTuan.getChildCount() <= 1) {
                    layoutAutoTuan.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 拼团规则
     */
    private void initGroupRule() {
        // No rule hides the container. Only group types get content; for other types nothing is
        // added here.
        if (commonGoodsInfo.getGroupBuyRule() == null) {
            layoutGroupRule.setVisibility(View.GONE);
        } else {
            layoutGroupRule.setVisibility(View.VISIBLE);
            final GroupBuyRule groupBuyRule = commonGoodsInfo.getGroupBuyRule();
            PictureInfo pictureInfo = groupBuyRule.getInfo();
            Action action = groupBuyRule.getAction();
            // extInfo lines of the rule picture become text rows; an empty list hides the rule
            // block.
            List<String> paramList = pictureInfo.getExtInfo();
            LinearLayout layoutPintuanRule = null;
            switch (goodsType) {
                case TYPE_TUANGOU:
                case TYPE_NEW_USER_GROUP:
                case TYPE_ONE_GROUP:
                case TYPE_SECKILL_GROUP:
                case TYPE_OVERSEAS_GROUP:
                case TYPE_SUPER_GROUP:
                case TYPE_FREE_GROUP:
                case TYPE_TRIAL_GROUP:
                    layoutPintuanRule = (LinearLayout) View.inflate(this, R.layout.group_buy_info_ruler_layout, null);
                    final LinearLayout layoutRulerInfo = (LinearLayout) layoutPintuanRule.findViewById(R.id.layout_group_rule);
                    if (paramList == null || paramList.size() <= 0) {
                        layoutRulerInfo.setVisibility(View.GONE);
                    } else {
                        layoutRulerInfo.setVisibility(View.VISIBLE);
                        for (int i = 0; i < paramList.size(); i++) {
                            LinearLayout layoutSubInfo = (LinearLayout) View.inflate(this, R.layout.item_ruler_view, null);
                            TextView tvSubItem = (TextView) layoutSubInfo.findViewById(R.id.tv_group_param);
                            layoutRulerInfo.addView(layoutSubInfo);
                            tvSubItem.setText(paramList.get(i));
                        }
                        // An optional rule image is appended and sized once loaded.
                        if (pictureInfo != null && !Util.isEmpty(pictureInfo.getPictureUrl())) {
                            final ImageView img = new ImageView(this);
                            layoutRulerInfo.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoader.getInstance().loadImage(pictureInfo.getPictureUrl(), new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    if (bitmap != null) {
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        // Fits the image to screen width minus 16dp. Example: a
                                        // 750 by 250 bitmap gives p 6; on a 1080 px screen with 48
                                        // px padding the width is 1032 and the height 2064/6 =
                                        // 344.
                                        int p = width * 2 / height;
                                        int l1 = DisplayUtil.getScreenWidth(BaseGoodsDetActivity.this) - DisplayUtil.dip2px(BaseGoodsDetActivity.this, 16);
                                        int l2 = l1 * 2 / p;
                                        try {
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(l1, l2);
                                            layoutParams.setMargins(0, DisplayUtil.dip2px(BaseGoodsDetActivity.this, 8), 0, DisplayUtil.dip2px(BaseGoodsDetActivity.this, 8));
                                            img.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                                            img.setLayoutParams(layoutParams);
                                            bitmap = null;
                                            img.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatistic(VkerApplication.getInstance().getPageName(), "showrule", "tap", isWp ? aid : shopId, isWp ? "1" : "0", goodsId, "", "");
                                                }
                                            });
                                        } catch (OutOfMemoryError e) {
                                            L.d("123", "OutOfMemoryError");
                                            bitmap = null;
                                        }
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }
            if (layoutPintuanRule != null) {
                // The rule countdown becomes viewCountDown, the one onDestroy stops.
                viewCountDown = (GBCountDownView) layoutPintuanRule.findViewById(R.id.group_buy_countdown_view);
                viewCountDown.setViewHasBg(true);
                viewCountDown.setOnTimerListener(new GBCountDownView.OnTimerListener() {
                    @Override
                    public void onTimerFinish() { long diff = endTime - System.currentTimeMillis() / 1000;
                        if (diff <= 0) {
                            activityGoodsInfo.setDefaultStock(0);
                            initGoodsStatus();
                            initPriceViewData();
                            switchBottomBtnView();
                        } else {
                            viewCountDown.setStopTimeAndRun(endTime * 1000, "还剩", "");
                        }
                    }
                });
                TextView tvTitle = (TextView) layoutPintuanRule.findViewById(R.id.tv_group_rule_title);
                ImageView imgTimeTag = (ImageView) layoutPintuanRule.findViewById(R.id.img_time_icon);
                layoutGroupRule.setVisibility(View.VISIBLE);
                layoutGroupRule.removeAllViews();
                layoutGroupRule.addView(layoutPintuanRule);
                tvTitle.setText(pictureInfo.getTitle());
                // The icon's segue rides on its tag; a tap opens that page through
                // WebViewNativeMethodController.
                ImageLoaderUtil.displayImage(this, action.getIconUrl(), imgTimeTag);
                imgTimeTag.setTag(action.getSegue());
                imgTimeTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IStatistics.getInstance(BaseGoodsDetActivity.this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "showGroupRule",
                                "tap", segue);
                        new com.hs.yjseller.webview.Controller.WebViewNativeMethodController(BaseGoodsDetActivity.this, null).segueAppSpecifiedPages((Segue) v.getTag());
                    }
                });
                // Not in default status means no countdown. Before the start it counts to
                // startTime with the not-started label, otherwise to endTime.
                if (activityGoodsStatus != Constants.GoodsStatus.STATUS_DEFAULT) {
                    viewCountDown.setVisibility(View.INVISIBLE);
                } else {
                    if (currentTime < startTime) {
                        viewCountDown.setVisibility(View.VISIBLE);
                        viewCountDown.setStopTimeAndRun(startTime * 1000, "距开始", "");
                    } else {
                        viewCountDown.setVisibility(View.VISIBLE);
                        viewCountDown.setStopTimeAndRun(endTime * 1000, "还剩", "");
                    }
                }
            }
        }
    }

    private void initGoodsSkuSelect() {
        // The cart button's screen location is read once, when the detail arrives, and handed to
        // both dialogs.
        int[] location = new int[2];
        btnTopBarShopCar.getLocationOnScreen(location);
        // Each dialog is filled only when its part of the reply exists.
        if (activityGoodsInfo != null) {
            pintuanSkuSelectDialog.setShopCarEndlocation(location);
            pintuanSkuSelectDialog.initSkuData(activityGoodsInfo, activityId, scene, segue);
        }
        if (basicGoodsInfo != null) {
            normalSkuSelectDialog.setShopCarEndlocation(location);
            normalSkuSelectDialog.initSkuData(basicGoodsInfo, activityId, scene, segue);
        }
    }

    private void initShopInfo() {
        // The logo uses the shared sized image options; a null shop hides the section.
        if (shopInfo != null) {
            layoutShopInfo.setVisibility(View.VISIBLE);
            int layoutW = imgShopLogo.getLayoutParams().width;
            int layoutH = imgShopLogo.getLayoutParams().height;
            ImageLoaderUtil.displayImage(this, shopInfo.getLogo(), imgShopLogo, getDisplayImageOptions(layoutW, layoutH));
            tvShopName.setText(shopInfo.getName());
            // isWp shops show a one-decimal score and a type icon when given; others show the
            // credit level view instead.
            if (isWp) {
                shopsetting_level_label.setVisibility(View.GONE);
                if (!Util.isEmpty(shopInfo.getScore())) {
                    tvShopScore.setVisibility(View.VISIBLE);
                    tvShopScore.setText("评分" + MathUtil.with1DEC(shopInfo.getScore()) + "分");
                } else {
                    tvShopScore.setVisibility(View.GONE);
                }
                if (!Util.isEmpty(shopInfo.getTypeUrl())) {
                    imgShopTips.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(this, shopInfo.getTypeUrl(), imgShopTips);
                } else {
                    imgShopTips.setVisibility(View.GONE);
                }
            } else {
                imgShopTips.setVisibility(View.GONE);
                tvShopScore.setVisibility(View.GONE);
                shopsetting_level_label.setVisibility(View.VISIBLE);
                shopsetting_level_label.drawLevel(shopInfo.getCreditRate(), false);
            }
        } else {
            layoutShopInfo.setVisibility(View.GONE);
        }
    }

    private void initGoodsTagInfo() {
        // Tags come from the tag info; a null list hides the flow layout.
        if (commonGoodsInfo.getTagInfo() != null && commonGoodsInfo.getTagInfo().getGoodsTags() != null) {
            layoutGoodsTips.setVisibility(View.VISIBLE);
            layoutGoodsTips.removeAllViews();
            List<TagInfo> tagInfoList = commonGoodsInfo.getTagInfo().getGoodsTags();
            for (TagInfo tagInfo : tagInfoList) {
                inflateTagView(tagInfo);
            }
        } else {
            layoutGoodsTips.setVisibility(View.GONE);
        }
    }

    private void inflateTagView(TagInfo tagInfo) {
        // Each tag row shows its name, and its image when a url is set, cached in memory and on
        // disk.
        View tagView = inflateView(R.layout.activity_goods_detail_tag_view_item);
        ImageView imgTip = (ImageView) tagView.findViewById(R.id.img_group_coupon_tip);
        TextView tvTip = (TextView) tagView.findViewById(R.id.tv_group_coupon_text);
        tvTip.setText(tagInfo.getName());
        if (Util.isEmpty(tagInfo.getImgUrl())) {
            imgTip.setVisibility(View.GONE);
        } else {
            imgTip.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(this, tagInfo.getImgUrl(), imgTip, new Builder().cacheInMemory(true).cacheOnDisk(true).build());
        }
        layoutGoodsTips.addView(tagView);
    }

    final void switchTopTitle(boolean show) {
        // The only title this bar shows is the reviews heading; otherwise it stays invisible but
        // keeps its space.
        if (show) {
            tvTopBarTitle.setText("评价");
            tvTopBarTitle.setVisibility(View.VISIBLE);
        } else {
            tvTopBarTitle.setVisibility(View.INVISIBLE);
        }
    }

    private void initAddGroupData() {
        // The reminder strip shows only when the user group info has a title, rendered as HTML;
        // the icon loads only when set.
        if (commonGoodsInfo.getUserGroupInfo() == null || commonGoodsInfo.getUserGroupInfo().getTitle() == null) {
            layoutAddGroup.setVisibility(View.GONE);
        } else {
            layoutAddGroup.setVisibility(View.VISIBLE);
            tvAddGroupTitle.setText(Html.fromHtml(commonGoodsInfo.getUserGroupInfo().getTitle()));
            if (!Util.isEmpty(commonGoodsInfo.getUserGroupInfo().getIconUrl())) {
                ImageLoaderUtil.displayImage(this, commonGoodsInfo.getUserGroupInfo().getIconUrl(), imgAddGroupIcon, new Builder().cacheInMemory(true).cacheOnDisk(true).build());
            }
        }
    }

    private void initDownFragments() {
        // The detail fragment is always index 0; the FAQ fragment is added as index 1 only when
        // its url is non-empty, and the tab mode follows.
        List<ScrollUpAndDownLayout.ScrollFragment> downContentFragmentList = new ArrayList<ScrollUpAndDownLayout.ScrollFragment>();
        downContentFragmentList.add(GoodsDetailWebFragment.newInstance("", commonGoodsInfo.getDetailUrl()));
        if (!Util.isEmpty(commonGoodsInfo.getFaqUrl())) {
            downContentFragmentList.add(GoodsDetailWebFragment.newInstance(null, commonGoodsInfo.getFaqUrl()));
            setDownFragmentMode(TWO_TAB_FRAGMENT_MODE);
        } else
            setDownFragmentMode(ONE_TAB_FRAGMENT_MODE);

        setDownContentFragment(downContentFragmentList);
        showDownFragment(0);
    }

    private void switchBottomBtnView() {
        // The bar is always shown; buttons are configured only when the reply has bottom info.
        layoutBottomBar.setVisibility(View.VISIBLE);
        GoodsBottomInfo bottomInfo = commonGoodsInfo.getBottomInfo();
        if (bottomInfo != null) {
            BtnInfo btnInfo1 = null;
            BtnInfo btnInfo2 = null;
            ArrayList<BtnInfo> btns = bottomInfo.getBtns();
            // Two entries fill both buttons; one entry fills only the second; any other count
            // leaves both empty, so both are hidden below.
            if (btns != null && btns.size() == 2) {
                btnInfo1 = btns.get(0);
                btnInfo2 = btns.get(1);
            } else if (btns != null && btns.size() == 1) {
                btnInfo2 = btns.get(0);
            }
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) layoutBottomBtn1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) layoutBottomBtn2.getLayoutParams();
            // With activity data the buttons share width 2:3, otherwise 3:3, each with its own
            // colour.
            if (activityGoodsInfo != null) {
                params1.weight = 2;
                params2.weight = 3;
                layoutBottomBtn1.setBackgroundColor(0xffffada2);
            } else {
                layoutBottomBtn1.setBackgroundColor(0xffffaa00);
                params1.weight = 3;
                params2.weight = 3;
            }
            layoutBottomBtn1.setLayoutParams(params1);
            layoutBottomBtn2.setLayoutParams(params2);
            if (btnInfo1 != null) {
                // A disabled button stops taking clicks and its texts turn grey; an empty addition
                // or name hides that text.
                if (!btnInfo1.isEnable()) {
                    layoutBottomBtn1.setClickable(false);
                    tvSinglePrice.setTextColor(getResources().getColor(R.color.text_gray_a1));
                    tvActionTitle1.setTextColor(getResources().getColor(R.color.text_gray_a1));
                }
                // Type 1 changes the first button's colour.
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
                // Gift goods never show the first button.
                if (goodsType == Constants.GoodsType.TYPE_MENG_GIFTS) {
                    layoutBottomBtn1.setVisibility(View.GONE);
                }
                // The button type is kept on the view's tag.
                layoutBottomBtn1.setTag(btnInfo1.getType());
            } else {
                layoutBottomBtn1.setVisibility(View.GONE);
            }
            if (btnInfo2 != null) {
                if (!btnInfo2.isEnable()) {
                    layoutBottomBtn2.setClickable(false);
                    // A disabled second button of type 8 also turns grey.
                    if (btnInfo2.getType() == 8) {
                        layoutBottomBtn2.setBackgroundColor(0xff999999);
                    }
                    tvGroupPrice.setTextColor(getResources().getColor(R.color.text_gray_a1));
                    tvActionTitle2.setTextColor(getResources().getColor(R.color.text_gray_a1));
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
            // Status tip text below the buttons, hidden when empty.
            if (!Util.isEmpty(bottomInfo.getTips())) {
                tvBottomStatus.setVisibility(View.VISIBLE);
                tvBottomStatus.setText(bottomInfo.getTips());
            } else {
                tvBottomStatus.setVisibility(View.GONE);
            }
        }
    }

    private void initCommentInfo(final ResponseGoodsComment commentInfo) {
        // Views are looked up again on each call before use.
        tvCommentPraiseRate = (TextView) findViewById(R.id.tv_commit_praise_rate);
        tvMoreComment = (TextView) findViewById(R.id.tv_goods_all);
        layoutLoop = (LinearLayout) findViewById(R.id.layout_loop);
        layoutItem1 = (LinearLayout) findViewById(R.id.layout_item1);
        layoutItem2 = (LinearLayout) findViewById(R.id.layout_item2);
        imgCommentUserPhoto = (CircleImageView) findViewById(R.id.img_commit_user);
        tvCommentUserName = (TextView) findViewById(R.id.tv_commit_username);
        tvCommentContent = (TextView) findViewById(R.id.tv_commit_content);
        imgCommentUserPhoto2 = (CircleImageView) findViewById(R.id.img_commit_user2);
        tvCommentUserName2 = (TextView) findViewById(R.id.tv_commit_username2);
        tvCommentContent2 = (TextView) findViewById(R.id.tv_commit_content2);
        // No comments, or a failed first page, hides the preview block.
        if (commentInfo == null || commentInfo.getData_lists() == null || commentInfo.getData_lists().size() <= 0) {
            layoutGoodsComment.setVisibility(View.GONE);
        } else {
            // The more-comments link shows the total count; the praise rate is filled but kept
            // invisible.
            String tempComAll = " 更多评价(" + commentInfo.getTotal_results() + ")";
            String rateText = "（好评率  <font color='#F95538'>" + commentInfo.getGood_rate() + "%</font>）";
            tvCommentPraiseRate.setText(Html.fromHtml(rateText));
            tvCommentPraiseRate.setVisibility(View.INVISIBLE);
            tvMoreComment.setText(Html.fromHtml(tempComAll));
            int size = commentInfo.getData_lists().size();
            GoodsDetialComment comment1 = commentInfo.getData_lists().get(0);
            tvCommentUserName.setText(comment1.getAutoNick_name());
            ImageLoaderUtil.displayImage(this, comment1.getHead_img(), imgCommentUserPhoto, getDisplayImageOptions(imgCommentUserPhoto.getLayoutParams().width, imgCommentUserPhoto.getLayoutParams().height));
            if (Util.isEmpty(comment1.getAppraise_content())) {
                tvCommentContent.setVisibility(View.GONE);
            } else {
                tvCommentContent.setText(comment1.getAppraise_content());
                tvCommentContent.setVisibility(View.VISIBLE);
            }

            if (size > 1) {
                GoodsDetialComment comment2 = commentInfo.getData_lists().get(1);
                tvCommentUserName2.setText(comment2.getAutoNick_name());
                ImageLoaderUtil.displayImage(this, comment2.getHead_img(), imgCommentUserPhoto2, getDisplayImageOptions(imgCommentUserPhoto2.getLayoutParams().width, imgCommentUserPhoto2.getLayoutParams().height));
                if (Util.isEmpty(comment2.getAppraise_content())) {
                    tvCommentContent2.setVisibility(View.GONE);
                } else {
                    tvCommentContent2.setText(comment2.getAppraise_content());
                    tvCommentContent2.setVisibility(View.VISIBLE);
                }
            }

            // Example: one comment gives position 0 and index 1, and no animation runs.
            if (size > 2) {
                position = 2;
                index = 3;
            } else if (size == 2) {
                position = 1;
                index = 2;
            } else {
                position = 0;
                index = 1;
            }
            // With two or more comments, layoutLoop grows from 0 to 55dp over 1.5 seconds.
            int height = DisplayUtil.dip2px(this, 55);
            animator = ValueAnimator.ofInt(0, height);
            animator.setTarget(layoutLoop);
            animator.setDuration(1500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    ViewGroup.LayoutParams layoutParams = layoutLoop.getLayoutParams();
                    layoutParams.height = value;
                    layoutLoop.setLayoutParams(layoutParams);
                }
            });
            if (size > 1) {
                animator.start();
            }
            layoutGoodsComment.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back follows the same rules as the top bar back button.
        back();
    }

    /**
     * title返回
     */
    final void back() {
        // With the comment list showing, back slides it away and restores the title, overlay alpha
        // and icons instead of leaving the page.
        if (comment_list_view.isShown()) {
            hiddenMenuAnim(comment_list_view);
            switchTopTitle(false);
            tvTopBarBgAlpha.setAlpha(curAlpha);
            if (!isWhiteBg) {
                iniTopBarImgData(false);
            }
        } else {
            // The loaded detail is returned to the caller before closing, and the return statistic
            // is sent.
            if (goodsDetailInfo != null) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_MARKET_PRODUCT_KEY, goodsDetailInfo));
            }
            finish();
            IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "return", "tap", segue);
        }
    }

    final void showMenuAnim(final View child) {
        // Slides the view in from its own width to 0, making it visible when the animation starts.
        if (isAniming) {
            return;
        }
        com.nineoldandroids.animation.ObjectAnimator animator6 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(child, "translationX", new float[]{child.getMeasuredWidth(), 0});
        animator6.setDuration(ANIM_DURATION);
        com.nineoldandroids.animation.AnimatorSet set2 = new com.nineoldandroids.animation.AnimatorSet();
        set2.playTogether(animator6);
        set2.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                child.setVisibility(View.VISIBLE);
                isAniming = true;
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                isAniming = false;
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

            }
        });
        set2.start();
    }

    final void hiddenMenuAnim(final View child) {
        // Skips when a slide is running or the view is already invisible, and hides the view when
        // the slide ends.
        if (isAniming || child.getVisibility() == View.INVISIBLE) {
            return;
        }
        com.nineoldandroids.animation.ObjectAnimator animator6 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(child, "translationX", new float[]{0, child.getMeasuredWidth()});
        animator6.setDuration(ANIM_DURATION);
        com.nineoldandroids.animation.AnimatorSet set2 = new com.nineoldandroids.animation.AnimatorSet();
        set2.playTogether(animator6);
        set2.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                isAniming = true;
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                child.setVisibility(View.INVISIBLE);
                isAniming = false;
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

            }
        });
        set2.start();
    }

    @Override
    public void onLongClick(final String url) {

        // Offers save and cancel; only choice 0 acts, saving the pressed image.
        String[] items = new String[2];
        items[0] = "保存到相册";
        items[1] = "取消";

        D.show(this, null, items, true, new D.onIndexListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 0:
                        saveImg(url);
                        break;
                }

            }
        });
    }

    final void saveImg(String url) {

        // Loads by url and saves on success; failure and cancellation are ignored.
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                saveToalbum(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    final void saveToalbum(final Bitmap loadedImage) {
        // A null bitmap shows the save-failed toast at once.
        if (loadedImage == null) {
            ToastUtil.show(this, "保存到相册失败");
        } else {
            showProgressDialog();
            // The write runs on a new thread; the progress dialog is dismissed on every outcome.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String path = Environment.getExternalStorageDirectory() + "/YJSeller/shopImgs/";
                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // A millisecond timestamp in the file name keeps each save distinct.
                        String fileName = "shop_" + System.currentTimeMillis() + ".jpg";
                        File imgFile = new File(file, fileName);
                        // The stream is closed in finally, even when compressing fails.
                        FileOutputStream fos = new FileOutputStream(imgFile);
                        try {
                            loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        // The bitmap is recycled after the write, so it must not be drawn
                        // afterwards.
                        loadedImage.recycle();
                        // A media-scan broadcast for the new file makes it appear in the gallery.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(imgFile);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        dismissProgressDialog();
                        ToastUtil.show(BaseGoodsDetActivity.this, "保存成功");
                    } catch (Exception e) {
                        dismissProgressDialog();
                        ToastUtil.show(BaseGoodsDetActivity.this, "保存失败");
                    } catch (OutOfMemoryError e) {
                        dismissProgressDialog();
                        ToastUtil.show(BaseGoodsDetActivity.this, "保存失败");
                    }
                }
            });

            thread.start();
        }


    }
}
