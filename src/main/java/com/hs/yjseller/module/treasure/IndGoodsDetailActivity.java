/*
 * Shows one goods period of a treasure draw, fills the page from a server reply, and runs the
 * join, order and payment flow. Each request goes out through IndianPageRestUsage with a request
 * id, and its reply comes back in refreshUI, which hands it to a handler by that id. The reusable
 * goodsDetailRequest is built from the segue and later changed by period picks and by each detail
 * reply; the other requests read their ids from it. The index read from the goods picks which
 * sections show. selectJoinNum's reply opens the quantity dialog, and
 * reloadJoinNumAndCommitOrder's reply commits an order whose payment result reloads the page.
 */
package com.hs.yjseller.module.treasure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.GoodsPeriodsGridAdapter;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CountDownTimerView;
import com.hs.yjseller.view.IndGoodsDialog;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.NumberProgressBar;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshScrollView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsDetailRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsDetailResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsWebViewShareRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsWebViewShareResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumResponse;

import java.util.HashMap;
import java.util.List;

/**
 * segue is not declared here; it is the inherited BaseActivity field, and every handler that logs
 * statistics reads its aid, goods id and shop id.
 */
public class IndGoodsDetailActivity extends BaseActivity {


    /**
     * 1000 is also the literal request code doClick passes to SelectPeriodActivity, so
     * onActivityResult matches a picked period by this same constant.
     */
    private final int REQ_ID_GOODS_DETAIL = 1000;


    /**
     * Sends the same join-number request as REQ_ID_COMMIT_JOINNUM, and only the id tells refreshUI
     * whether to open the dialog or to go on and commit the order.
     */
    private final int REQ_ID_JOINNUM = 1001;

    private final int REQ_ID_COMMIT_ORDER = 1002;

    private final int REQ_ID_GOODS_SHARE = 1003;

    private final int REQ_ID_COMMIT_JOINNUM = 1004;


    private PullToRefreshScrollView pullToRefreshScrollView;

    private RelativeLayout layoutContent;
    private MoreDropDownView moreDropDownView;

    private TextView tvTopBarTitle;

    private BannerView bannerView;
    private ImageView imgTreasureHelp;

    private TextView tvIndGoodsTite;
    private TextView tvIndGoodsPeriods;
    private TextView tvIndGoodsPrice;


    private GoodsPeriodsGridAdapter goodsPeriodsGridAdapter;


    ImageView imgGoodsBanner;
    private TextView tvGoodsFinish;

    private Button btnNowParty;

    private LinearLayout layToNewPeriods;
    private TextView tvBottomDesc;
    private Button btnToNewPeriods;

    private NumberProgressBar pro_text;
    private LinearLayout layNumberInfo;
    private TextView tvAllCount;
    private TextView tvPartyCount;
    private TextView tvRestCount;

    private LinearLayout layMyGoodsNumber;
    private TextView tvMyGoodsNumber;
    private GridView gridGoodsNumber;


    private TextView tvNoGoodsSale;


    private LinearLayout layCurGoodsResult;
    /**
     * Taken from the last announcement's segue and shared by both calculation buttons; a tap does
     * nothing while it is null.
     */
    public GlobalPageSegue calDetail;

    private ImageView imgUserPhoto1;
    private TextView tvUserName1;
    private TextView tvCurPartyCount;

    private TextView tvShowCurUserPhone;

    /**
     * One segue serves both the current and the previous winner's phone text.
     */
    public GlobalPageSegue seeTaNum;

    private TextView tvCurResultDate;
    private TextView tvCurNumber;

    private Button btnCalculateDetail;
    private CountDownTimerView countDownTimerView;


    private LinearLayout layPreGoodsResult;

    public GlobalPageSegue prevsAnnouncement;

    private ImageView imgUserPhoto2;
    private TextView tvUserName2;
    private TextView tvPrePartyCount;

    private TextView tvShowPreUserPhone;
    private TextView tvPreResultDate;
    private TextView tvPreNumber;

    private Button btnCalculateDetail2;

    private GoodsDetailRequest goodsDetailRequest;

    private GlobalPageSegue tuWenXiangQing;

    private GlobalPageSegue shareBaskCtl;

    private GlobalPageSegue allJoinRecord;

    private GlobalPageSegue selectPeriods;

    /**
     * Set from each detail reply before initLastAnnouncement reads it; equality with a fixed
     * period label hides the previous-result section.
     */
    private String desc;

    /**
     * The goods index from the latest detail reply. "1" and "3" show the previous result and "3"
     * also the progress figures, "1" also shows the countdown, "4" shows the not-on-sale text, and
     * any other value shows the current result.
     */
    private String index;

    IndGoodsDialog indGoodsDialog;

    private long periodsId = -1;



    /**
     * The quantity for the pending order. The REQ_ID_COMMIT_JOINNUM reply reads it and caps it at
     * the dialog's remaining count before committing.
     */
    public int selQuantity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ind_goods_details);
        initVariable();
        findViews();
        // Without a segue initVariable has closed the page; the views are still found for onDestroy.
        if (segue == null) {
            return;
        }
        // The adapter and the share menu item are set up here, before the listeners are attached.
        loadData();
        setListener();

    }


    /**
     * The request is added under the "data" key only when it is non-null, so a null request starts
     * the page with no such extra.
     */
    public static void startActivity(Context context, GoodsDetailRequest goodsDetailRequest) {
        Intent intent = new Intent(context, IndGoodsDetailActivity.class);
        if (goodsDetailRequest != null) {
            intent.putExtra("data", goodsDetailRequest);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        segue = (BaseSegueParams) intent.getSerializableExtra("segue");
        if (segue == null) {
            finish();
            return;
        }

        goodsDetailRequest.wid = GlobalHolder.getHolder().getUser().wid;
        goodsDetailRequest.shopId = segue.getShop_id();
        goodsDetailRequest.goodsId = segue.getGoods_id();
        try {
            // Only an exception falls back to "1": no link info or a non-String value. A missing
            // key casts null without error and leaves shopType null.
            goodsDetailRequest.shopType = (String) segue.getLinkInfo().get("shopType");
        } catch (Exception e) {
            goodsDetailRequest.shopType = "1";
        }

        try {
            // parseLong throws on null or non-numeric pid, for example "abc", and the period id
            // then becomes null.
            goodsDetailRequest.periodsId = Long.parseLong(segue.getPid());
        } catch (Exception e) {
            goodsDetailRequest.periodsId = null;
        }

        layoutContent.setVisibility(View.INVISIBLE);
        getGoodsDetail(true);
    }

    /**
     * Builds the detail request from the inherited segue with the same shopType and period
     * fallbacks as onNewIntent, and creates the grid adapter that loadData attaches later.
     */
    private void initVariable() {
        if (segue == null) {
            finish();
            return;
        }

        goodsDetailRequest = new GoodsDetailRequest();
        goodsDetailRequest.wid = GlobalHolder.getHolder().getUser().wid;
        goodsDetailRequest.shopId = segue.getShop_id();
        goodsDetailRequest.goodsId = segue.getGoods_id();
        try {
            goodsDetailRequest.shopType = (String) segue.getLinkInfo().get("shopType");
        } catch (Exception e) {
            goodsDetailRequest.shopType = "1";
        }
        try {
            goodsDetailRequest.periodsId = Long.parseLong(segue.getPid());
        } catch (Exception e) {
            goodsDetailRequest.periodsId = null;
        }
        goodsPeriodsGridAdapter = new GoodsPeriodsGridAdapter(this);
    }

    private void findViews() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.layout_ind_goods_details_scroll);
        layoutContent = (RelativeLayout) findViewById(R.id.layout_base_content);
        // Content stays hidden until a successful detail reply in refreshUI makes it visible.
        layoutContent.setVisibility(View.INVISIBLE);

        moreDropDownView = (MoreDropDownView) findViewById(R.id.my_menu);
        tvTopBarTitle = (TextView) findViewById(R.id.tv_base_title);

        bannerView = (BannerView) findViewById(R.id.goods_home_ad_view);
        imgTreasureHelp = (ImageView) findViewById(R.id.help_img);
        tvIndGoodsTite = (TextView) findViewById(R.id.tv_ind_goods_ad_title);
        tvIndGoodsPeriods = (TextView) findViewById(R.id.tv_ind_goods_periods);
        tvIndGoodsPrice = (TextView) findViewById(R.id.tv_ind_goods_price);

        imgGoodsBanner = (ImageView) findViewById(R.id.img_goods_banner);
        tvGoodsFinish = (TextView) findViewById(R.id.tv_goods_finish);
        btnNowParty = (Button) findViewById(R.id.btn_now_party);
        layToNewPeriods = (LinearLayout) findViewById(R.id.lay_to_new_periods);
        tvBottomDesc = (TextView) findViewById(R.id.tv_bottom_desc);
        btnToNewPeriods = (Button) findViewById(R.id.btn_to_new_periods);
        pro_text = (NumberProgressBar) findViewById(R.id.pro_text);
        layNumberInfo = (LinearLayout) findViewById(R.id.lay_number_info);
        tvAllCount = (TextView) findViewById(R.id.tv_all_count);
        tvPartyCount = (TextView) findViewById(R.id.tv_party_count);
        tvRestCount = (TextView) findViewById(R.id.tv_rest_count);
        layMyGoodsNumber = (LinearLayout) findViewById(R.id.lay_my_goods_number);
        tvMyGoodsNumber = (TextView) findViewById(R.id.tv_my_goods_number);
        gridGoodsNumber = (GridView) findViewById(R.id.grid_goods_number);
        // The number grid is disabled, so its cells don't respond to touches.
        gridGoodsNumber.setEnabled(false);


        tvNoGoodsSale = (TextView) findViewById(R.id.tv_no_goods_sale);


        layCurGoodsResult = (LinearLayout) findViewById(R.id.lay_cur_goods_result);
        imgUserPhoto1 = (ImageView) findViewById(R.id.img_user_photo1);
        tvUserName1 = (TextView) findViewById(R.id.tv_user_name1);
        tvCurPartyCount = (TextView) findViewById(R.id.tv_cur_party_count);
        tvShowCurUserPhone = (TextView) findViewById(R.id.tv_show_cur_user_phone);
        tvCurResultDate = (TextView) findViewById(R.id.tv_cur_result_date);
        tvCurNumber = (TextView) findViewById(R.id.tv_cur_number);
        btnCalculateDetail = (Button) findViewById(R.id.btn_calculate_detail);
        countDownTimerView = (CountDownTimerView) findViewById(R.id.count_down_timer_view);


        layPreGoodsResult = (LinearLayout) findViewById(R.id.lay_pre_goods_result);
        imgUserPhoto2 = (ImageView) findViewById(R.id.img_user_photo2);
        tvUserName2 = (TextView) findViewById(R.id.tv_user_name2);
        tvPrePartyCount = (TextView) findViewById(R.id.tv_pre_party_count);
        tvShowPreUserPhone = (TextView) findViewById(R.id.tv_show_pre_user_phone);
        tvPreResultDate = (TextView) findViewById(R.id.tv_pre_result_date);
        tvPreNumber = (TextView) findViewById(R.id.tv_pre_number);
        btnCalculateDetail2 = (Button) findViewById(R.id.btn_calculate_detail2);

        indGoodsDialog = new IndGoodsDialog(this);


    }

    private void loadData() {
        // Menu item id 2 is the share entry; MoreMenuItemClickListener receives its taps.
        moreDropDownView.addMenu(2, R.drawable.ind_goods_share, "分享", false);
        // The adapter is attached before the first request, so the notifyDataSetChanged in
        // initPeriodsInfo reaches the grid.
        gridGoodsNumber.setAdapter(goodsPeriodsGridAdapter);
        getGoodsDetail(true);
    }

    private void setListener() {
        pullToRefreshScrollView.setOnRefreshListener(new GoodsDetailRefreshListener(this));
        moreDropDownView.setOnItemClickListener(new MoreMenuItemClickListener(this));
        indGoodsDialog.setOnDialogClickListener(new IndGoodsDialogClickListener(this));
        countDownTimerView.setOnTimerListener(new CountDownFinishListener(this));
    }


    /**
     * Routes taps by view id. Each entry backed by a segue checks it for null first, so taps
     * before the first detail reply, or on a reply without that segue, do nothing.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title:
                // "" + shopType turns a null shopType into the text "null". Request code 1000
                // brings the picked period back through onActivityResult.
                SelectPeriodActivity.startActivityForResult(this, 1000, goodsDetailRequest.goodsId, "" + goodsDetailRequest.shopType);
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "select_period", "tap");

                break;
            case R.id.tv_base_back:
                finish();
                break;
            case R.id.tv_show_cur_user_phone:
                if (null != seeTaNum) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(seeTaNum);
                }
                break;
            case R.id.btn_calculate_detail:
                if (null != calDetail) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(calDetail);
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "calculation", "tap");
                }
                break;

            case R.id.tv_goods_look_info:
                if (null != tuWenXiangQing) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(tuWenXiangQing);
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "graphic_info", "tap");
                }
                break;
            case R.id.tv_goods_look_show:
                if (null != shareBaskCtl) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(shareBaskCtl);
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "share_bask", "tap");
                }
                break;
            case R.id.tv_goods_look_jc:
                if (null != allJoinRecord) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(allJoinRecord);
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "attend_record", "tap");
                }
                break;
            case R.id.lay_pre_goods_result:
                if (null != prevsAnnouncement) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(prevsAnnouncement);
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "prior_announce", "tap");
                }
                break;
            case R.id.tv_show_pre_user_phone:
                if (null != seeTaNum) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(seeTaNum);
                }
                break;
            case R.id.btn_calculate_detail2:
                if (null != calDetail) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(calDetail);
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "calculation", "tap");
                }
                break;
            case R.id.btn_now_party:
                // Joining goes through the login check first; LoginCheckCallback continues the
                // flow once the check passes.
                CheckLoginTool.startActivity(this, new LoginCheckCallback(this));
                break;
            default:
                break;
        }

    }


    /**
     * Passed to PayActivity; only the result code 200 triggers a reload of the detail.
     */
    private final int PAY_REQUEST_CODE = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PAY_REQUEST_CODE:
                // The reload after payment passes false, so the detail is refreshed with isShow
                // off.
                if (resultCode == 200) {
                    getGoodsDetail(false);
                }
                break;
        }
        // Handled apart from the switch above. A picked period arrives as a PictureInfo under the
        // "goodsId" key.
        if (requestCode == REQ_ID_GOODS_DETAIL && resultCode == Activity.RESULT_OK) {
            PictureInfo pictureInfo = (PictureInfo) data.getSerializableExtra("goodsId");
            try {
                // The steps run in order: if the shopType lookup throws, periodsId has already
                // changed but no reload is sent.
                goodsDetailRequest.periodsId = Long.parseLong(pictureInfo.getSegue().getSegue().getPid());
                goodsDetailRequest.shopType = (String) pictureInfo.getSegue().getSegue().getLinkInfo().get("shopType");
                goodsDetailRequest.periods = pictureInfo.getSubtitle();
                getGoodsDetail(true);
            } catch (Exception e) {

            }
        }
    }


    /**
     * The reply arrives in refreshUI under REQ_ID_GOODS_DETAIL. isShow is forwarded unchanged to
     * the REST helper; onActivityResult passes false after payment and true after a period pick.
     */
    public void getGoodsDetail(boolean isShow) {
        IndianPageRestUsage.getGoodsDetail(this, REQ_ID_GOODS_DETAIL, getIdentification(), goodsDetailRequest, isShow);
    }


    /**
     * Builds a one-item order for the current goods, shop type and period. The Goods object is
     * added to the list first and filled in afterwards, which works because the list holds the
     * same reference.
     */
    public void commitOrder(int quantity) {
        CommitOrderAdapterRequest commitOrderAdapterRequest = new CommitOrderAdapterRequest();
        CommitOrderAdapterRequest.Goods goods = new CommitOrderAdapterRequest.Goods();
        commitOrderAdapterRequest.goodsList.add(goods);

        goods.goodsId = goodsDetailRequest.goodsId;
        goods.quantity = quantity;
        goods.shopType = goodsDetailRequest.shopType;
        goods.periodsId = goodsDetailRequest.periodsId;

        try {
            // A wid that is not numeric, such as "abc", or a failing lookup gives buyer id 0.
            commitOrderAdapterRequest.buyerWId = Long.parseLong(GlobalHolder.getHolder().getUser().wid);
        } catch (Exception e) {
            commitOrderAdapterRequest.buyerWId = 0L;
        }
        IndianPageRestUsage.commitOrder(this, REQ_ID_COMMIT_ORDER, getIdentification(), commitOrderAdapterRequest);
        IStatistics.getInstance(this).pageStatisticWithInDianProduct(VkerApplication.getInstance()
                .getPageName(), "confirm", "tap", segue.getAid(), segue.getGoods_id(), segue.getShop_id());

    }


    /**
     * The reply opens the quantity dialog through REQ_ID_JOINNUM.
     */
    public void selectJoinNum() {
        JoinNumRequest joinNumRequest = new JoinNumRequest();
        joinNumRequest.setPeriodsId(goodsDetailRequest.periodsId);
        joinNumRequest.setShopType(goodsDetailRequest.shopType);
        joinNumRequest.setGoodsId(goodsDetailRequest.goodsId);
        IndianPageRestUsage.selectJoinNum(this, REQ_ID_JOINNUM, getIdentification(), joinNumRequest);
    }

    /**
     * Asks for fresh join numbers just before ordering; the REQ_ID_COMMIT_JOINNUM reply updates
     * the dialog and then calls commitOrder.
     */
    public void reloadJoinNumAndCommitOrder() {
        JoinNumRequest joinNumRequest = new JoinNumRequest();
        joinNumRequest.setPeriodsId(goodsDetailRequest.periodsId);
        joinNumRequest.setShopType(goodsDetailRequest.shopType);
        joinNumRequest.setGoodsId(goodsDetailRequest.goodsId);
        IndianPageRestUsage.selectJoinNum(this, REQ_ID_COMMIT_JOINNUM, getIdentification(), joinNumRequest);
    }

    /**
     * Copies the shop, goods, type and period from the current detail request; the reply is shared
     * directly in refreshUI.
     */
    public void getGoodsWebViewShare() {
        GoodsWebViewShareRequest request = new GoodsWebViewShareRequest();
        request.wid = GlobalHolder.getHolder().getUser().wid;
        request.shopId = goodsDetailRequest.shopId;
        request.goodsId = goodsDetailRequest.goodsId;
        request.shopType = goodsDetailRequest.shopType;
        request.periodsId = goodsDetailRequest.periodsId;
        IndianPageRestUsage.getGoodsWebViewShare(this, REQ_ID_GOODS_SHARE, getIdentification(), request);
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        // Runs for every reply, success or not, so a pull-to-refresh always stops its spinner.
        pullToRefreshScrollView.onRefreshComplete();
        switch (requestCode) {

            case REQ_ID_GOODS_DETAIL:
                if (msg.getIsSuccess()) {
                    layoutContent.setVisibility(View.VISIBLE);
                    GoodsDetailResponse goodsDetailResponse = (GoodsDetailResponse) msg.getObj();
                    // desc must be stored before initLastAnnouncement reads it.
                    desc = goodsDetailResponse.desc;
                    // initGoods runs first because it sets index and may replace periodsId, and
                    // the later init methods and the join, order and share requests read those
                    // values.
                    initGoods(goodsDetailResponse.goods);
                    initGoodsPicture(goodsDetailResponse.goodsPictureList);
                    initIndiana(goodsDetailResponse.indiana);
                    initPeriodsInfo(goodsDetailResponse.periodsInfo);
                    initLastAnnouncement(goodsDetailResponse.lastAnnouncement, goodsDetailResponse.seeTaNum, goodsDetailResponse.prevsAnnouncement);
                    initGoodsBottomModule(goodsDetailResponse.goodsBottomModule);
                    initBottomModule(goodsDetailResponse.bottomModule);
                    initGlobalPageSegue(goodsDetailResponse.tuWenXiangQing);
                    shareBaskCtl = goodsDetailResponse.shareBaskCtl;
                    allJoinRecord = goodsDetailResponse.allJoinRecord;
                    selectPeriods = goodsDetailResponse.selectPeriods;

                    initGoodsTimer(goodsDetailResponse.toBeUnveiled);


                } else {
                    ToastUtil.showCenterForServer(IndGoodsDetailActivity.this, msg);
                    // Any failed detail reply closes the page, including a reload after payment.
                    finish();
                }

                break;


            case REQ_ID_JOINNUM:
                if (msg.getIsSuccess()) {
                    // The dialog is shown before setData fills it with the join numbers.
                    indGoodsDialog.show();

                    JoinNumResponse joinNumResponse = (JoinNumResponse) msg.getObj();
                    indGoodsDialog.setData(joinNumResponse, true);

                    IStatistics.getInstance(this).pageStatisticWithInDianProduct(VkerApplication.getInstance()
                            .getPageName(), "pv", "view", segue.getAid(), segue.getGoods_id(), segue.getShop_id());
                } else {
                    ToastUtil.showCenterForServer(IndGoodsDetailActivity.this, msg);
                }
                break;

            case REQ_ID_COMMIT_ORDER:
                if (msg.getIsSuccess()) {
                    CommitOrderAdapterResponse commitOrderAdapterResponse = (CommitOrderAdapterResponse) msg.getObj();
                    // Only the first order number is passed. Numbers are made into strings by
                    // concatenation, so a null periodsId becomes "null".
                    PayActivity.startActivityIndiana(this, PAY_REQUEST_CODE, commitOrderAdapterResponse.paymentNo + "", commitOrderAdapterResponse.amount + "", commitOrderAdapterResponse.orderNos
                            .get(0) + "", goodsDetailRequest.shopId, goodsDetailRequest.goodsId, goodsDetailRequest.periodsId + "", commitOrderAdapterResponse.isSupportBank);

                    if (indGoodsDialog != null) {
                        indGoodsDialog.dismiss();
                    }
                } else {
                    // On failure the dialog stays open and is asked to reload its data before the
                    // server message is shown.
                    indGoodsDialog.loadData();
                    ToastUtil.showCenterForServer(IndGoodsDetailActivity.this, msg);

                }
                break;

            case REQ_ID_GOODS_SHARE:
                if (msg.getIsSuccess()) {
                    GoodsWebViewShareResponse response = (GoodsWebViewShareResponse) msg.getObj();
                    // The map is stored even when null; sharing happens only for a non-null map,
                    // and a failed reply does nothing.
                    webViewShareMap = response.webViewShareMap;
                    if (null != webViewShareMap) {

                        ShareUtil.directShare(this, webViewShareMap);

                    }
                }
                break;


            case REQ_ID_COMMIT_JOINNUM:
                if (msg.getIsSuccess()) {

                    JoinNumResponse joinNumResponse = (JoinNumResponse) msg.getObj();
                    // false here, where the join-number reply shows it with true, marks this as a
                    // refresh during ordering.
                    indGoodsDialog.setData(joinNumResponse, false);

                    // never order more than the remaining count
                    int num = indGoodsDialog.restNum;
                    // Example: selQuantity 10 with restNum 3 orders 3, while selQuantity 2 orders
                    // 2. A failed reply here orders nothing and shows no message.
                    if (selQuantity > num) {
                        commitOrder(num);
                    } else {
                        commitOrder(selQuantity);
                    }
                }
                break;


            default:
                break;
        }
    }

    /**
     * The share map from the latest successful share reply.
     */
    private HashMap<String, WebViewShare> webViewShareMap;

    /**
     * Fills the header from the goods. The subtitle goes to both the top bar title and the period
     * label, and is stored as the request's periods. A parseable pid replaces periodsId, while a
     * bad one keeps the previous id.
     */
    private void initGoods(GoodsInfo goods) {
        if (!Util.isEmpty(goods)) {
            tvIndGoodsTite.setText(Html.fromHtml(goods.getTitle()));
            tvTopBarTitle.setText(Html.fromHtml(goods.getSubtitle()));
            tvIndGoodsPeriods.setText(Html.fromHtml(goods.getSubtitle()));
            tvIndGoodsPrice.setText(Html.fromHtml(goods.getDescript()));

            index = goods.getIndex();
            goodsDetailRequest.periods = goods.getSubtitle();
            if (null != goods.getSegue() && null != goods.getSegue().getSegue()) {
                try {
                    goodsDetailRequest.periodsId = Long.parseLong(goods.getSegue().getSegue().getPid());
                } catch (Exception e) {
                }
            }
            List<String> extInfo = goods.getExtInfo();
            // For index "3", extInfo is read as all count, joined count, rest count, progress.
            // Example: with two entries the bar is hidden, the first two texts are set, get(2)
            // throws, and the progress is set to "0".
            if ("3".equals(index)) {
                if (Util.isEmpty(extInfo) || extInfo.size() < 4) {
                    pro_text.setVisibility(View.GONE);
                    layNumberInfo.setVisibility(View.GONE);
                } else {
                    pro_text.setVisibility(View.VISIBLE);
                    layNumberInfo.setVisibility(View.VISIBLE);
                }
                try {
                    tvAllCount.setText(Html.fromHtml(extInfo.get(0)));
                    tvPartyCount.setText(Html.fromHtml(extInfo.get(1)));
                    tvRestCount.setText(Html.fromHtml(extInfo.get(2)));
                    pro_text.setProgress(extInfo.get(3));
                } catch (Exception e) {
                    pro_text.setProgress("0");
                }
            } else {
                pro_text.setVisibility(View.GONE);
                layNumberInfo.setVisibility(View.GONE);
            }
            // The page-view statistic carries the goods index as well as the segue ids.
            IStatistics.getInstance(IndGoodsDetailActivity.this).pageStatisticWithInDianProductDetail(
                    VkerApplication.getInstance().getPageName(), "pv", "view", segue.getAid(),
                    segue.getGoods_id(), segue.getShop_id(), index);
        }
    }


    private void initGoodsPicture(List<PictureInfo> goodsPictures) {
        // Without pictures the banner is hidden and keeps its previous adapter.
        if (!Util.isEmpty(goodsPictures) && goodsPictures.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setDefaultAdapter(goodsPictures).setOnViewItemClickListener(new GoodsBannerItemClickListener(this));
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void initIndiana(PictureInfo pictureInfo) {
        // The help image needs a picture, a segue and a URL; without any of them it is hidden.
        if (!Util.isEmpty(pictureInfo) && pictureInfo.getSegue() != null && !Util.isEmpty(pictureInfo.getPictureUrl())) {
            imgTreasureHelp.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(getApplicationContext(), pictureInfo.getPictureUrl(), imgTreasureHelp);
            imgTreasureHelp.setOnClickListener(new IndianaHelpClickListener(this, pictureInfo));
        } else {
            imgTreasureHelp.setVisibility(View.GONE);
        }
    }

    /**
     * The grid list is cleared and refilled, so numbers from a previous period never remain.
     */
    private void initPeriodsInfo(PictureInfo periodsInfo) {
        if (Util.isEmpty(periodsInfo) || periodsInfo.getExtInfo() == null || periodsInfo.getExtInfo().size() == 0) {
            layMyGoodsNumber.setVisibility(View.GONE);
        } else {
            layMyGoodsNumber.setVisibility(View.VISIBLE);
            tvMyGoodsNumber.setText(Html.fromHtml(periodsInfo.getTitle()));
            goodsPeriodsGridAdapter.getList().clear();
            goodsPeriodsGridAdapter.getList().addAll(periodsInfo.getExtInfo());

            goodsPeriodsGridAdapter.setSegue(periodsInfo.getSegue());

            // Example: 13 numbers set showAll to false, while 12 or fewer set it to true.
            if (periodsInfo.getExtInfo().size() > 12) {
                goodsPeriodsGridAdapter.setShowAll(false);
            } else {
                goodsPeriodsGridAdapter.setShowAll(true);
            }

            goodsPeriodsGridAdapter.notifyDataSetChanged();
        }
    }

    private void initLastAnnouncement(PictureInfo lastAnnouncement, GlobalPageSegue seeTaNum, GlobalPageSegue prevsAnnouncement) {
        // A null title hides both result sections. calDetail, seeTaNum and prevsAnnouncement then
        // keep whatever the previous reply set.
        if (Util.isEmpty(lastAnnouncement) || lastAnnouncement.getTitle() == null) {
            layPreGoodsResult.setVisibility(View.GONE);
            layCurGoodsResult.setVisibility(View.GONE);
        } else {
            calDetail = lastAnnouncement.getSegue();
            this.seeTaNum = seeTaNum;
            this.prevsAnnouncement = prevsAnnouncement;
            // The avatar corner radius is 25 dp converted to pixels for this screen.
            DisplayImageOptions options = new Builder().cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(DisplayUtil.dip2px(this, 25.0F)))
                    .build();

            // Index "1" or "3" shows the previous winner, unless desc is the fixed first-period
            // label; any other index shows the current winner.
            if ("1".equals(index) || "3".equals(index)) {
                layPreGoodsResult.setVisibility(View.VISIBLE);
                layCurGoodsResult.setVisibility(View.GONE);
                if ("第1期".equals(desc)) {
                    layPreGoodsResult.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().displayImage(lastAnnouncement.getTitleIconUrl(), imgUserPhoto2, options);

                    tvUserName2.setText(Html.fromHtml(lastAnnouncement.getTitle()));
                    // The date is set first. If extInfo is null or shorter than two entries, the
                    // fill stops at the failing line and the later texts keep their old values.
                    try {
                        tvPreResultDate.setText(Html.fromHtml(lastAnnouncement.getDescript()));
                        tvPrePartyCount.setText(Html.fromHtml(lastAnnouncement.getExtInfo().get(0)));
                        tvPreNumber.setText(Html.fromHtml(lastAnnouncement.getExtInfo().get(1)));
                    } catch (Exception e) {

                    }
                }

            } else {
                layPreGoodsResult.setVisibility(View.GONE);
                layCurGoodsResult.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(lastAnnouncement.getTitleIconUrl(), imgUserPhoto1, options);

                tvUserName1.setText(Html.fromHtml(lastAnnouncement.getTitle()));
                try {
                    tvCurResultDate.setText(Html.fromHtml(lastAnnouncement.getDescript()));
                    tvCurPartyCount.setText(Html.fromHtml(lastAnnouncement.getExtInfo().get(0)));
                    tvCurNumber.setText(Html.fromHtml(lastAnnouncement.getExtInfo().get(1)));
                } catch (Exception e) {

                }
            }
        }
    }

    private void initGoodsBottomModule(PictureInfo goodsBottomModule) {
        if (!Util.isEmpty(goodsBottomModule)) {
            imgGoodsBanner.setVisibility(View.VISIBLE);
            // The picture is loaded without a target view; GoodsBannerLoadListener receives the
            // bitmap.
            ImageLoader.getInstance().loadImage(goodsBottomModule.getPictureUrl(), new GoodsBannerLoadListener(this));
            // Without a segue no listener is attached, and a listener from an earlier reply stays
            // in place.
            if (null != goodsBottomModule.getSegue()) {
                imgGoodsBanner.setOnClickListener(new GoodsBannerClickListener(this, goodsBottomModule));
            }
        } else {
            imgGoodsBanner.setVisibility(View.GONE);
        }
    }

    private void initBottomModule(GoodsInfo bottomModule) {
        if (!Util.isEmpty(bottomModule)) {
            // This local index belongs to the bottom module and hides the goods index field, so
            // the two can differ.
            String index = bottomModule.getIndex();
            String title = bottomModule.getTitle();
            // "1" shows the join button, "2" shows the new-period row with its description, and
            // any other value shows the finished text, with fixed Chinese text as the fallback
            // when there is no title.
            if ("1".equals(index)) {
                layToNewPeriods.setVisibility(View.GONE);
                btnNowParty.setVisibility(View.VISIBLE);
                tvGoodsFinish.setVisibility(View.GONE);
                if (!Util.isEmpty(title)) {
                    btnNowParty.setText(Html.fromHtml(title));
                } else {
                    btnNowParty.setText("立即夺宝");
                }

            } else if ("2".equals(index)) {
                layToNewPeriods.setVisibility(View.VISIBLE);
                btnNowParty.setVisibility(View.GONE);
                tvGoodsFinish.setVisibility(View.GONE);
                tvBottomDesc.setText(Html.fromHtml(bottomModule.getSubtitle()));
                btnToNewPeriods.setText(Html.fromHtml(bottomModule.getTitle()));

            } else {
                tvGoodsFinish.setVisibility(View.VISIBLE);
                layToNewPeriods.setVisibility(View.GONE);
                btnNowParty.setVisibility(View.GONE);
                if (!Util.isEmpty(title)) {
                    tvGoodsFinish.setText(Html.fromHtml(title));
                } else {
                    tvGoodsFinish.setText("该商品已下架");
                }
            }
            // The listener goes only on the new-period button, whichever branch ran; the join
            // button is handled in doClick.
            if (null != bottomModule.getSegue()) {
                btnToNewPeriods.setOnClickListener(new BottomModuleClickListener(this, bottomModule));
            }
        } else {
            // A missing module hides all three bottom controls.
            layToNewPeriods.setVisibility(View.GONE);
            btnNowParty.setVisibility(View.GONE);
            tvGoodsFinish.setVisibility(View.GONE);
        }
    }

    private void initGlobalPageSegue(GlobalPageSegue tuWenXiangQing) {
        this.tuWenXiangQing = tuWenXiangQing;
    }

    private void initGoodsTimer(PictureInfo toBeUnveiled) {

        // Both views are hidden first, so a reply without timer data leaves them hidden.
        tvNoGoodsSale.setVisibility(View.GONE);
        countDownTimerView.setVisibility(View.GONE);
        // The size check guarantees that entry 0 exists for the index "4" branch below.
        if (toBeUnveiled != null && toBeUnveiled.getExtInfo() != null && toBeUnveiled.getExtInfo().size() > 0) {
            List<String> extInfo = toBeUnveiled.getExtInfo();
            if ("1".equals(index)) {
                countDownTimerView.setVisibility(View.VISIBLE);
                try {
                    // Entry 1 is the countdown time as a long. If it is missing or not numeric,
                    // the timer is shown without a new time.
                    countDownTimerView.setTimerDate(Long.parseLong(extInfo.get(1)));
                } catch (Exception e) {
                }

            }
            if ("4".equals(index)) {
                tvNoGoodsSale.setVisibility(View.VISIBLE);
                tvNoGoodsSale.setText(Html.fromHtml(extInfo.get(0)));
            } else {
                tvNoGoodsSale.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even for a page closed for lack of a segue, because findViews assigned these views
        // before that early return.
        countDownTimerView.cancelTimer();
        bannerView.stopAutoScroll();
    }
}
