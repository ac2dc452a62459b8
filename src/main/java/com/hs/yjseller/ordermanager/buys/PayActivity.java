/*
 * Runs the payment sheet for an order: it loads the buyer's payment methods, lets the user pick
 * WeChat, Alipay or a bank card, and then checks with the server that the order was paid. initUI
 * asks for the method list, and refreshUI receives every server reply, dispatching on the task id
 * to fill the list, send a pay request, start a bank SMS code or poll the paid status. WeChat and
 * Alipay results come back through the IPayListener callbacks registered with PayManager, and bank
 * payments finish when the typed code reaches full length. Status polling shares
 * checkPayStatusCount and isCheckPayStatusRequesting across checkPayStatus, refreshUI and the
 * retry runnable. A paid order opens a success page, sets the activity result and closes the
 * activity after a short delay.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.PayMethodListAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.OrderOtherInfo;
import com.hs.yjseller.entities.PayMethod;
import com.hs.yjseller.entities.PayMethodResponse;
import com.hs.yjseller.entities.PayOrder;
import com.hs.yjseller.entities.PaymentOrders;
import com.hs.yjseller.entities.PaymentOrdersResponse;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.icenter.bank.AppendBankCardActivity;
import com.hs.yjseller.icenter.bank.PayPasswordSettingActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.payapi.IPayListener;
import com.hs.yjseller.payapi.PayManager;
import com.hs.yjseller.payapi.ali.AliPayApi;
import com.hs.yjseller.payapi.wx.WxPayApi;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.JSONUtils;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.IKeyBoardTouchListener;
import com.hs.yjseller.view.SplitBoxEditText;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellatra.library.net.bean.model.Vo.treasure.CheckPayResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Besides being started through the static helpers, the activity listens for payment SDK results
 * as an IPayListener; it registers in initUI and unregisters in onDestroy.
 */
public class PayActivity extends BaseActivity implements IPayListener{
    /**
     * Public extra keys; the order and payment numbers are also put back into the result Intent
     * when an order-detail check confirms payment.
     */
    public static final String EXTRA_ORDER_NO_KEY = "orderNo";
    public static final String EXTRA_PAYMENT_NO_KEY = "paymentNo";
    public static final String EXTRA_ORDER_GOODS_KEY = "isOrderGoods";

    //支付成功后返回
    public static final int PAY_SUCCESS_RESULT = 200;

    /**
     * Private extra keys; they are written only by the static start helpers below and read back in
     * initViewAndData.
     */
    private static final String EXTRA_SELL_SHOP_ID_KEY = "sellShopId";
    private static final String EXTRA_PAYMENT_AMOUNT_KEY = "paymentAmount";
    private static final String EXTRA_AID_KEY = "aId";
    private static final String EXTRA_GOODS_ID_KEY = "goodsId";
    private static final String EXTRA_PERIODS_ID_KEY = "periodsId";
    private static final String EXTRA_IS_UNDER_SINGLE_ORDER_KEY = "isUnderSingleOrder";
    private static final String EXTRA_IS_START_PAY_SUCCESS_KEY = "isStartPaySuccess";
    private static final String EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY = "cartShopOrderClearList";
    /**
     * Carries a PayTypeMode value; only startActivityIndiana puts it.
     */
    private static final String EXTRA_PAY_TYPE_MODE_KEY = "payTypeMode";
    private static final String EXTRA_ORDER_PAYMENT_REQUIRE_KEY = "globalPay";
    private static final String EXTRA_ORDER_PAYMENT_SUPPORT_BANK = "isSupportBank";

    private final long MAX_RESIDENCE_TIME = 60 * 60 * 1000;
    /**
     * Idle label of the send-code button; sendCode compares the button text with it to tell
     * whether a countdown is still running.
     */
    private final String SEND_CODE_TXT = "获取验证码";
    //确认支付成功后的重试次数
    private final int MAX_CHECK_PAY_STATUS_COUNT = 5;
    /**
     * Child indexes of viewFlipper: 0 is the method list page and 1 is the bank card code page.
     */
    private final int SELECT_PAY_METHOD_INDEX = 0;
    private final int BANK_PAY_INDEX = 1;

    //task
    private final int PAYMENT_LISTS_TASK_ID = 1001;
    /**
     * Task ids passed to each REST call; the same value comes back as the tag in refreshUI, which
     * switches on it.
     */
    private final int ORDER_PAY_TASK_ID = 1003;
    private final int ORDER_DETAIL_TASK_ID = 1004;
    private final int ORDER_PAYMENT_ORDER_TASK_ID = 1005;
    private final int ORDER_PAY_BANK_TASK_ID = 1006;
    private final int BANK_SURE_PAY_TASK_ID = 1007;
    private final int HAS_PAYMENT_PASSWORD_TASK_ID = 1008;
    private final int IND_CHECK_PAY_TASK_ID = 1009;

    //code
    private final int ALIPAY_REQUEST_CODE = 101;
    /**
     * Request codes for onActivityResult; APPEND_BANK_CARD_REQUEST_CODE is used only after the
     * pay-password screen returns a password.
     */
    private final int PAY_PASSWORD_SETTING_REQUEST_CODE = 102;
    private final int APPEND_BANK_CARD_REQUEST_CODE = 103;

    /**
     * Pay numbers of the synthetic list entries built in getDealPayMethodList; the item click
     * handler compares getPay_number with them to route the click instead of treating the entry as
     * a real method.
     */
    private final String ADD_BANK_CODE = "addBank&App";
    private final String MORE_PAY_METHOD_CODE = "morePayMethod&App";

    //view
    protected View bgView;
    /**
     * Slides up from below the screen; it is pushed down by its layout height in initUI and moved
     * by showUpAnim and showDownAnim.
     */
    protected ViewFlipper viewFlipper;
    protected ListView payMethodListView;
    /**
     * Code entry box filled only through customKeyBoardView, because the system keyboard is
     * disabled in initViewFlipper.
     */
    protected SplitBoxEditText splitBoxEditTxt;
    protected TextView paymentTitleTxtView;
    protected TextView paymentTipTxtView;
    protected CustomKeyBoardView customKeyBoardView;
    protected TextView payNameTxTView;
    protected TextView phoneTxtView;
    /**
     * Its text doubles as countdown state: it reads SEND_CODE_TXT only when no code timer is
     * running.
     */
    protected Button sendCodeBtn;

    //data
    protected String paymentNo;
    /**
     * Read with a default of 0 and passed through to the payment list request.
     */
    protected int globalPay;
    /**
     * Defaults to 1 when the extra is absent; only the value 1 enables auto-selecting the last
     * bank card, the bank entries in the list and auto-submitting the typed code.
     */
    protected int isSupportBank;
    protected String orderNo;
    protected String sellShopId;
    protected String aId;
    protected String goodsId;
    protected String periodsId;
    /**
     * When true, pay requests send only paymentNo and status polling queries the payment order
     * list; when false, they send only orderNo and polling queries the order detail.
     */
    protected boolean isUnderSingleOrder = false;
    /**
     * When false, a confirmed payment sets the result and closes without opening a success page.
     */
    protected boolean isStartPaySuccess = true;
    protected boolean isGoodsFromTask;
    /**
     * Passed through unchanged to PaySuccessActivity.
     */
    protected ArrayList<OrderInfo> cartShopOrdersClearList;
    /**
     * initViewAndData replaces this initializer with the raw extra, so callers that do not put the
     * mode leave it null.
     */
    protected PayTypeMode payTypeMode = PayTypeMode.DEFAULT;
    protected String paymentAmount;

    //pay
    PayMethodResponse payMethodResponse;
    PayMethodListAdapter payMethodListAdapter;
    /**
     * Method the pay requests read their id, type and names from; set by list clicks, by
     * auto-selection of the last bank card, or by a newly appended card.
     */
    PayMethod selectedPayMethod;
    /**
     * Read by the code timer and both slide animations to skip work while a slide is running;
     * nothing in this class sets it.
     */
    boolean isAniming = false;
    /**
     * Seconds left on the code countdown; startCodeTimer counts it down and endCodeTimer restores
     * it to 60.
     */
    int codeTimerSends = 60;
    private Timer codeTimer;
    //是否第一次进来
    boolean isIniting = true;

    boolean isSendBankPaySuccess = false;
    /**
     * Set once an Alipay request is handed to the SDK; onResume then polls the paid status while
     * isPaySuccess is still false.
     */
    boolean isSendWxAliPay = false;
    private AliPayApi aliPayApi;
    IWXAPI weChatApi;

    /**
     * Static, so it is shared by every instance in the process; initPayListData uses it to avoid
     * sending a second bank code within 60 seconds of the last successful send.
     */
    private static long lastSendPayCodeTime;
    /**
     * 支付成功过
     */
    private boolean isPaySuccess = false;
    /**
     * checkPay状态次数
     */
    private int checkPayStatusCount = 0;

    /**
     * 确认支付是否正在进行 true正在进行
     */
    private boolean isCheckPayStatusRequesting = false;

    /**
     * Starts the screen for results in the YI_YUAN_DUO_BAO mode as a single order, so paymentNo
     * drives the requests; goodsId and periodsId are forwarded to the success page and statistics.
     */
    public static void startActivityIndiana(Activity activity, int requestCode, String paymentNo, String paymentAmount, String orderNo, String sellShopId, String goodsId, String periodsId, int isSupportBank) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra(EXTRA_PAY_TYPE_MODE_KEY, PayTypeMode.YI_YUAN_DUO_BAO).putExtra(
                        EXTRA_IS_UNDER_SINGLE_ORDER_KEY, true)
                        .putExtra(EXTRA_PAYMENT_NO_KEY, paymentNo)
                        .putExtra(EXTRA_PAYMENT_AMOUNT_KEY, paymentAmount)
                        .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                        .putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId)
                        .putExtra(EXTRA_GOODS_ID_KEY, goodsId)
                        .putExtra(EXTRA_PERIODS_ID_KEY, periodsId)
                        .putExtra(EXTRA_ORDER_PAYMENT_SUPPORT_BANK, isSupportBank)
                , requestCode);
    }

    /**
     * Plain start without a result; marks the payment as a single order so requests and polling
     * use paymentNo.
     */
    public static void startActivity(Context context, String paymentNo, String paymentAmount, String orderNo, String sellShopId, String aId, int globalPay, int isSupportBank) {
        context.startActivity(new Intent(context, PayActivity.class).putExtra(EXTRA_IS_UNDER_SINGLE_ORDER_KEY, true)
                        .putExtra(EXTRA_PAYMENT_NO_KEY, paymentNo)
                        .putExtra(EXTRA_PAYMENT_AMOUNT_KEY, paymentAmount)
                        .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                        .putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId)
                        .putExtra(EXTRA_AID_KEY, aId)
                        .putExtra(EXTRA_ORDER_PAYMENT_REQUIRE_KEY, globalPay)
                        .putExtra(EXTRA_ORDER_PAYMENT_SUPPORT_BANK, isSupportBank)
        );
    }

    /**
     * Cart checkout entry: puts no paymentNo, so initUI needs a non-empty orderNo, and requests
     * and polling use the order number.
     */
    public static void startActivityForResultClearCenter(Activity activity, int requestCode, ArrayList<OrderInfo> cartShopOrdersClearList, String paymentAmount, String orderNo, String sellShopId, String aId, boolean isStartPaySuccess
                                                         , int globalPay, int isSupportBank) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra(EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY, cartShopOrdersClearList)
                                .putExtra(EXTRA_IS_UNDER_SINGLE_ORDER_KEY, false)
                                .putExtra(EXTRA_PAYMENT_AMOUNT_KEY, paymentAmount)
                                .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                                .putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId)
                                .putExtra(EXTRA_AID_KEY, aId)
                                .putExtra(EXTRA_IS_START_PAY_SUCCESS_KEY, isStartPaySuccess)
                                .putExtra(EXTRA_ORDER_PAYMENT_REQUIRE_KEY, globalPay)
                                .putExtra(EXTRA_ORDER_PAYMENT_SUPPORT_BANK, isSupportBank)
                , requestCode);
    }

    /**
     * Order-list entry from an Activity; isOrderGoods makes the payment list request ask for the
     * task variant as well.
     */
    public static void startActivityForResultOrderList(Activity activity, boolean isOrderGoods, int requestCode, String paymentAmount, String orderNo, String sellShopId, String aId, int globalPay, int isSupportBank) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra(EXTRA_ORDER_GOODS_KEY, isOrderGoods)
                                .putExtra(EXTRA_IS_UNDER_SINGLE_ORDER_KEY, false)
                                .putExtra(EXTRA_PAYMENT_AMOUNT_KEY, paymentAmount)
                                .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                                .putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId)
                                .putExtra(EXTRA_AID_KEY, aId)
                                .putExtra(EXTRA_ORDER_PAYMENT_REQUIRE_KEY, globalPay)
                                .putExtra(EXTRA_ORDER_PAYMENT_SUPPORT_BANK, isSupportBank)
                , requestCode);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the Fragment.
     */
    public static void startActivityForResultOrderList(Fragment fragment, boolean isOrderGoods, int requestCode, String paymentAmount, String orderNo, String sellShopId, String aId, int globalPay, int isSupportBank) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PayActivity.class).putExtra(EXTRA_ORDER_GOODS_KEY, isOrderGoods)
                                .putExtra(EXTRA_IS_UNDER_SINGLE_ORDER_KEY, false)
                                .putExtra(EXTRA_PAYMENT_AMOUNT_KEY, paymentAmount)
                                .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                                .putExtra(EXTRA_SELL_SHOP_ID_KEY, sellShopId)
                                .putExtra(EXTRA_AID_KEY, aId)
                                .putExtra(EXTRA_ORDER_PAYMENT_REQUIRE_KEY, globalPay)
                                .putExtra(EXTRA_ORDER_PAYMENT_SUPPORT_BANK, isSupportBank)
                , requestCode);
    }

    /**
     * Returning from the WeChat or Alipay app leaves the progress dialog from the pay request
     * showing, so it is dismissed here; after an Alipay request that has not yet been confirmed,
     * the paid status is polled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != selectedPayMethod && (selectedPayMethod.isNewweiPayType() || selectedPayMethod.isAliPayType())) {
            dismissProgressDialog();
        }
        if (isSendWxAliPay && !isPaySuccess) {
            checkPayStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results in order: Alipay success, then pay password set, then bank card
        // appended, which chains into the bank code page.
        switch (requestCode) {
            case ALIPAY_REQUEST_CODE:
                // A successful Alipay result enters the same confirm path as the SDK success
                // callback.
                if (RESULT_OK == resultCode) onPaySuccess();
                break;
            case PAY_PASSWORD_SETTING_REQUEST_CODE:
                // A password returned by the pay-password screen is required before a bank card
                // can be appended; an empty one ends the chain.
                if (RESULT_OK == resultCode) {
                    if (data != null) {
                        String paymentPassword = data.getStringExtra("paymentPassword");
                        if (!Util.isEmpty(paymentPassword)) {
                            AppendBankCardActivity.startActivityForResult(this, APPEND_BANK_CARD_REQUEST_CODE, paymentPassword);
                        }
                    }
                }
                break;

            case APPEND_BANK_CARD_REQUEST_CODE:
                if (RESULT_OK == resultCode) {
                    if (data != null) {
                        // The appended card becomes the selected method, the list is rebuilt from
                        // payMethodResponse, and the bank code page is shown.
                        PayMethod payMethod = (PayMethod) data.getSerializableExtra("payMethod");
                        if (payMethod != null && payMethodResponse != null) {
                            List<PayMethod> payArray = payMethodResponse.getFoldPayList();
                            if (payArray == null) {
                                payArray = new ArrayList<>();
                                payMethodResponse.setPayList(payArray);
                            }
                            payArray.add(payMethod);
                            selectedPayMethod = payMethod;
                            fillListData();
                            iniBankInfoAndSendCode();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending status retry and cancels the code timer before unregistering from
        // PayManager, so no delayed callback touches this screen after it is destroyed.
        resetRetryCheckPayCount();
        endCodeTimer();
        PayManager.getInstance().unRegister(this);

    }

    /**
     * Reads views and extras first, then wires clicks, then initUI, which needs both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initViewAndData();
        initOnClickListener();
        initUI();
    }

    /**
     * Looks up all views and copies every extra into fields; it must run before initUI, which
     * reads paymentNo and orderNo.
     */
    private void initViewAndData(){
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        payMethodListView = (ListView) findViewById(R.id.paymethod_list);
        splitBoxEditTxt = (SplitBoxEditText) findViewById(R.id.splitBoxEditTxt);
        customKeyBoardView = (CustomKeyBoardView) findViewById(R.id.customKeyBoardView);
        bgView = findViewById(R.id.bg_view);
        phoneTxtView = (TextView) findViewById(R.id.payment_select_mobie_txt);
        payNameTxTView = (TextView) findViewById(R.id.payment_select_txt);
        paymentTitleTxtView = (TextView) findViewById(R.id.activity_payment_title_txt);
        paymentTipTxtView = (TextView) findViewById(R.id.activity_payment_title_tip_txt);
        sendCodeBtn = (Button) findViewById(R.id.send_code_btn);
        paymentNo = getIntent().getStringExtra(EXTRA_PAYMENT_NO_KEY);
        globalPay = getIntent().getIntExtra(EXTRA_ORDER_PAYMENT_REQUIRE_KEY, 0);
        isSupportBank = getIntent().getIntExtra(EXTRA_ORDER_PAYMENT_SUPPORT_BANK, 1);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO_KEY);
        sellShopId = getIntent().getStringExtra(EXTRA_SELL_SHOP_ID_KEY);
        aId = getIntent().getStringExtra(EXTRA_AID_KEY);
        goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID_KEY);
        periodsId = getIntent().getStringExtra(EXTRA_PERIODS_ID_KEY);
        // Defaults to false, which covers callers that do not put the flag.
        isUnderSingleOrder = getIntent().getBooleanExtra(EXTRA_IS_UNDER_SINGLE_ORDER_KEY, false);
        isStartPaySuccess = getIntent().getBooleanExtra(EXTRA_IS_START_PAY_SUCCESS_KEY, true);
        cartShopOrdersClearList = (ArrayList<OrderInfo>) getIntent().getSerializableExtra(EXTRA_CART_SHOP_ORDER_CLEAR_LIST_KEY);
        isGoodsFromTask = getIntent().getBooleanExtra(EXTRA_ORDER_GOODS_KEY, false);
        payTypeMode = (PayTypeMode) getIntent().getSerializableExtra(EXTRA_PAY_TYPE_MODE_KEY);
        paymentAmount = getIntent().getStringExtra(EXTRA_PAYMENT_AMOUNT_KEY);
    }

    /**
     * Both the selected-method label and split_txt_view lead back to the method list page.
     */
    private void initOnClickListener(){
        findViewById(R.id.send_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCodeClick();
            }
        });
        findViewById(R.id.payment_select_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayMethodClick();
            }
        });
        findViewById(R.id.top_left_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeClick();
            }
        });
        findViewById(R.id.split_txt_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayMethodClick();
            }
        });
    }

    /**
     * With neither a payment nor an order number there is nothing to pay, so it shows a toast and
     * finishes with no transition; otherwise it sets up the SDKs, the views and the first server
     * request.
     */
    @Override
    public void initUI() {
        if (Util.isEmpty(paymentNo) && Util.isEmpty(orderNo)) {
            ToastUtil.showCenter(this, "付款单号或订单号为空");
            finish();
            overridePendingTransition(0, 0);
        } else {

            // Registered before any pay request can be sent, so SDK callbacks reach onPaySuccess
            // and the other listener methods.
            PayManager.getInstance().register(this);
            weChatApi = WxPayApi.getInstance(this);
            aliPayApi = AliPayApi.getInstance();
            // The value -1 is MATCH_PARENT, so the window fills the screen in both directions.
            getWindow().setLayout(-1, -1);
            initViewFlipper();
            sendCodeBtn.setText(SEND_CODE_TXT);
            // Moves the flipper down by its own layout height so it starts off screen below the
            // background.
            com.nineoldandroids.view.ViewHelper.setTranslationY(
                    viewFlipper,
                    viewFlipper.getLayoutParams().height);
            initSplitBoxKeyBoardView();
            initPayListView();
            // The reply arrives in refreshUI under PAYMENT_LISTS_TASK_ID and drives list filling
            // and auto-selection.
            requestPaymentList();

            IStatistics.getInstance(this).pageStatisticWithInDianProduct(VkerApplication.getInstance().getPageName(), "pv", "view", aId, goodsId, sellShopId);
        }
    }

    /**
     * Single dispatch point for every server reply; the tag is the task id given to the request.
     */
    @Override
    public void refreshUI(int tag, MSG msg) {
        super.refreshUI(tag, msg);
        // Cleared on any reply, whatever the tag, so checkPayStatus can issue the next status
        // request.
        isCheckPayStatusRequesting = false;
        switch (tag) {
            // The list is filled even when loading fails, with whatever payMethodResponse already
            // holds, after the sheet starts to slide down.
            case PAYMENT_LISTS_TASK_ID:
                dismissProgressDialog();
                if (msg.getIsSuccess()) {
                    payMethodResponse = (PayMethodResponse) msg.getObj();

                } else {
                    back();
                }
                initPayListData();
                break;
            case ORDER_PAY_TASK_ID:
                if (msg.getIsSuccess()) {
                    PayOrder payOrder = (PayOrder) msg.getObj();
                    if (payOrder != null) {
                        // The pay order carries the SDK payload; the progress dialog stays up
                        // until the app returns in onResume or a pay callback arrives.
                        sendPayReq(payOrder);//aliorwx
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();

                }
                break;

            case ORDER_DETAIL_TASK_ID:
                final int result;
                // A failed reply is treated like a missing order: the retry count is reset and the
                // dialog is dismissed.
                OrderInfo orderInfo = msg.getIsSuccess() ? (OrderInfo) msg.getObj() : null;
                EarnResultResponse xinshouzhuan = null;
                if (orderInfo != null && orderInfo.getOther_info() != null && orderInfo.getOther_info().getZhuanType() != null)
                    xinshouzhuan = orderInfo.getOther_info().getZhuanType().getXinshouzhuan();

                if (orderInfo != null) {
                    // Not paid yet leads to another delayed attempt through reTryCheckPayStatus;
                    // paid leads to the success page, a result carrying the order and payment
                    // numbers, and a delayed finish.
                    if (orderInfo.isOrderPayStatus()) {
                        dismissProgressDialog();
                        if (isPaySuccess) {
                            if (isStartPaySuccess) goPaySuccessByOrderNo(orderInfo, xinshouzhuan);
                            if (orderInfo != null && orderInfo.isOrderPayStatus()) {
                                result = RESULT_OK;
                            } else {
                                if (orderInfo != null && orderInfo.isOrderUnPayStatus()) {
                                    ToastUtil.showCenter(this, "订单号:" + orderNo + " 状态异常");
                                }
                                result = RESULT_CANCELED;
                            }
                            // Replaces the PAY_SUCCESS_RESULT set inside goPaySuccessByOrderNo, so
                            // the caller receives RESULT_OK together with the two numbers.
                            setResult(result, new Intent().putExtra(EXTRA_ORDER_NO_KEY, orderNo).putExtra(EXTRA_PAYMENT_NO_KEY, orderInfo.getPayment_no()));
                            cancelBackDelay();
                        } else {
                            if (isStartPaySuccess) goPaySuccessByOrderNo(orderInfo, xinshouzhuan);
                            // The same result is set when payment is confirmed without a prior SDK
                            // success, such as a poll started from onResume.
                            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDER_NO_KEY, orderNo).putExtra(EXTRA_PAYMENT_NO_KEY, orderInfo.getPayment_no()));
                            cancelBackDelay();
                        }
                    } else {
                        reTryCheckPayStatus();
                    }
                } else {
                    resetRetryCheckPayCount();
                    dismissProgressDialog();
                }
                break;

            // Status reply for single-order payments; only the first entry of the data list is
            // checked.
            case ORDER_PAYMENT_ORDER_TASK_ID:
                EarnResultResponse xinshouzhuan2 = null;
                PaymentOrders paymentOrder = null;
                PaymentOrdersResponse paymentOrdersResponse = msg.getIsSuccess() ? (PaymentOrdersResponse) msg.getObj() : null;
                if (paymentOrdersResponse != null && paymentOrdersResponse.getDatalist() != null && paymentOrdersResponse.getDatalist().size() != 0) {
                    paymentOrder = paymentOrdersResponse.getDatalist().get(0);
                }
                if (paymentOrdersResponse != null) xinshouzhuan2 = paymentOrdersResponse.getXinshouzhuan();
                if (paymentOrder != null) {
                    // A positive getPsIdLong counts as paid; for example 0 schedules another
                    // attempt, while an empty or failed reply stops polling.
                    if (paymentOrder.getPsIdLong() > 0) {
                        dismissProgressDialog();
                        if (isPaySuccess) {
                            if (isStartPaySuccess) goPaySuccessByPaymentNo(paymentOrdersResponse, xinshouzhuan2);
                            cancelBackDelay();
                        } else {
                            if (isStartPaySuccess) goPaySuccessByPaymentNo(paymentOrdersResponse, xinshouzhuan2);
                            cancelBackDelay();
                        }
                    } else {
                        reTryCheckPayStatus();

                    }
                } else {
                    resetRetryCheckPayCount();
                    dismissProgressDialog();
                }
                break;

            // Shows the bank page first whatever the outcome; only a successful send starts the 60
            // second countdown and stamps the shared send time.
            case ORDER_PAY_BANK_TASK_ID:
                iniBankInfoAndSendCode();
                if (msg.getIsSuccess()) {
                    isSendBankPaySuccess = true;
                    startCodeTimer();
                    lastSendPayCodeTime = System.currentTimeMillis();
                } else {
                    isSendBankPaySuccess = false;
                }
                dismissProgressDialog();
                break;

            // A confirmed bank payment goes through onPaySuccess, which polls the server before
            // any success page is shown.
            case BANK_SURE_PAY_TASK_ID:
                dismissProgressDialog();
                if (msg.getIsSuccess()) {
                    onPaySuccess();
                }
                break;

            // The server returns a string flag; "1" opens the pay-password screen with 0 and any
            // other non-empty value opens it with -1, both under
            // PAY_PASSWORD_SETTING_REQUEST_CODE.
            case HAS_PAYMENT_PASSWORD_TASK_ID:
                if (msg.getIsSuccess()) {
                    String result2 = (String) msg.getObj();
                    if (!Util.isEmpty(result2)) {
                        if ("1".equals(result2)) {
                            PayPasswordSettingActivity.startActivityForResult(this, 0, PAY_PASSWORD_SETTING_REQUEST_CODE);
                        } else {
                            PayPasswordSettingActivity.startActivityForResult(this, -1, PAY_PASSWORD_SETTING_REQUEST_CODE);
                        }
                    } else {
                        ToastUtil.showCenter(this, "服务返回值为空");
                    }
                }
                dismissProgressDialog();
                break;
            //夺宝支付状态
            case IND_CHECK_PAY_TASK_ID:
                // When checkPay reports not paid, the retry path is used; a null body shows a
                // failure toast and resets the count.
                if (msg.getIsSuccess()) {
                    CheckPayResponse response = (CheckPayResponse) msg.getObj();
                    if (response != null) {
                        if (response.isPaySuccess()) {
                            dismissProgressDialog();
                            // This success path sets PAY_SUCCESS_RESULT and opens the success page
                            // with the mode but no order details.
                            setResultPaySuccess();
                            PaySuccessActivity.startActivity(PayActivity.this,
                                    paymentAmount, cartShopOrdersClearList, paymentNo, orderNo, sellShopId, aId, null, goodsId, periodsId, null, null, payTypeMode, null, null, null);
                            cancelBackDelay();
                        } else {
                            reTryCheckPayStatus();
                        }
                    } else {
                        resetRetryCheckPayCount();
                        ToastUtil.showCenter(this, "支付状态检查失败");
                        dismissProgressDialog();
                    }
                } else {
                    resetRetryCheckPayCount();
                    dismissProgressDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Result code only, with no data Intent.
     */
    private void setResultPaySuccess(){
        setResult(PAY_SUCCESS_RESULT);
    }

    //根据paymentNo跳转支付成功页
    private void goPaySuccessByPaymentNo(PaymentOrdersResponse paymentOrdersResponse, EarnResultResponse xinshouzhuan2) {
        // A non-empty business detail URL shows that page in a web view instead of
        // PaySuccessActivity, and in that case no result code is set here.
        if (paymentOrdersResponse != null && !Util.isEmpty(paymentOrdersResponse.getOrder_biz_detail_url())) {
            startGroupPaySucceedPage(paymentOrdersResponse);
        }else{
            AddressInfo orderAddressInfo = null;
            OrderOtherInfo order_other_info = null;
            String paymentTips = null;
            String order_virtual_type = null;
            String order_virtual_banner = null;
            if (paymentOrdersResponse != null) {
                order_other_info = paymentOrdersResponse.getOther_info();
                orderAddressInfo = paymentOrdersResponse.getOrderAddressInfo();
                paymentTips = paymentOrdersResponse.getTips();
                order_virtual_type = paymentOrdersResponse.getOrder_virtual_type();
                order_virtual_banner = paymentOrdersResponse.getBanner();
            }
            setResultPaySuccess();
            PaySuccessActivity.startActivity(PayActivity.this,
                    paymentAmount, cartShopOrdersClearList, paymentNo, orderNo, sellShopId, aId, xinshouzhuan2, goodsId, periodsId, orderAddressInfo, order_other_info, payTypeMode, paymentTips, order_virtual_type, order_virtual_banner);
        }
    }

    //根据orderNo跳转支付成功页
    private void goPaySuccessByOrderNo(OrderInfo orderInfo, EarnResultResponse xinshouzhuan) {
        // Group-buy orders still in progress open their group page; an empty URL falls back to the
        // normal success page.
        if (orderInfo != null && orderInfo.isGroupbuyOrder() && orderInfo.isGroupbuyStatusProceed() && !"".equals(orderInfo.getGroupDetailUrl())) {
            startGroupPaySucceedPage(orderInfo);
        } else {
            AddressInfo orderAddressInfo = null;
            OrderOtherInfo order_other_info = null;
            String order_virtual_type = null;
            String paymentTips = null;
            String order_virtual_banner = null;
            if (orderInfo != null) {
                order_other_info = orderInfo.getOther_info();
                orderAddressInfo = orderInfo.getOrderAddressInfo();
                order_virtual_type = orderInfo.getOrder_virtual_type();
                paymentTips = orderInfo.getPaied_tips();
                order_virtual_banner = orderInfo.getPaied_banner();
            }
            // The success page needs a payment number; when the screen was started without one,
            // the number from the order detail is used.
            setResultPaySuccess();
            String paymentNo2 = this.paymentNo;
            if (paymentNo2 == null || TextUtils.isEmpty(paymentNo2)) {
                paymentNo2 = orderInfo.getPayment_no();
            }
            PaySuccessActivity.startActivity(PayActivity.this,
                    paymentAmount, cartShopOrdersClearList, paymentNo2, orderNo, sellShopId, aId, xinshouzhuan, goodsId, periodsId, orderAddressInfo, order_other_info, payTypeMode, paymentTips, order_virtual_type, order_virtual_banner);
        }
    }

    /**
     * Opens the URL in a web view with the share button hidden and the more menu shown.
     */
    private void startGroupPaySucceedPage(PaymentOrdersResponse paymentOrdersResponse) {
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        intent.putExtra("url", paymentOrdersResponse.getOrder_biz_detail_url());
        intent.putExtra("isHiddenShareBtn", true);
        intent.putExtra("isHiddenMoreMenu", false);
        startActivity(intent);
    }

    private void startGroupPaySucceedPage(OrderInfo orderInfo) {
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        intent.putExtra("url", orderInfo.getGroupDetailUrl());
        intent.putExtra("isHiddenShareBtn", true);
        intent.putExtra("isHiddenMoreMenu", false);
        startActivity(intent);
    }

    /**
     * Hands the server's payinfo to the matching SDK; any other method type only closes the
     * dialog.
     */
    private void sendPayReq(final PayOrder payOrder) {
        if (selectedPayMethod != null) {
            if (selectedPayMethod.isNewweiPayType()) {
                // The WeChat request is sent from a new thread, with payinfo parsed as JSON into a
                // PayReq.
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                weChatApi.sendReq(JSONUtils.getBean(
                                        payOrder.getPayinfo(),
                                        PayReq.class));
                            }
                        }).start();
            } else if (selectedPayMethod.isAliPayType()) {
                // Only this branch sets isSendWxAliPay, so only Alipay payments trigger the
                // onResume status poll.
                aliPayApi.pay(this, payOrder.getPayinfo());
                isSendWxAliPay = true;
            } else {
                dismissProgressDialog();
            }
        } else {
            ToastUtil.showCenterForBusiness(this, "没有选择支付方式");
            dismissProgressDialog();
        }
    }

    /**
     * Custom keyboard digits are appended to the split box and delete removes one character; the
     * watcher below auto-submits the code.
     */
    private void initSplitBoxKeyBoardView() {
        customKeyBoardView
                .setClickKeyBoardListener(new IKeyBoardTouchListener() {

                    @Override
                    public void onNumberClick(String text) {
                        splitBoxEditTxt.append(text);

                    }

                    @Override
                    public void onDeleteClick() {
                        splitBoxEditTxt.backSpace();
                    }
                });

        splitBoxEditTxt.setOnTextWatcherListener(new SplitBoxEditText.TextWatcherListener() {
            @Override
            public void onNewText(String text) {
                if (selectedPayMethod != null && selectedPayMethod.isLastBank()) {
                    // Submits as soon as the entered length reaches the box's maximum, and only
                    // for the last bank card when bank payment is supported.
                    if (isSupportBank == 1 && text.length() >= splitBoxEditTxt.getMaxCharacter()) {
                        requestSurePay();
                    }
                }
            }
        });
    }

    /**
     * Clicks on the synthetic entries route to the pay-password check or the add-card screen; any
     * other entry is selected and paid at once.
     */
    private void initPayListView() {
        payMethodListAdapter = new PayMethodListAdapter(this);
        payMethodListView.setAdapter(payMethodListAdapter);
        payMethodListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        PayMethod payMethod = payMethodListAdapter
                                .getDataList().get(position);
                        if (MORE_PAY_METHOD_CODE.equals(payMethod
                                .getPay_number())) {
                            requestHasPaymentPassword();

                        } else if (ADD_BANK_CODE.equals(payMethod
                                .getPay_number())) {
                            // Request code 0 matches none of the cases in onActivityResult, so the
                            // add-card result from this path is not used here.
                            ToastUtil.showCenter(PayActivity.this,
                                    "添加银行卡 开发中");
                            AppendBankCardActivity.startActivityForResult(
                                    PayActivity.this, 0, null);
                        } else {
                            // The Newwei type goes to WeChat and the Ali type to Alipay; any other
                            // method is treated as a bank card and only shows the code page,
                            // without sending a code.
                            selectedPayMethod = payMethod;
                            if (payMethod.isNewweiPayType()) {
                                requestWeChatPay();
                            } else if (payMethod.isAliPayType()) {
                                requestAliPay();
                            } else {
                                iniBankInfoAndSendCode();
                            }
                        }

                    }
                });
    }

    /**
     * Joins the visible and folded method lists into a new list, so the response lists themselves
     * are not changed.
     */
    private List<PayMethod> getAllPayMethodList() {
        List<PayMethod> payMethods = new ArrayList<>();
        if (payMethodResponse != null) {
            if (payMethodResponse.getPayList() != null) {
                payMethods.addAll(payMethodResponse.getPayList());
            }
            if (payMethodResponse.getFoldPayList() != null) {
                payMethods.addAll(payMethodResponse.getFoldPayList());
            }
        }
        return payMethods;

    }

    /**
     * 填充支付方式数据 并选中item
     */
    private void initPayListData() {

        // Auto-selection picks the first method marked isLastBank across both lists, and it is
        // skipped while the show-tips task is set.
        if (isSupportBank == 1 && VkerApplication.getInstance().getShowTipsTask() == null) {

            List<PayMethod> payMethods = getAllPayMethodList();
            for (PayMethod payMethod : payMethods) {
                if (payMethod.isLastBank()) {
                    selectedPayMethod = payMethod;
                    break;
                }
            }
        }

        if (selectedPayMethod != null) {
            // Absolute difference in milliseconds; with the static time at 0 the first open always
            // sends a code, but a code sent 30 seconds earlier only reopens the bank page after
            // 500 ms.
            if (Math.abs(lastSendPayCodeTime - System.currentTimeMillis()) >= 1 * 60 * 1000) {
                sendCode();
            } else {
                payMethodListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iniBankInfoAndSendCode();
                    }
                }, 500);
            }
        } else {
            // With no selection yet, the bank page is refreshed after layout once the response has
            // arrived; the listener is removed only on API 16 and up, since the remove call needs
            // that level.
            payMethodListView
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    if (payMethodResponse != null) {
                                        iniBankInfoAndSendCode();
                                        if (Build.VERSION.SDK_INT >= 16) {
                                            payMethodListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    }
                                }
                            });
        }
        fillListData();
    }

    /**
     * Rebuilds the adapter's backing list in place from getDealPayMethodList and notifies the
     * list.
     */
    final void fillListData() {
        payMethodListAdapter.getDataList().clear();
        payMethodListAdapter.getDataList()
                .addAll(getDealPayMethodList());
        payMethodListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化银行数据到界面
     */
    final void iniBankInfoAndSendCode() {
        // Does nothing without a selected method; otherwise shows its name and phone and switches
        // to the bank page when that page is not already showing.
        if (selectedPayMethod != null) {
            payNameTxTView.setText(selectedPayMethod.getName());
            phoneTxtView.setText(selectedPayMethod.getPhone());
            if (viewFlipper.getDisplayedChild() != BANK_PAY_INDEX)
                viewFlipper.setDisplayedChild(BANK_PAY_INDEX);
        }
    }

    /**
     * The reply is handled under HAS_PAYMENT_PASSWORD_TASK_ID and decides how the pay-password
     * screen opens.
     */
    final void requestHasPaymentPassword() {
        showProgressDialog();
        PaymentPasswordRestUsage.hasPaymentPassword(
                HAS_PAYMENT_PASSWORD_TASK_ID, getIdentification(),
                this);
    }

    private void requestPaymentList() {
        showProgressDialog();
        // Also asks for the task variant when the order came from a task or the application holds
        // a show-tips task.
        OrderRestUsage.orderBuyerPaymentLists(
                PAYMENT_LISTS_TASK_ID, getIdentification(), this, globalPay, paymentNo, orderNo,
                isGoodsFromTask || VkerApplication.getInstance().getShowTipsTask() != null, getPayModule(), sellShopId);
    }

    /**
     * Polling request for multi-order payments, keyed by orderNo and sellShopId.
     */
    private void requestOrderDetail() {
        showProgressDialog();
        OrderRestUsage.orderBuyerDetail(
                ORDER_DETAIL_TASK_ID, getIdentification(), this, orderNo, sellShopId);
    }

    /**
     * Polling request for single-order payments, keyed by paymentNo.
     */
    private void requestPaymentOrderList() {
        showProgressDialog();
        OrderRestUsage.orderPaymentOrderList(
                ORDER_PAYMENT_ORDER_TASK_ID, getIdentification(), this, paymentNo);
    }

    /**
     * 检测夺宝支付状态
     */
    private void requestIndCheckPay() {
        checkPayStatusCount++;
        showProgressDialog();
        IndianPageRestUsage.checkPay(this, IND_CHECK_PAY_TASK_ID, getIdentification(), paymentNo);
    }

    /**
     * 发送微信支付
     */
    final void requestWeChatPay() {
        showProgressDialog();
        String paymentNo = null;
        String orderNo = null;
        // Exactly one of the two numbers is sent, chosen by isUnderSingleOrder; the other stays
        // null.
        if (isUnderSingleOrder) {
            paymentNo = this.paymentNo;
        } else {
            orderNo = this.orderNo;
        }
        // Shares ORDER_PAY_TASK_ID with the Alipay request; the difference is the WeChat app id
        // from the application config, while Alipay passes null there.
        OrderRestUsage.orderWeChatAliPay(ORDER_PAY_TASK_ID,
                getIdentification(), this, selectedPayMethod.getId(),
                selectedPayMethod.getPc_type(),
                selectedPayMethod.getName(), paymentNo, orderNo,
                paymentAmount, sellShopId, sellShopId, VkerApplication.getInstance().getConfig().getWxPayAPPID(), getPayModule());
    }

    /**
     * 发送阿里支付
     */
    final void requestAliPay() {
        showProgressDialog();
        String paymentNo = null;
        String orderNo = null;
        if (isUnderSingleOrder) {
            paymentNo = this.paymentNo;
        } else {
            orderNo = this.orderNo;
        }
        OrderRestUsage.orderWeChatAliPay(ORDER_PAY_TASK_ID, getIdentification(), this, selectedPayMethod.getId(), selectedPayMethod.getPc_type(), selectedPayMethod.getName(), paymentNo, orderNo, paymentAmount, sellShopId, sellShopId, null, getPayModule());
    }

    /**
     * 发送银行卡支付
     */
    private void requestBankPay() {
        showProgressDialog();
        String paymentNo = null;
        String orderNo = null;
        if (isUnderSingleOrder) {
            paymentNo = this.paymentNo;
        } else {
            orderNo = this.orderNo;
        }
        // Asks the server to start a bank payment and send the SMS code; the reply under
        // ORDER_PAY_BANK_TASK_ID starts the countdown.
        OrderRestUsage.orderBankPay(
                ORDER_PAY_BANK_TASK_ID, getIdentification(), this,
                selectedPayMethod.getId(),
                selectedPayMethod.getPc_type(),
                selectedPayMethod.getName(), paymentNo, orderNo,
                paymentAmount, sellShopId, sellShopId,
                selectedPayMethod.getPro_id(),
                selectedPayMethod.getName(),
                selectedPayMethod.getPc_name(), getPayModule());
    }

    /**
     * 银行卡确定支付
     */
    final void requestSurePay() {
        showProgressDialog();
        String paymentNo = null;
        String orderNo = null;
        if (isUnderSingleOrder) {
            paymentNo = this.paymentNo;
        } else {
            orderNo = this.orderNo;
        }
        // Sends the typed code as the confirmation, with the same single-order choice of payment
        // or order number.
        OrderRestUsage.orderSurePay(BANK_SURE_PAY_TASK_ID, getIdentification(), this, paymentNo, orderNo, splitBoxEditTxt.getText(), getPayModule());
    }

    /**
     * 发送银行验证码
     */
    final void sendCode() {
        // Sending is allowed only while the button shows the idle label, so a running countdown
        // blocks a resend.
        if (SEND_CODE_TXT.equals(sendCodeBtn.getText().toString()))
            requestBankPay();
    }

    /**
     * 开始验证码计时
     */
    final void startCodeTimer() {
        // Cancels any earlier timer so two countdowns never run at once.
        endCodeTimer();
        codeTimer = new Timer();
        // Ticks every second from now on; each tick runs on the UI thread because it changes the
        // button.
        codeTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(
                        new Runnable() {

                            @Override
                            public void run() {
                                // A tick during a slide is skipped without counting down.
                                if (isAniming) return;
                                if (codeTimerSends > 0) {
                                    // Postfix decrement: the labels run from 60 down to 1, and the
                                    // next tick, at 0, ends the timer.
                                    sendCodeBtn.setText(String.format("已发送(%ds)", codeTimerSends--));
                                } else {
                                    endCodeTimer();
                                }
                            }
                        });
            }
        }, 0, 1000);
    }

    /**
     * 结束验证码计时
     */
    final void endCodeTimer() {
        // Restores the idle label, which makes sendCode usable again, and resets the count to 60.
        sendCodeBtn.setText(SEND_CODE_TXT);
        codeTimerSends = 60;
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }

    }

    /**
     * The split box takes input only from the custom keyboard; the title is set only if the
     * flipper has an in animation.
     */
    private void initViewFlipper() {
        splitBoxEditTxt.setDisableSystemKeyboard(true);
        if (null != viewFlipper.getInAnimation()) {
            viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // The show-tips task switches the title to bank-card binding and shows its
                    // tip; otherwise the title is a plain payment title and the tip is hidden.
                    if (VkerApplication.getInstance().getShowTipsTask() != null) {
                        paymentTitleTxtView.setText("绑定银行卡");
                        paymentTipTxtView.setVisibility(View.VISIBLE);
                        paymentTipTxtView.setText(VkerApplication.getInstance().getShowTipsTask().getTip());
                    } else {
                        paymentTitleTxtView.setText("付款");
                        paymentTipTxtView.setVisibility(View.GONE);
                    }
                }
            });
        }


    }

    /**
     * 上移动画
     */
    final void showUpAnim() {
        // Slides the flipper from its measured height to 0 while fading the background in over 500
        // ms.
        if (isAniming) return;
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(viewFlipper, "translationY",
                new float[]{viewFlipper.getMeasuredHeight(), 0.0F});
        com.nineoldandroids.animation.ObjectAnimator animator2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(bgView, "alpha", new float[]{0.0F, 1.0F});
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.playTogether(animator, animator2);
        animatorSet.setDuration(500L);
        animatorSet.addListener(new ShowUpAnimListener(this));
        animatorSet.start();
    }

    /**
     * 下移动画
     */
    private void showDownAnim() {
        // Reverse of showUpAnim, sliding the sheet out and fading the background to transparent.
        if (isAniming) return;
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(viewFlipper, "translationY",
                new float[]{0.0F, viewFlipper.getMeasuredHeight()});
        com.nineoldandroids.animation.ObjectAnimator animator2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(bgView, "alpha", new float[]{1.0F, 0.0F});
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.playTogether(animator, animator2);
        animatorSet.setDuration(500L);
        animatorSet.addListener(new ShowDownAnimListener(this));
        animatorSet.start();
    }

    /**
     * Builds the visible list: the main methods first, with WeChat and Alipay icons set, then one
     * synthetic entry at the end.
     */
    private List<PayMethod> getDealPayMethodList() {
        List<PayMethod> dealPayMethodList = new ArrayList<>();
        boolean isBank = false;
        List<PayMethod> payMethodList = payMethodResponse != null ? payMethodResponse.getPayList() : null;
        if (payMethodList != null && payMethodList.size() != 0) {

            for (PayMethod payMethod : payMethodList) {
                if (payMethod.isNewweiPayType()) {
                    payMethod.setResId(R.drawable.icon_wx);
                } else if (payMethod.isAliPayType()) {
                    payMethod.setResId(R.drawable.icon_ali);
                } else {
                    // Any method other than WeChat or Alipay counts as a bank card, which changes
                    // the synthetic entry chosen below.
                    isBank = true;
                }
                dealPayMethodList.add(payMethod);
            }
        }
        // Folded methods hide behind a single more-methods entry, and in that case no bank entry
        // is added.
        if (payMethodResponse != null && payMethodResponse.getFoldPayList() != null && payMethodResponse.getFoldPayList().size() > 0) {
            dealPayMethodList.add(new PayMethod(-1, "更多支付方式", MORE_PAY_METHOD_CODE));
        } else {
            if (isSupportBank == 1) {
                // With a card already listed, the entry adds another card with -1 in the slot
                // where the other entry passes R.drawable.icon_bank; with none, a bank entry is
                // shown whose label depends on the show-tips task; both use ADD_BANK_CODE.
                if (isBank) {
                    dealPayMethodList.add(new PayMethod(-1, "添加银行卡", ADD_BANK_CODE));
                } else {
                    String isGoodsFrom = null;
                    if (VkerApplication.getInstance().getShowTipsTask() != null) {
                        isGoodsFrom = "绑定银行卡";
                    } else {
                        isGoodsFrom = "银行卡支付";
                    }
                    dealPayMethodList.add(new PayMethod(R.drawable.icon_bank, isGoodsFrom, ADD_BANK_CODE));
                }
            }
        }
        return dealPayMethodList;
    }

    /**
     * Confirm cancels the payment and leaves through the application; the second button only
     * closes the dialog.
     */
    private void showCloseTipDialog() {
        D.showCustomHorizontal(this, "提示",
                "确定要取消支付这笔订单吗？", "确定", "继续支付", new D.DialogCallback() {
                    @Override
                    public void okButtonClick() {
                        // The result is set before the application-wide exit so the caller sees a
                        // cancel.
                        setResult(RESULT_CANCELED);
                        // Single-order payments leave without clearing the center, and all other
                        // payments use the full exit.
                        if (isUnderSingleOrder) {
                            cancelBackNotClearCenter();
                        } else {
                            cancelBack();
                        }
                    }
                });
    }

    final void cancelBack() {
        VkerApplication.getInstance().exitByPay();
    }

    final void cancelBackNotClearCenter() {
        VkerApplication.getInstance().exitByPayNotClearCenter();
    }

    /**
     * Finishes after 700 ms, posted on the flipper, so a success page started just before can open
     * first.
     */
    final void cancelBackDelay() {
        viewFlipper.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 700);
    }

    /**
     * Always null; every pay and list request passes this as its module argument.
     */
    private String getPayModule() {
        return null;
    }

    /**
     * Only slides the sheet down; the activity is not finished here.
     */
    final void back() {
        showDownAnim();
    }

    /************************************************************按钮事件**********************************************************************************/
    public void sendCodeClick() {
        sendCode();
    }

    /**
     * Clears the typed code and ends the countdown, so a new code can be sent after choosing a
     * method again.
     */
    public void selectPayMethodClick() {
        splitBoxEditTxt.setText("");
        endCodeTimer();
        viewFlipper.setDisplayedChild(SELECT_PAY_METHOD_INDEX);
    }

    public void closeClick() {
        showCloseTipDialog();
    }
    /************************************************************按钮事件**********************************************************************************/

    /**************************************** 定时checkPayOrder */

    /**
     * 确认支付
     */
    final void checkPayStatus() {
        // Requests are not overlapped: refreshUI clears the flag on the next reply, and a second
        // call before then is ignored.
        if (!isCheckPayStatusRequesting) {
            // The dialog is shown only on the first attempt, so retries keep the same dialog up.
            if (checkPayStatusCount == 0) {
                showProgressDialog();
            }
            isCheckPayStatusRequesting = true;
            checkPayOrder();
        }
    }

    /**
     * Waits 900 ms before the next attempt; removing the runnable first keeps only one attempt
     * queued.
     */
    private void reTryCheckPayStatus() {
        if (checkPayStatusCount <= MAX_CHECK_PAY_STATUS_COUNT) {
            viewFlipper.removeCallbacks(reTryCheckPayStatusRunnable);
            viewFlipper.postDelayed(reTryCheckPayStatusRunnable, 900);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * A zero count means the next check shows the progress dialog again.
     */
    final void resetRetryCheckPayCount() {
        viewFlipper.removeCallbacks(reTryCheckPayStatusRunnable);
        checkPayStatusCount = 0;
    }

    private void stopRetryCheckPayStatus() {
        // Pushes the count above the limit so a reply arriving later cannot schedule another
        // retry.
        checkPayStatusCount = MAX_CHECK_PAY_STATUS_COUNT + 1;
        viewFlipper.removeCallbacks(reTryCheckPayStatusRunnable);
    }

    /**
     * Counts the attempt before it is sent, which the limit in reTryCheckPayStatus depends on.
     */
    private void checkPayOrder() {
        checkPayStatusCount++;
        if (isUnderSingleOrder) {
            requestPaymentOrderList();
        } else {
            requestOrderDetail();
        }
    }

    /**
     * Posted on viewFlipper, so removeCallbacks on the same view cancels it.
     */
    private Runnable reTryCheckPayStatusRunnable = new Runnable() {
        @Override
        public void run() {
            checkPayStatus();
        }
    };
/******************************************************************************************************/

    @Override
    public void onPaySuccess() {
        // The flag only makes refreshUI use its isPaySuccess branch; payment is still confirmed by
        // the server before any success page.
        isPaySuccess = true;
        checkPayStatus();
    }

    /**
     * 支付取消
     */
    @Override
    public void onPayCancel() {
        // A cancelled SDK payment closes the dialog and ends any polling.
        dismissProgressDialog();
        stopRetryCheckPayStatus();
    }

    /**
     * 支付错误
     */
    @Override
    public void onPayError(String errorMsg, int code) {
        // Shows the SDK message and code together, then closes the dialog and ends polling.
        ToastUtil.showCenterForBusiness(this, errorMsg + " " + code);
        dismissProgressDialog();
        stopRetryCheckPayStatus();
    }

    /**
     * 未正式支付
     */
    @Override
    public void onNotPay(int code) {
        // Treated like a cancel: the dialog is closed and polling stops.
        dismissProgressDialog();
        stopRetryCheckPayStatus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for confirmation instead of closing, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCloseTipDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Payment modes: YI_YUAN_DUO_BAO is set only by startActivityIndiana and is forwarded to
     * PaySuccessActivity.
     */
    public enum PayTypeMode {
        /**
         * 一元多宝模式
         */
        YI_YUAN_DUO_BAO,

        /**
         * 一般情况
         */
        DEFAULT
    }

}
