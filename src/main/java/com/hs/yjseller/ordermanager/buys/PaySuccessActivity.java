/*
 * Shows the screen after a payment and decides what follows it. Order and payment data come from
 * the launching Intent, and initUI may override some of it from a segue link map. If the
 * cleared-cart order list has rows, that list is shown. Otherwise a staggered grid is shown:
 * normal payments load recommended goods under a header, and the YI_YUAN_DUO_BAO mode loads a pay
 * detail and builds record rows and action buttons from it. The three async requests report back
 * through refreshUI by task id, and each response ends with dismissProgressDialog. The back key is
 * routed to backClick.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.RecommendGoodsAdapter;
import com.hs.yjseller.adapters.SetupCenterOrderAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.OrderOtherInfo;
import com.hs.yjseller.entities.PayShareCoupon;
import com.hs.yjseller.home.popmanager.dialog.OrderRedPacketDialog;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.icenter.address.EditAddressActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.beginnerprofit.BeginnerCompleteActivity;
import com.hs.yjseller.module.earn.beginnerprofit.UserProfitActivity;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomDialog;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.OrderPayShare;
import com.wellatra.library.net.bean.model.PayDBDetailVo;
import com.wellatra.library.net.bean.model.PictureInfo.PsPictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screen state in fields because the async callbacks, click handlers and activity
 * results all read and change the same values. For example, paymentNo can be replaced by an edit
 * result and is then used to request the share coupon again.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of cells per row in the grid header's record area; addNumView splits the periods list
     * into rows of this size.
     */
    private final int INDIANA_RECORDS_COLUMN = 3;
    /**
     * Task ids pass through the rest request helpers and are matched again in refreshUI, so each
     * must stay distinct from the other two.
     */
    private final int RECOMMEND_GOODS_TASK_ID = 1001;
    private final int PAY_DETAIL_TASK_ID = 1002;
    private final int PAY_SHARE_COUPON_ID = 1003;

    /**
     * These keys are shared by startActivity, which writes the extras, and initViewAndData, which
     * reads them back, so a renamed key must change in one place only.
     */
    private static final String EXTRA_GOODS_ID_KEY = "goodsId";
    private static final String EXTRA_PERIODS_ID_KEY = "periodsId";
    /**
     * The order-number and payment-number keys are also read from the result Intent in
     * onActivityResult, so the edit screen must return its values under these same names.
     */
    private static final String EXTRA_ORDER_NO_KEY = "orderNo";
    private static final String EXTRA_PAYMENT_NO_KEY = "paymentNo";
    private static final String EXTRA_SELL_SHOP_ID_KEY = "sellShopId";
    private static final String EXTRA_AID_ID_KEY = "aId";
    private static final String EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY = "cartShopOrderClearList";
    private static final String EXTRA_PAYMENT_AMOUNT_KEY = "paymentAmount";
    private static final String EXTRA_XIN_SHOU_ZHUAN_INFO_KEY = "earnResultResponse";

    private static final String EXTRA_PAY_TYPE_MODE_KEY = "payTypeMode";
    private static final String EXTRA_ORDER_ADDRESS_INFO_KEY = "orderAddressInfo";
    private static final String EXTRA_ORDER_OTHER_INFO_KEY = "orderOtherInfo";

    private static final String EXTRA_TIPS_ID_KEY = "tipsId";

    private static final String EXTRA_ORDER_TYPE_ID_KEY = "orderVirtualTypeId";

    private static final String EXTRA_PAY_SUCCESS_BANNER_ID_KEY = "banner";

    /**
     * Visible only while the pay-detail request is in flight; backClick checks its visibility to
     * decide whether to ask before leaving.
     */
    protected LinearLayout progressLinLay;
    /**
     * aId, sellShopId and orderNo are not fixed after creation: initUI can replace aId from the
     * segue, and requestRecommendGoods can rewrite aId and clear the other two.
     */
    protected String goodsId, periodsId, orderNo, paymentNo, sellShopId, aId, banner;
    protected String paymentAmount;
    protected EarnResultResponse earnResultResponse;
    protected ArrayList<OrderInfo> cartShopOrdersClearList;
    protected ListView orderClearListView;
    protected PullToRefreshStaggeredGridView goodsGridView;
    // 获取推荐商品
    private RecommendGoodsAdapter recommendGoodsAdapter;
    // 清除购物车后的订单信息
    private SetupCenterOrderAdapter setupCenterAdapter;
    protected TextView titleTxtView;
    protected LinearLayout bottomLinLay;
    /**
     * The DEFAULT initializer is overwritten in initViewAndData by a cast of getSerializableExtra,
     * which yields null when the extra is absent; isYiYuanDuoBaoPay treats null as the default
     * mode.
     */
    protected PayActivity.PayTypeMode payTypeMode = PayActivity.PayTypeMode.DEFAULT;
    protected OrderOtherInfo orderOtherInfo;
    protected AddressInfo orderAddressInfo;
    /**
     * Row container for the record numbers, filled by addNumView and emptied at the start of each
     * initIndianaRecordsView call.
     */
    private LinearLayout indiRecordsLinLay;
    private TextView otherGoodsTxtView;

    /**
     * The header views below are assigned only in initHeaderView, so initIndianaRecordsView and
     * addNumView work only after initGridView has run.
     */
    private TextView yydbTipTxtView;
    private TextView yydbTitleTxtView;
    private TextView yydbPeriodsTxtView;
    private View middleBtnLineView;
    private LinearLayout yydbLinLay;
    private ImageView payResultImgView;
    /**
     * Last pay detail from the server; it stays null until a successful PAY_DETAIL response, and
     * onClick uses it to pick the action behind each button.
     */
    private PayDBDetailVo payDBDetailVo;
    protected String orderVirtualType;
    protected String tips;

    /**
     * Puts every argument into the Intent as an extra. The list, the entity objects and the enum
     * travel as Serializable and are read back with getSerializableExtra, so those types must stay
     * Serializable. Any argument may be null; the reader then gets null for that field.
     */
    public static void startActivity(Context context, String paymentAmount,
                                     ArrayList<OrderInfo> cartShopOrdersClearList, String paymentNo,
                                     String orderNo, String sellShopId, String aId, EarnResultResponse earnResultResponse, String goodsId,
                                     String periodsId, AddressInfo orderAddressInfo, OrderOtherInfo orderOtherInfo, PayActivity.PayTypeMode payTypeMode,
                                     String tipsId, String orderVirtualTypeId, String bannerUrl) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT_AMOUNT_KEY, paymentAmount);
        intent.putExtra(EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY,
                cartShopOrdersClearList);
        intent.putExtra(EXTRA_PAYMENT_NO_KEY, paymentNo);
        intent.putExtra(EXTRA_ORDER_NO_KEY, orderNo);
        intent.putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId);
        intent.putExtra(EXTRA_AID_ID_KEY, aId);
        intent.putExtra(EXTRA_XIN_SHOU_ZHUAN_INFO_KEY, earnResultResponse);
        intent.putExtra(EXTRA_GOODS_ID_KEY, goodsId);
        intent.putExtra(EXTRA_ORDER_ADDRESS_INFO_KEY, orderAddressInfo);
        intent.putExtra(EXTRA_ORDER_OTHER_INFO_KEY, orderOtherInfo);
        intent.putExtra(EXTRA_PAY_TYPE_MODE_KEY, payTypeMode);
        intent.putExtra(EXTRA_PERIODS_ID_KEY, periodsId);
        intent.putExtra(EXTRA_TIPS_ID_KEY, tipsId);
        intent.putExtra(EXTRA_ORDER_TYPE_ID_KEY, orderVirtualTypeId);
        intent.putExtra(EXTRA_PAY_SUCCESS_BANNER_ID_KEY, bannerUrl);
        context.startActivity(intent);
    }

    /**
     * Handles the return from the address edit screen. On an OK result it stores the returned
     * payment number and drops the returned order from the cleared-order list. It then re-runs the
     * list/grid choice and asks for the share coupon again with the new payment number.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                // The adapter check guards against a result arriving before initListView has
                // created the adapter.
                if (resultCode == Activity.RESULT_OK && data != null && setupCenterAdapter != null) {
                    String orderNoEditParam = data.getStringExtra(EXTRA_ORDER_NO_KEY);
                    paymentNo = data.getStringExtra(EXTRA_PAYMENT_NO_KEY);
                    // With no returned order number no row is removed, but the view choice and
                    // coupon request below still run.
                    if (!Util.isEmpty(orderNoEditParam)) {
                        int count = setupCenterAdapter.getCount();
                        OrderInfo orderInfo;
                        // Removes only the first row whose order number matches. The loop breaks
                        // right after the removal, so it never reads indices past the shortened
                        // list.
                        for (int i = 0; i < count; i++) {
                            orderInfo = setupCenterAdapter.getItem(i);
                            if (orderInfo != null && orderNoEditParam.equals(orderInfo.getOrder_no())) {
                                setupCenterAdapter.getDataList().remove(i);
                                setupCenterAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    // If the removed row was the last one, the list hides and the grid appears,
                    // which can start a detail or recommendation request.
                    switchListViewGridView();
                    initPayShare();
                }
                break;
        }
    }

    /**
     * Order matters here: initViewAndData fills the fields and finds the views that initUI uses,
     * and initPayShare reads the paymentNo that initUI may have replaced from the segue.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initViewAndData();
        initUI();
        initPayShare();
    }

    /**
     * Reads every extra into its field and then looks up the fixed views. The lookups happen even
     * without an Intent, so the views never stay null when initUI runs.
     */
    private void initViewAndData() {
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID_KEY);
            periodsId = getIntent().getStringExtra(EXTRA_PERIODS_ID_KEY);
            orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO_KEY);
            paymentNo = getIntent().getStringExtra(EXTRA_PAYMENT_NO_KEY);
            sellShopId = getIntent().getStringExtra(EXTRA_SELL_SHOP_ID_KEY);
            aId = getIntent().getStringExtra(EXTRA_AID_ID_KEY);
            // The unchecked cast trusts that the extra holds an ArrayList of OrderInfo, as
            // startActivity writes it; a missing extra gives null, and initListView handles that.
            cartShopOrdersClearList = (ArrayList<OrderInfo>) getIntent().getSerializableExtra(EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY);
            paymentAmount = getIntent().getStringExtra(EXTRA_PAYMENT_AMOUNT_KEY);
            earnResultResponse = (EarnResultResponse) getIntent().getSerializableExtra(EXTRA_XIN_SHOU_ZHUAN_INFO_KEY);
            payTypeMode = (PayActivity.PayTypeMode) getIntent().getSerializableExtra(EXTRA_PAY_TYPE_MODE_KEY);
            orderOtherInfo = (OrderOtherInfo) getIntent().getSerializableExtra(EXTRA_ORDER_OTHER_INFO_KEY);
            orderAddressInfo = (AddressInfo) getIntent().getSerializableExtra(EXTRA_ORDER_ADDRESS_INFO_KEY);
            orderVirtualType = getIntent().getStringExtra(EXTRA_ORDER_TYPE_ID_KEY);
            tips = getIntent().getStringExtra(EXTRA_TIPS_ID_KEY);
            banner = getIntent().getStringExtra(EXTRA_PAY_SUCCESS_BANNER_ID_KEY);
        }
        progressLinLay = (LinearLayout) findViewById(R.id.activity_pay_success_progress_lin_lay);
        goodsGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.activity_pay_success_product_gridView);
        orderClearListView = (ListView) findViewById(R.id.shopcart_order_list);
        bottomLinLay = (LinearLayout) findViewById(R.id.bottom_btn_lin_lay);
        titleTxtView = (TextView) findViewById(R.id.header_title);
    }

    /**
     * Applies segue overrides, records the page statistics, then builds both the list and the grid
     * before choosing between them. The segue is used only when its link map is non-empty.
     */
    @Override
    public void initUI() {
        if (segue != null && segue.getLinkInfo() != null && segue.getLinkInfo().size() != 0) {
            aId = segue.getAid();
            Object payType = segue.getLinkInfo().get("payType");
            // Concatenating with an empty string turns the map value into text, so a numeric one
            // stored as a double reads "1.0"; both forms select this mode, and null becomes "null"
            // and falls to DEFAULT.
            if (("1").equals("" + payType) || ("1.0").equals("" + payType)) {
                payTypeMode = PayActivity.PayTypeMode.YI_YUAN_DUO_BAO;
                GlobalPageSegue pageSegue = new GlobalPageSegue();
                pageSegue.setDestClassName("IndPayResultActivity");
                pageSegue.setSegue(segue);
                WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(this, null);
                webViewNativeMethodController.segueAppSpecifiedPages(pageSegue);
                // finish() only asks the activity to close; the rest of initUI, including the
                // statistics and view setup below, still runs on this call.
                finish();
            } else {
                payTypeMode = PayActivity.PayTypeMode.DEFAULT;
            }
            // paymentNo is replaced only when the link map holds a value; otherwise the Intent's
            // value stays.
            Object paymentNoObj = segue.getLinkInfo().get("paymentNo");
            if (paymentNoObj != null) {
                paymentNo = paymentNoObj.toString();
            }
            if (segue.getGoods() != null) {
                goodsId = segue.getGoods().getGoods_id();
            }
        }
        // Statistics use the values after the segue overrides, so aId here may come from the segue
        // rather than the Intent.
        IStatistics.getInstance(this).pageStatisticPaySuccess(orderNo, sellShopId, aId);
        UMEvent.UMPaySuccess(this);
        UMEvent.UMPaySuccess(this, paymentAmount);
        titleTxtView.setText("支付成功");
        // Both adapters must exist before switchListViewGridView, which reads the order adapter's
        // count and the recommendation adapter's count.
        initListViewGridView();
        switchListViewGridView();
        // Runs after the views are built because it may start another activity or show the guide
        // view over this screen.
        toBeginnerComplete();
    }

    private void initListViewGridView() {
        initListView();
        initGridView();
    }

    /**
     * Chooses between the order list and the goods grid. For example, two cleared orders show the
     * list with no request. An empty list in YI_YUAN_DUO_BAO mode shows the grid and a progress
     * layout and requests the pay detail. In any other mode an empty list shows the grid and
     * fetches recommendations, but only while none are loaded yet.
     */
    private void switchListViewGridView() {
        if (setupCenterAdapter != null && setupCenterAdapter.getCount() != 0) {
            orderClearListView.setVisibility(View.VISIBLE);
            goodsGridView.setVisibility(View.GONE);
        } else {
            orderClearListView.setVisibility(View.GONE);
            goodsGridView.setVisibility(View.VISIBLE);
            if (isYiYuanDuoBaoPay()) {
                progressLinLay.setVisibility(View.VISIBLE);
                requestPayDetail();
            } else {
                // The empty check keeps a second call, such as after an edit result, from fetching
                // recommendations that are already shown.
                if (recommendGoodsAdapter.getCount() == 0) {
                    showProgressDialog();
                    requestRecommendGoods();
                }
            }
        }
    }

    /**
     * A completed task takes precedence: it opens the completion screen, and only when the task is
     * not completed does a completed study step show the guide view.
     */
    private void toBeginnerComplete() {
        if (earnResultResponse != null && earnResultResponse.isTaskCompleted()) {
            BeginnerCompleteActivity.startActivity(this, earnResultResponse);
        } else if (earnResultResponse != null && earnResultResponse.isStudyCompleted()) {
            endGuideTaskView(R.drawable.guide_step4_pic, "恭喜您完成1元购物体验，\n以后购物更方便", earnResultResponse);
        }
    }

    /**
     * The reply comes back to refreshUI under PAY_DETAIL_TASK_ID; paymentNo here may come from the
     * Intent, the segue or an edit result.
     */
    private void requestPayDetail() {
        IndianPageRestUsage.getPayDetail(this, PAY_DETAIL_TASK_ID, getIdentification(), paymentNo);
    }

    /**
     * In YI_YUAN_DUO_BAO mode aId falls back to sellShopId when empty, and sellShopId and orderNo
     * are cleared. These are fields, not locals, so later statistics and clicks in this activity
     * also see the cleared values.
     */
    private void requestRecommendGoods() {
        if (isYiYuanDuoBaoPay()) {
            if (Util.isEmpty(aId)) {
                aId = sellShopId;
            }
            sellShopId = null;
            orderNo = null;
        }
        GoodsRestUsage.orderPaySuccessGoodsRecommend(this, RECOMMEND_GOODS_TASK_ID,
                getIdentification(), aId, sellShopId, orderNo, goodsId);
    }

    /**
     * Handles all three async replies, matched by task id, and dismisses the progress dialog after
     * every reply, whatever the outcome.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case RECOMMEND_GOODS_TASK_ID: {
                // Only a successful reply with a non-null list replaces the recommendations; a
                // failure keeps whatever the adapter already shows.
                if (msg.getIsSuccess()) {
                    List dataList = (List) msg.getObj();
                    if (dataList != null) {
                        recommendGoodsAdapter.getDataList().clear();
                        recommendGoodsAdapter.getDataList().addAll(dataList);
                        recommendGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            // The record view is rebuilt on failure too. With payDBDetailVo still null it shows
            // the failure state, and the progress layout hides either way, so backClick stops
            // asking for confirmation.
            case PAY_DETAIL_TASK_ID: {
                if (msg.getIsSuccess()) {
                    payDBDetailVo = (PayDBDetailVo) msg.getObj();
                } else {
                    IStatistics.getInstance(this).pageStatisticWithInDianProductDetail(
                            VkerApplication.getInstance().getPageName(), "pv", "view", aId, goodsId,
                            sellShopId, "3");
                }
                initIndianaRecordsView();
                progressLinLay.setVisibility(View.GONE);
            }
            break;
            // A successful coupon reply with content opens the red-packet dialog; an empty or
            // failed reply shows nothing.
            case PAY_SHARE_COUPON_ID: {
                if (msg.getIsSuccess()) {
                    OrderPayShare orderPayShare = (OrderPayShare) msg.getObj();
                    if (orderPayShare != null) {
                        OrderRedPacketDialog.startActivity(this, null, null, null, orderPayShare, "2");
                    }
                }
            }
            break;
        }
        dismissProgressDialog();
    }

    /**
     * Builds the header for the cleared-order list and fills the adapter from the Intent's list.
     * The header is added before setAdapter, which older ListView versions require for headers to
     * appear.
     */
    private void initListView() {
        View headerView = getLayoutInflater().inflate(R.layout.view_sub_order_success_header, null);

        ImageView bannerImgView = (ImageView) headerView.findViewById(R.id.view_sub_order_success_header_banner_img_view);
        TextView tipsTxtView = (TextView) headerView.findViewById(R.id.view_sub_order_success_header_tips_txt_view);
        if (!TextUtils.isEmpty(banner)) {
            ImageLoaderUtil.displayImage(this, banner, bannerImgView, getDisplayImageOptions());
        }
        if (!TextUtils.isEmpty(tips)) {
            tipsTxtView.setText(tips);
        }

        LinearLayout uploadIDInfoLinLay = (LinearLayout) headerView.findViewById(R.id.header_setup_center_layout);
        Button uploadIDBtnView = (Button) headerView.findViewById(R.id.setupcenter_phone_upload_id);
        uploadIDInfoLinLay.setVisibility(View.GONE);
        // The ID upload row appears only when the order's extra info asks for ID upload; its
        // button click is handled in onClick.
        if (orderOtherInfo != null && orderOtherInfo.isNeedUploadIDInfo()) {
            uploadIDInfoLinLay.setVisibility(View.VISIBLE);
        }
        uploadIDBtnView.setOnClickListener(this);
        orderClearListView.addHeaderView(headerView);
        // The adapter is created even when the list is empty, so switchListViewGridView and
        // backClick can always read its count.
        setupCenterAdapter = new SetupCenterOrderAdapter(this, false);
        if (cartShopOrdersClearList != null && cartShopOrdersClearList.size() != 0) {
            setupCenterAdapter.getDataList().addAll(cartShopOrdersClearList);
        }
        orderClearListView.setAdapter(setupCenterAdapter);
    }

    /**
     * Builds the grid header and keeps references to its result views in fields for
     * initIndianaRecordsView. In YI_YUAN_DUO_BAO mode the relabelled buttons stay and most other
     * rows are hidden. The result layout starts hidden in both modes and is shown only after a
     * successful pay detail.
     */
    private void initHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.view_sub_order_success_goods_header, null);

        ImageView bannerImgView = (ImageView) headerView.findViewById(R.id.view_sub_order_success_header_banner_img_view);
        TextView tipsTxtView = (TextView) headerView.findViewById(R.id.view_sub_order_success_header_tips_txt_view);
        if (!TextUtils.isEmpty(banner)) {
            ImageLoaderUtil.displayImage(this, banner, bannerImgView, getDisplayImageOptions());
        }
        if (!TextUtils.isEmpty(tips)) {
            tipsTxtView.setText(tips);
        }

        LinearLayout tipLinLay = (LinearLayout) headerView.findViewById(R.id.tip_lay);

        yydbLinLay = (LinearLayout) headerView.findViewById(R.id.yydb_lay);

        LinearLayout uploadIDInfoLinLay = (LinearLayout) headerView.findViewById(R.id.header_setup_center_layout);
        Button uploadIDBtnView = (Button) headerView.findViewById(R.id.setupcenter_phone_upload_id);

        indiRecordsLinLay = (LinearLayout) headerView.findViewById(R.id.indiana_records_lin_lay);
        TextView goodsTxtView = (TextView) headerView.findViewById(R.id.goods_title_txt_view);
        View topLineView = headerView.findViewById(R.id.top_line_view);

        yydbTipTxtView = (TextView) headerView.findViewById(R.id.yydb_tip_txt_view);
        yydbTitleTxtView = (TextView) headerView.findViewById(R.id.yydb_title_txt_view);
        yydbPeriodsTxtView = (TextView) headerView.findViewById(R.id.yydb_periods_txt_view);
        middleBtnLineView = headerView.findViewById(R.id.bottom_btn_middle_line_view);
        otherGoodsTxtView = (TextView) headerView.findViewById(R.id.bottom_other_goods_txt_view);
        TextView continueTxtView = (TextView) headerView.findViewById(R.id.bottom_continue_txt_view);

        if (isYiYuanDuoBaoPay()) {
            otherGoodsTxtView.setText("夺宝记录");
            continueTxtView.setText("继续夺宝");
            uploadIDInfoLinLay.setVisibility(View.GONE);
            topLineView.setVisibility(View.GONE);
            goodsTxtView.setVisibility(View.GONE);
            tipLinLay.setVisibility(View.GONE);
            yydbLinLay.setVisibility(View.GONE);
        } else {
            tipLinLay.setVisibility(View.VISIBLE);
            topLineView.setVisibility(View.VISIBLE);
            goodsTxtView.setVisibility(View.VISIBLE);
            yydbLinLay.setVisibility(View.GONE);
            uploadIDInfoLinLay.setVisibility(View.GONE);
            if (orderOtherInfo != null && orderOtherInfo.isNeedUploadIDInfo()) {
                uploadIDInfoLinLay.setVisibility(View.VISIBLE);
            }
        }
        continueTxtView.setOnClickListener(this);
        otherGoodsTxtView.setOnClickListener(this);
        uploadIDBtnView.setOnClickListener(this);
        // The header goes onto the grid's inner view, which initGridView sets up before the footer
        // and the adapter are attached.
        goodsGridView.getRefreshableView().addHeaderView(headerView);
    }

    /**
     * Adds the bottom footer to the grid; initGridView adds it only outside YI_YUAN_DUO_BAO mode.
     */
    private void initFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.shopcart_recommend_goods_more, null);
        goodsGridView.getRefreshableView().addFooterView(footerView);
    }

    private void initGridView() {
        // Pull-to-refresh is turned off; the grid only shows one loaded page.
        goodsGridView.setMode(Mode.DISABLED);
        initHeaderView();
        if (!isYiYuanDuoBaoPay()) {
            initFooterView();
        }
        // The adapter is given the pay mode so it can lay out goods for that mode.
        recommendGoodsAdapter = new RecommendGoodsAdapter(this).setPayTypeMode(payTypeMode);
        goodsGridView.setAdapter(recommendGoodsAdapter);
    }

    /**
     * Fills the header from payDBDetailVo. It clears earlier rows and hides the bottom buttons
     * first, so a repeated reply does not stack views. Success and failure set different titles,
     * images, statistics codes and button visibility; a null detail shows only the failure title
     * and hides the record button.
     */
    private void initIndianaRecordsView() {
        indiRecordsLinLay.removeAllViews();
        bottomLinLay.setVisibility(View.GONE);
        if (payDBDetailVo != null) {
            if (payDBDetailVo.isIndianaSuccess()) {
                IStatistics.getInstance(this).pageStatisticWithInDianProductDetail(
                        VkerApplication.getInstance().getPageName(), "pv", "view", aId, goodsId,
                        sellShopId, "1");
                yydbLinLay.setVisibility(View.VISIBLE);
                titleTxtView.setText("夺宝成功");
                if (payResultImgView != null) {
                    payResultImgView.setImageResource(R.drawable.indian_pay_result_success);
                }
                otherGoodsTxtView.setVisibility(View.VISIBLE);
                middleBtnLineView.setVisibility(View.VISIBLE);
            } else {
                IStatistics.getInstance(this).pageStatisticWithInDianProductDetail(
                        VkerApplication.getInstance().getPageName(), "pv", "view", aId, goodsId,
                        sellShopId, "2");
                titleTxtView.setText("夺宝失败");
                if (payResultImgView != null) {
                    payResultImgView.setImageResource(R.drawable.indian_pay_result_fail);
                }
                otherGoodsTxtView.setVisibility(View.GONE);
                middleBtnLineView.setVisibility(View.GONE);
            }

            // Each text is parsed as HTML when present and set to an empty string otherwise, so a
            // missing field clears the view instead of leaving old text.
            if (payDBDetailVo.getdBDetail() != null) {
                yydbTipTxtView.setText(Util.isEmpty(payDBDetailVo.getdBDetail().getDescript()) ? "" : Html.fromHtml(payDBDetailVo.getdBDetail().getDescript()));
                yydbTitleTxtView.setText(Util.isEmpty(payDBDetailVo.getdBDetail().getTitle()) ? "" : Html.fromHtml(payDBDetailVo.getdBDetail().getTitle()));
            }
            if (payDBDetailVo.getDesc() != null) {
                yydbPeriodsTxtView.setText(Util.isEmpty(payDBDetailVo.getDesc().getTitle()) ? "" : Html.fromHtml(payDBDetailVo.getDesc().getTitle()));
            }

            // Both builders run for success and failure alike; each returns early when its list is
            // missing or empty.
            addNumView();
            addBottomBtnView();
        } else {
            titleTxtView.setText("夺宝失败");
            otherGoodsTxtView.setVisibility(View.GONE);
            middleBtnLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the period titles in rows of INDIANA_RECORDS_COLUMN cells. For example, seven
     * entries give ceil(7 / 3.0) = 3 rows covering indices 0 to 3, 3 to 6 and 6 to 7. Each cell
     * has width 0 and weight 1 against a weight sum of 3, so a short last row keeps cells at one
     * third of the width.
     */
    private void addNumView() {
        if (payDBDetailVo == null || payDBDetailVo.getPeriodsList() == null
                || payDBDetailVo.getPeriodsList().size() == 0) {
            return;
        }
        int minHeight = DensityUtil.dp2px(this, 30);
        List<PictureInfo> infoList = payDBDetailVo.getPeriodsList();
        // The float division keeps ceil from rounding a partial row away; integer division would
        // give 2 for seven entries.
        int viewNum = (int) Math.ceil(infoList.size() / (INDIANA_RECORDS_COLUMN * 1.0f));
        for (int i = 0; i < viewNum; i++) {
            int m = i * INDIANA_RECORDS_COLUMN;
            int n = m + INDIANA_RECORDS_COLUMN;
            if (m < infoList.size()) {
                // Clamps the row end to the list size so subList never goes past the last entry.
                if (n >= infoList.size()) {
                    n = infoList.size();
                }
                List<PictureInfo> subList = infoList.subList(m, n);
                if (subList == null || subList.size() == 0) {
                    continue;
                }
                LinearLayout numLinLay = new LinearLayout(this);
                numLinLay.setOrientation(LinearLayout.HORIZONTAL);
                numLinLay.setWeightSum(INDIANA_RECORDS_COLUMN);
                indiRecordsLinLay.addView(numLinLay);

                for (int j = 0, size = subList.size(); j < size; j++) {
                    final PictureInfo numInfo = subList.get(j);
                    TextView numTxtView = new TextView(this);
                    numTxtView.setText(Util.isEmpty(numInfo.getTitle()) ? "" : Html.fromHtml(numInfo.getTitle()));
                    numTxtView.setMinHeight(minHeight);
                    numTxtView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                    numTxtView.setTextColor(getResources().getColor(R.color.grey_bfbfbf));
                    numTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_11));
                    // Zero width with weight 1 lets the LinearLayout share the row width equally
                    // between cells.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    numLinLay.addView(numTxtView, layoutParams);
                    // Only entries with a segue become clickable; a click hands that segue to the
                    // web-view controller's share-with-link handler.
                    if (numInfo.getSegue() != null) {
                        numTxtView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(PaySuccessActivity.this, null);
                                webViewNativeMethodController.handlerCommonShareWithLink(numInfo.getSegue());
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Adds one full-width button per bottom action, with a bottom margin on every button but the
     * last. When an action's segue carries a webViewShareMap, the map is written to JSON with Gson
     * and stored in the shared helper. A click listener is attached only if the helper then holds
     * a map.
     */
    private void addBottomBtnView() {
        // Clearing first lets a repeated detail reply rebuild the buttons instead of adding
        // duplicates. On an early return the layout stays hidden, because initIndianaRecordsView
        // hid it.
        bottomLinLay.removeAllViews();
        if (payDBDetailVo == null || payDBDetailVo.getBottomActionList() == null
                || payDBDetailVo.getBottomActionList().size() == 0) {
            return;
        }

        bottomLinLay.setVisibility(View.VISIBLE);

        int marginBottom = DensityUtil.dp2px(this, 10);
        for (int i = 0, size = payDBDetailVo.getBottomActionList().size(); i < size; i++) {
            Action action = payDBDetailVo.getBottomActionList().get(i);
            Button btnView = new Button(this);
            btnView.setBackgroundResource(R.drawable.button_orange_round);
            btnView.setTextColor(Color.WHITE);
            btnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_14));
            btnView.setGravity(Gravity.CENTER);
            btnView.setText(action.getTitle());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // For example, with three actions the first two get the bottom margin and the third
            // does not.
            if (i != size - 1) {
                layoutParams.bottomMargin = marginBottom;
            }
            btnView.setLayoutParams(layoutParams);
            bottomLinLay.addView(btnView);

            // Buttons whose action has no segue, link map or webViewShareMap get no click
            // listener.
            GlobalPageSegue pageSegue = action.getSegue();
            if (pageSegue != null && pageSegue.getSegue() != null && pageSegue.getSegue().getLinkInfo() != null) {
                Object obj = pageSegue.getSegue().getLinkInfo().get("webViewShareMap");
                if (obj != null) {
                    // shareJson stays null if serialization throws or yields empty text; such a
                    // button then shows whatever map the helper already holds when clicked.
                    String shareJson = null;
                    try {
                        String json = new Gson().toJson(obj);
                        if (!Util.isEmpty(json)) {
                            WebViewNativeHelperController.INSTANCE.setShareMap(json);
                            shareJson = json;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A final copy is needed so the listener can capture this button's own JSON.
                    final String btnShareJson = shareJson;

                    if (WebViewNativeHelperController.INSTANCE.getShareMap() != null) {
                        // The listener stores this button's own map again at click time, then
                        // shows the shared map.
                        btnView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btnShareJson != null) {
                                    WebViewNativeHelperController.INSTANCE.setShareMap(btnShareJson);
                                }
                                WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(PaySuccessActivity.this, null);
                                webViewNativeMethodController.showShareView(WebViewNativeHelperController.INSTANCE
                                        .getShareMap());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Null-tolerant mode check used throughout to pick between the two layouts and behaviours.
     */
    private boolean isYiYuanDuoBaoPay() {
        return payTypeMode != null && payTypeMode == PayActivity.PayTypeMode.YI_YUAN_DUO_BAO;
    }

    /**
     * Confirms before leaving; the left action does nothing here and the right action finishes the
     * activity.
     */
    private void showExitDialog() {
        D.showCustomHorizontal(this, null, "确定离开当前页面？", "取消", "确定", new ICustomDialogAction.IHorizontalAction() {
            @Override
            public void onLeftActionListener() {

            }

            @Override
            public void onRightActionListener() {
                finish();
            }
        });
    }

    /**
     * With the progress layout showing in YI_YUAN_DUO_BAO mode, the user must confirm before
     * leaving; otherwise the activity closes. In other modes, an earn result together with a
     * payment number opens the user profit screen without finishing. Otherwise remaining cleared
     * orders open the buyer order list at the pending-payment tab before finishing.
     */
    @Override
    public void backClick(View v) {
        if (isYiYuanDuoBaoPay()) {
            if (progressLinLay.getVisibility() == View.VISIBLE) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            // This branch does not call finish, so this screen stays in the back stack under the
            // profit screen.
            if (earnResultResponse != null && !Util.isEmpty(paymentNo)) {
                UserProfitActivity.startActivity(this);
            } else {
                // Relies on setupCenterAdapter existing, which holds once initUI has run
                // initListView.
                if (setupCenterAdapter.getCount() != 0) {
                    BuyerOrderListActivity.startActivity(this, BuyerOrderListActivity.PENDING_PAYMENT_GUIDE_MENU_INDEX);
                }
                finish();
            }
        }
    }

    /**
     * Consumes only the back key's down event and routes it to backClick, so the default back
     * handling never closes the activity on its own; the matching up event and all other keys go
     * to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean bl = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.backClick(null);
            bl = true;
        } else {
            bl = super.dispatchKeyEvent(event);
        }
        return bl;
    }

    /**
     * Dispatches clicks from the header buttons and the ID upload button, which are set to this
     * listener in initListView and initHeaderView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In YI_YUAN_DUO_BAO mode, the record button follows the first action, and only after
            // a successful detail; otherwise it does nothing. In the other mode it opens the
            // shopping tab of the main activity and finishes.
            case R.id.bottom_other_goods_txt_view: {
                if (isYiYuanDuoBaoPay()) {
                    if (payDBDetailVo != null && payDBDetailVo.isIndianaSuccess()
                            && payDBDetailVo.getActionList() != null && payDBDetailVo.getActionList().size() != 0) {
                        Action action = payDBDetailVo.getActionList().get(0);
                        WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(this, null);
                        webViewNativeMethodController.segueAppSpecifiedPages(action.getSegue());
                        IStatistics.getInstance(this).pageStatistic(
                                VkerApplication.getInstance().getPageName(), "record", "tap");
                    }
                } else {
                    VkerApplication.getApplication().goToMainActivityShopping();
                    finish();
                }
            }
            break;
            // In YI_YUAN_DUO_BAO mode, success uses the second action and failure uses the first.
            // With a single action on success, no action runs, but the activity still finishes. In
            // the other mode it opens the order detail for orderNo.
            case R.id.bottom_continue_txt_view: {
                if (isYiYuanDuoBaoPay()) {
                    if (payDBDetailVo != null) {
                        Action action = null;
                        if (payDBDetailVo.isIndianaSuccess()) {
                            if (payDBDetailVo.getActionList() != null && payDBDetailVo.getActionList().size() > 1) {
                                action = payDBDetailVo.getActionList().get(1);
                            }
                        } else {
                            if (payDBDetailVo.getActionList() != null && payDBDetailVo.getActionList().size() != 0) {
                                action = payDBDetailVo.getActionList().get(0);
                            }
                        }
                        if (action != null) {
                            WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(this, null);
                            webViewNativeMethodController.segueAppSpecifiedPages(action.getSegue());
                            IStatistics.getInstance(this).pageStatistic(
                                    VkerApplication.getInstance().getPageName(), "continue_purchase", "tap");
                        }
                    }
                } else {
                    BuyerOrderInfoDetailActivity.startActivity(this, orderNo, sellShopId);
                }
                // Runs in both modes and whether or not an action ran, so this button always
                // closes the screen.
                finish();
            }
            break;
            // Acts only when an address was passed in. It opens the address editor with the
            // order's ID card info and request code 1001, then finishes.
            case R.id.setupcenter_phone_upload_id: {
                if (orderAddressInfo != null) {
                    EditAddressActivity.startActivityForResultByOrder(PaySuccessActivity.this,
                            orderAddressInfo, orderNo, sellShopId, orderOtherInfo
                                    .getIdentityCardInfoInt(),
                            1001);
                    finish();
                }
            }
            break;
        }
    }

    /**
     * Requests the share coupon for the current paymentNo; it is called on creation and again
     * after an edit result, and each reply opens the red-packet dialog from refreshUI.
     */
    private void initPayShare() {
        PayShareCoupon payShareCoupon = new PayShareCoupon();
        payShareCoupon.setPaymentNo(paymentNo);
        CouponSoaRestUsage.getPayShareCoupon(PAY_SHARE_COUPON_ID, getIdentification(), this, payShareCoupon);
    }

    /**
     * Shows a non-cancelable coupon share dialog when the picture info has a title. Status "0"
     * shows a title and subtitle, status "1" shows only the title, and other values leave the
     * layout's defaults. The local titleTxtView here is the dialog's view, not the screen title
     * field.
     */
    private void initShareCoupon(PsPictureInfo psPictureInfo) {
        // The first check keeps the emptiness test from seeing null; any empty title skips the
        // dialog entirely.
        if (psPictureInfo.getTitle() == null || TextUtils.isEmpty(psPictureInfo.getTitle())) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_pay_success_share_coupon, null);
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setContentView(view);
        ImageView logoImgView = (ImageView) view.findViewById(R.id.view_pay_success_share_logo_img_view);
        ImageView closeImgView = (ImageView) view.findViewById(R.id.view_pay_success_share_close_img_view);
        LinearLayout extLinLay = (LinearLayout) view.findViewById(R.id.view_pay_success_share_ext_lin_lay);
        TextView ext1TxtView = (TextView) view.findViewById(R.id.view_pay_success_share_ext_1_txt_view);
        TextView ext2TxtView = (TextView) view.findViewById(R.id.view_pay_success_share_ext_2_txt_view);
        TextView ext3TxtView = (TextView) view.findViewById(R.id.view_pay_success_share_ext_3_txt_view);
        TextView titleTxtView = (TextView) view.findViewById(R.id.view_pay_success_share_title_txt_view);
        TextView firstTitleTxtView = (TextView) view.findViewById(R.id.view_pay_success_share_first_title_txt_view);
        TextView subtitleTxtView = (TextView) view.findViewById(R.id.view_pay_success_share_subtitle_txt_view);
        if ("0".equals(psPictureInfo.getStatus())) {
            titleTxtView.setVisibility(View.GONE);
            firstTitleTxtView.setVisibility(View.VISIBLE);
            subtitleTxtView.setVisibility(View.VISIBLE);
            firstTitleTxtView.setText(psPictureInfo.getTitle());
            subtitleTxtView.setText(psPictureInfo.getSubtitle());
        } else if ("1".equals(psPictureInfo.getStatus())) {
            titleTxtView.setVisibility(View.VISIBLE);
            firstTitleTxtView.setVisibility(View.GONE);
            subtitleTxtView.setVisibility(View.GONE);
            titleTxtView.setText(psPictureInfo.getTitle());
        }
        Button shareBtnView = (Button) view.findViewById(R.id.view_pay_success_share_txt_view);
        // The share button dismisses the dialog only when a segue exists; without one the click
        // does nothing and the dialog stays open.
        shareBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (psPictureInfo.getSegue() != null) {
                    WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(PaySuccessActivity.this, null);
                    webViewNativeMethodController.handlerCommonShareWithLink(psPictureInfo.getSegue());
                    customDialog.dismiss();
                }
            }
        });
        closeImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        // The extra row needs at least three entries and uses only the first three. A null entry
        // leaves that view's layout text, and fewer than three entries hide the whole row.
        List<String> extInfoList = psPictureInfo.getExtInfo();
        if (extInfoList == null || extInfoList.size() < 3) {
            extLinLay.setVisibility(View.GONE);
        } else {
            if (extInfoList.get(0) != null) {
                ext1TxtView.setText(extInfoList.get(0));
            }
            if (extInfoList.get(1) != null) {
                ext2TxtView.setText(extInfoList.get(1));
            }
            if (extInfoList.get(2) != null) {
                ext3TxtView.setText(extInfoList.get(2));
            }
        }

        // Touches outside do not close the dialog, so it closes only through the close icon or a
        // successful share click.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}
