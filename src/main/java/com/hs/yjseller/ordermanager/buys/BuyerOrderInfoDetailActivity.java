/*
 * Shows a buyer's view of one order: its status, countdown rows, receiver address or recharge
 * phone, ID-card requirements, discounts, a refund button per item, logistics, and a grid of
 * recommended goods below. Callers start it with an OrderInfo that holds at least an order number
 * and shop id. onCreate builds the header view, checks that pair, then asks the server for
 * recommendations and the full order. Every server reply comes back through refreshUI, keyed by a
 * task id. A successful detail reply replaces orderInfo and re-renders through initOrderInfoTxt,
 * which calls the address, shop, order-row, goods and bottom-bar builders. Results from refund,
 * address and appraisal screens arrive in onActivityResult, and up to four one-second timers run
 * until onDestroy cancels them.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.OrderRecommendGoodsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.LogisticsExpress;
import com.hs.yjseller.entities.LogisticsInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.OrderOtherInfo;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.icenter.address.EditAddressActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.module.earn.beginnerprofit.UserProfitActivity;
import com.hs.yjseller.ordermanager.LogisticsInfoActivity;
import com.hs.yjseller.ordermanager.base.adapter.BuyerOrderAdapter;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.InvokeUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.OrderDataUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DrawableCenterTextView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class BuyerOrderInfoDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the OrderInfo passed in by every start helper. back() also uses this
     * key to return the current order to the caller, and the refund detail screen uses it to
     * return its OrderInfo.
     */
    public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
    /**
     * Boolean extra that only startActivityFromEarnTask sets. When it is true, initOrderInfoTxt
     * calls redirectPayOrder on the adapter at the end of every render.
     */
    private static final String EXTRA_IS_FROM_EARN_Task_KEY = "isFromEarnTask"; // 来源于做赚

    /**
     * Single-entry phone list that callPhoneClick builds when the phone number comes from the
     * order itself. It is kept in a field so ContactCallLoginCallback can read it after the login
     * check.
     */
    List<ContactInfoDetail> contactInfoDetails;
    /**
     * Contact list copied from the server's ContactInfo in showContactTipDialog, kept in a field
     * for ContactTipLoginCallback to read after the login check.
     */
    List<ContactInfoDetail> btnArray;
    /**
     * Cached reply of the contact request. Once it is set, callPhoneClick shows the contact dialog
     * from it and does not ask the server again.
     */
    private ContactInfo contactInfo;
    /**
     * Set to true when an appraisal screen returns RESULT_OK with data under request code 101 or
     * 104.
     */
    boolean isOrderEval;
    protected boolean isFromEarnTask;
    /**
     * The order being shown. It starts as the intent extra, often only a number and shop id, and
     * each successful detail reply replaces it as a whole. Render code must therefore read from
     * this field each time rather than keep references to an earlier instance.
     */
    protected OrderInfo orderInfo;

    protected LinearLayout productLinLay;
    protected LinearLayout orderInfoLinLay;
    /**
     * After addBottomView it holds exactly one item, orderInfo. Its switchOrderStatus draws the
     * status text and bottom buttons, and its item 0 is what back() returns to the caller.
     */
    BuyerOrderAdapter buyerOrderAdapter;
    protected RelativeLayout buyerRelayout;
    protected TextView orderStatusTxtView;
    protected LinearLayout preferentialInfoLinLay;
    protected MoneyTextView shipmentTxtView;
    protected TextView buyerRemarkTxtView;
    protected RelativeLayout buyerRemarkReLay;
    protected TextView orderTipTxtView;
    /**
     * Content view of the auto-receive row from the most recent render, or null when that render
     * had no such row. initOrderTxt resets it to null before building rows.
     */
    TextView autoReceiptTimeTxtView;
    /**
     * Content view of either the auto-close row of an unpaid order or the rights-validity row of a
     * completed order. Both labels assign this field, but they sit in different status branches,
     * so one render never produces both.
     */
    TextView autoCloseTimeTxtView;
    protected TextView paymentLabelTxtView;
    protected MoneyTextView payablesMoneyTxtView;
    protected TextView addressTxtView;
    protected TextView shopNameTxtView;
    protected ImageView iconOrderImgView;
    /**
     * Order item whose refund eligibility is being checked. It is read when the
     * REFUND_INFO_CHECK_TASK_ID reply arrives, to open the refund request, and is cleared
     * afterwards whether the check passed or failed.
     */
    OrderDetail checkOrderDetail;

    // 底部
    protected FrameLayout bottomBtnFrameLay;
    protected LinearLayout bottomBtnLinLay;
    RelativeLayout orderItemReLay;
    // //////////////////////////////////////////////////////////////
    // ////////////////////// 物流信息 //////////////////////////////
    protected LinearLayout logisticsLinLay;
    protected RelativeLayout addressInfoReLay;
    protected RelativeLayout redOfferReLay;
    protected ImageView redOfferImage;
    protected TextView redOfferTxtView;
    protected TextView redOfferLabelTxtView;
    protected RelativeLayout shopDiscountReLay;
    protected RelativeLayout fullOffReLay;
    protected TextView fullOffDiscountTxtView;
    protected RelativeLayout shopCouponReLay;
    protected TextView shopCouponTxtView;
    protected LinearLayout idCardLinLay;
    protected TextView idCardLabelTxtView;
    protected TextView idCardTxtView;
    protected LinearLayout idCardPhotoLinLay;
    protected TextView idCardPhotoLabelTxtView;
    protected TextView idCardPhotoTxtView;
    protected TextView addressOperationTxtView;
    protected TextView receiverNameTxtView;
    protected TextView receiverMobileTxtView;
    protected TextView logisticsTxtView;
    protected TextView logisticsTimeTxtView;
    protected RelativeLayout rebateArrivedReLay;
    protected ImageView locationArrowImgView;
    protected ImageView shopArrowImgView;
    protected DrawableCenterTextView contactSellerTxtView;
    protected DrawableCenterTextView callPhoneTxtView;
    private RelativeLayout phoneNumberLayout, reLaySuggestTitleView;
    protected ProgressBar titleProgressBar;
    protected TextView titleTxtView;
    protected TextView commissionTxtView;
    protected ShopWithLabelView shopWithLabelView;

    /**
     * Scrolling container for the whole page. headView is added as its header and the recommended
     * goods fill its adapter; pull-to-refresh is turned off in initView.
     */
    private PullToRefreshStaggeredGridView goodsGridView;

    private OrderRecommendGoodsAdapter mRecommendGoodsAdapter;

    private Object value;

    ///////虚拟订单充值手机号展示////////
    private TextView phoneTitle, phoneNumber, phoneStatus;

    /**
     * Starts the page for an earn-task order. Only the order number and shop id are set, so
     * nothing order-specific shows until the detail reply arrives; then the earn-task flag makes
     * initOrderInfoTxt open payment through the adapter.
     */
    public static void startActivityFromEarnTask(Context context, String order_no, String shop_id) {

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrder_no(order_no);
        orderInfo.setShop_id(shop_id);

        context.startActivity(new Intent(context, BuyerOrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo).putExtra(EXTRA_IS_FROM_EARN_Task_KEY, true));
    }

    /**
     * Plain start with only a number and shop id. Because order_status is empty, setViewData skips
     * the early render and the page waits for the server.
     */
    public static void startActivity(Context context, String order_no, String shop_id) {

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrder_no(order_no);
        orderInfo.setShop_id(shop_id);

        context.startActivity(new Intent(context, BuyerOrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
    }

    /**
     * Fragment variant that expects a result. When back() runs after a render, the fragment
     * receives RESULT_OK with the updated OrderInfo under EXTRA_ORDER_INFO_KEY.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode, String order_no, String shop_id) {

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrder_no(order_no);
        orderInfo.setShop_id(shop_id);

        fragment.startActivityForResult(new Intent(fragment.getActivity(), BuyerOrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
    }

    /**
     * Passes a full OrderInfo. If it already carries an order status, setViewData renders it at
     * once, and the detail reply overwrites it later.
     */
    public static void startActivityForRequest(Activity activity, int requestCode, OrderInfo orderInfo) {
        activity.startActivityForResult(new Intent(activity, BuyerOrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
    }

    public static void startActivityForRequest(Fragment fragment, int requestCode, OrderInfo orderInfo) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), BuyerOrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
    }

    private final int MAX_REQUEST_COUNT = 3;
    private final String CANCEL_TXT = "取消";
    private final String AUTO_RECEIPT_TIME_TXT = "自动确认收货时间";
    private final String AUTO_CLOSE_TIME_TXT = "自动关闭时间";
    /**
     * Must equal the label used for the rights-validity row in initOrderTxt, because the row loop
     * compares labels to find which content view goes into autoCloseTimeTxtView.
     */
    private final String AUTO_RIGHT_CLOSE_TIME_TXT = "维权有效期还剩";
    /**
     * Button text meaning "a new refund can be requested". addGoodsView compares the button's text
     * with this constant to pick the grey style, the listener and the visibility rule, so it must
     * match the literal "退款" texts set there.
     */
    private final String REFUND_TXT = "退款";

    /**
     * Request codes for the screens this page starts. onActivityResult also handles the literal
     * codes 101, 103 and 104, which have no named constants.
     */
    final int REQUEST_REFUND_REQUEST_CODE = 102;
    final int REFUND_INFO_DETAIL_REQUEST_CODE = 203;
    private final int EDIT_ADDRESS_REQUEST_CODE = 204;

    /**
     * Each REST call passes one of these ids, and refreshUI switches on it to tell the replies
     * apart, so every id must be distinct.
     */
    private final int ORDER_DETAIL_TASK_ID = 1001;
    private final int LOGISTICS_TASK_ID = 1002;
    private final int CONTACT_TASK_ID = 1003;
    final int REFUND_INFO_CHECK_TASK_ID = 1004;
    private final int GOODS_RECOMMEND_LIST_TASK_ID = 1005;

    private View headView;

    int requestCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent returns before any case runs. A screen that finishes with RESULT_OK
        // but no data therefore causes no refresh here.
        if (data == null) {
            return;
        }
        OrderDetail orderDetail;
        RefundInfo refundInfo;

        switch (requestCode) {
            case REQUEST_REFUND_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    // Order detail returned by the refund request screen; its refund info carries
                    // the new refund state.
                    orderDetail = (OrderDetail) data.getSerializableExtra("orderDetail");

                    refundInfo = null;
                    if (orderDetail != null && orderDetail.getRefund_info() != null && orderInfo != null && orderInfo.getOrder_details() != null) {

                        // Looks for the local item the refund belongs to. When the returned detail
                        // has no goods id, items are matched on the wp goods id and wp sku id;
                        // otherwise they are matched on goods id and sku id. For example, returned
                        // wp ids "g1"/"s1" match only the local item with that same pair.
                        for (OrderDetail od : orderInfo.getOrder_details()) {
                            if (orderDetail.isGoodsIdEmpty()) {
                                if (!Util.isEmpty(orderDetail.getWp_goods_id()) && !Util.isEmpty(orderDetail.getWp_sku_id())
                                    && orderDetail.getWp_goods_id().equals(od.getWp_goods_id()) && orderDetail.getWp_sku_id().equals(od.getWp_sku_id())) {

                                    refundInfo = orderDetail.getRefund_info();
                                }
                            } else {
                                if (!Util.isEmpty(orderDetail.getSku_id()) && orderDetail.getGoods_id().equals(od.getGoods_id())
                                    && orderDetail.getSku_id().equals(od.getSku_id())) {

                                    refundInfo = orderDetail.getRefund_info();
                                }
                            }

                            // On the first match, the refund is marked confirmed, attached to the
                            // local item, and the goods rows are rebuilt at once, before the
                            // server reply. The loop then stops, so at most one item is changed.
                            if (refundInfo != null) {
                                refundInfo.setBeConfirmed();
                                od.setRefund_info(refundInfo);

                                addGoodsView();

                                break;
                            }
                        }
                    }

                    // Runs whether or not a local match was found, so the page always ends in the
                    // server's state even when the local patch missed.
                    requestOrderDetail();
                }
                break;
            case REFUND_INFO_DETAIL_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    // The refund detail screen returns an OrderInfo. Its first order detail
                    // identifies the item, and its top-level refund info carries the new status.
                    OrderInfo oi = (OrderInfo) data.getSerializableExtra(EXTRA_ORDER_INFO_KEY);

                    if (oi != null && oi.getOrder_details() != null && oi.getOrder_details().size() != 0 && orderInfo != null && orderInfo.getOrder_details() != null) {
                        orderDetail = oi.getOrder_details().get(0);

                        for (OrderDetail od : orderInfo.getOrder_details()) {
                            // Reset for each item, so a match found earlier cannot carry over into
                            // the next comparison.
                            refundInfo = null;
                            if (orderDetail.isGoodsIdEmpty()) {
                                if (!Util.isEmpty(orderDetail.getWp_goods_id()) && !Util.isEmpty(orderDetail.getWp_sku_id())
                                    && orderDetail.getWp_goods_id().equals(od.getWp_goods_id()) && orderDetail.getWp_sku_id().equals(od.getWp_sku_id())) {

                                    refundInfo = oi.getRefund_info();
                                }
                            } else {
                                if (!Util.isEmpty(orderDetail.getSku_id()) && orderDetail.getGoods_id().equals(od.getGoods_id())
                                    && orderDetail.getSku_id().equals(od.getSku_id())) {

                                    refundInfo = oi.getRefund_info();
                                }
                            }

                            // Only the refund status is copied, and only onto an item that already
                            // has refund info. Items without refund info are filled by the
                            // re-request below.
                            if (refundInfo != null && od.getRefund_info() != null) {
                                od.getRefund_info().setRefund_status(refundInfo.getRefund_status());
                                addGoodsView();

                                break;
                            }
                        }
                    }

                    requestOrderDetail();
                }
                break;
            // Any RESULT_OK with data under this code simply reloads the order.
            case 103:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    requestOrderDetail();
                }
                break;
            case EDIT_ADDRESS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Copies the edited ID data into the order so the ID rows redraw without a
                    // network call. getCodeIdName goes to id_num, getId_num goes to other_info's
                    // secret_key, and the photo flag becomes "1", which initAddressInfoTxt treats
                    // as uploaded.
                    AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
                    if (orderInfo != null && orderInfo.getOther_info() != null && addressInfo != null) {
                        orderInfo.setId_num(addressInfo.getCodeIdName());
                        orderInfo.getOther_info().setSecret_key(addressInfo.getId_num());
                        orderInfo.getOther_info().setPhoto_identity("1");
                        initAddressInfoTxt();
                    }
                }
                break;
            case 101:
                // The appraisal result flags the adapter's single order and notifies the adapter,
                // which also reaches BuyerOrderDataObserver2. Code 104 differs only in calling
                // setOrderAppraiseFlagExtra.
                if (resultCode == Activity.RESULT_OK && data != null && buyerOrderAdapter != null && buyerOrderAdapter.getCount() != 0) {
                    buyerOrderAdapter.getItem(0).setOrderAppraiseFlag();
                    isOrderEval = true;
                    buyerOrderAdapter.notifyDataSetChanged();
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK && data != null && buyerOrderAdapter != null && buyerOrderAdapter.getCount() != 0) {
                    buyerOrderAdapter.getItem(0).setOrderAppraiseFlagExtra();
                    isOrderEval = true;
                    buyerOrderAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order of steps: the header must be inflated before initView adds it to the grid, and the
        // click listeners need the header views. setViewData may call finish() when the order
        // number or shop id is missing. The isFinishing check then stops both requests, which read
        // fields of orderInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_order_info_detail_activity);
        // May be null when the page is started without the extra. setViewData handles that case by
        // finishing the activity.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
        isFromEarnTask = getIntent().getBooleanExtra(EXTRA_IS_FROM_EARN_Task_KEY, false);
        initHeadView();

        initView();
        initOnClickListener();
        setViewData();
        if (isFinishing()) {
            return;
        }
        getGoodsRecommend();
        requestOrderDetail();

    }

    private void initHeadView() {
        // The header layout is not part of the activity's own layout; it is shown as the grid's
        // header, which is why every lookup here goes through headView.
        headView = getLayoutInflater().inflate(R.layout.buyer_order_info_detail_child_layout, null);
        locationArrowImgView = (ImageView) headView.findViewById(R.id.location_arrow_img_view);
        productLinLay = (LinearLayout) headView.findViewById(R.id.product_lin_lay);
        orderInfoLinLay = (LinearLayout) headView.findViewById(R.id.order_info_lin_lay);
        idCardLinLay = (LinearLayout) headView.findViewById(R.id.id_card_lin_lay);
        idCardTxtView = (TextView) headView.findViewById(R.id.id_card_txt_view);
        idCardLabelTxtView = (TextView) headView.findViewById(R.id.id_card_label_txt_view);
        idCardPhotoLabelTxtView = (TextView) headView.findViewById(R.id.id_card_photo_label_txt_view);
        idCardPhotoTxtView = (TextView) headView.findViewById(R.id.id_card_photo_txt_view);
        orderStatusTxtView = (TextView) headView.findViewById(R.id.order_status_txt_view);
        shipmentTxtView = (MoneyTextView) headView.findViewById(R.id.shipment_txt_view);
        buyerRemarkTxtView = (TextView) headView.findViewById(R.id.buyer_remark_txt_view);
        orderTipTxtView = (TextView) headView.findViewById(R.id.order_tip_txt_view);
        receiverNameTxtView = (TextView) headView.findViewById(R.id.receiver_name_txt_view);
        receiverMobileTxtView = (TextView) headView.findViewById(R.id.receiver_mobile_txt_view);
        shopNameTxtView = (TextView) headView.findViewById(R.id.shop_name_txt_view);
        addressTxtView = (TextView) headView.findViewById(R.id.address_txt_view);
        logisticsTxtView = (TextView) headView.findViewById(R.id.logistics_txt_view);
        logisticsTimeTxtView = (TextView) headView.findViewById(R.id.logistics_time_txt_view);
        paymentLabelTxtView = (TextView) headView.findViewById(R.id.payment_label_txt_view);
        payablesMoneyTxtView = (MoneyTextView) headView.findViewById(R.id.payables_money_txt_view);
        iconOrderImgView = (ImageView) headView.findViewById(R.id.icon_order_img_view);
        logisticsLinLay = (LinearLayout) headView.findViewById(R.id.logistics_lin_lay);
        preferentialInfoLinLay = (LinearLayout) headView.findViewById(R.id.preferential_info_lin_lay);
        addressInfoReLay = (RelativeLayout) headView.findViewById(R.id.address_info_re_lay);
        buyerRelayout = (RelativeLayout) headView.findViewById(R.id.buyer_relayout);
        buyerRemarkReLay = (RelativeLayout) headView.findViewById(R.id.buyer_remark_re_lay);
        rebateArrivedReLay = (RelativeLayout) headView.findViewById(R.id.rebate_arrived_re_lay);
        redOfferReLay = (RelativeLayout) headView.findViewById(R.id.red_offer_re_lay);
        redOfferTxtView = (TextView) headView.findViewById(R.id.red_offer_txt_view);
        redOfferLabelTxtView = (TextView) headView.findViewById(R.id.red_offer_label_txt_view);
        commissionTxtView = (TextView) headView.findViewById(R.id.commission_txt_view);
        idCardPhotoLinLay = (LinearLayout) headView.findViewById(R.id.id_card_photo_lin_lay);
        addressOperationTxtView = (TextView) headView.findViewById(R.id.address_operation_txt_view);
        shopWithLabelView = (ShopWithLabelView) headView.findViewById(R.id.shop_name_with_label_view);
        shopDiscountReLay = (RelativeLayout) headView.findViewById(R.id.shop_discount_re_lay);
        fullOffReLay = (RelativeLayout) headView.findViewById(R.id.full_off_re_lay);
        fullOffDiscountTxtView = (TextView) headView.findViewById(R.id.full_off_discount_txt_view);
        shopArrowImgView = (ImageView) headView.findViewById(R.id.shop_arrow_img_view);
        redOfferImage = (ImageView) headView.findViewById(R.id.red_offer_icon_img_view);
        shopCouponReLay = (RelativeLayout) headView.findViewById(R.id.shop_coupon_re_lay);
        shopCouponTxtView = (TextView) headView.findViewById(R.id.shop_coupon_txt_view);
        callPhoneTxtView = (DrawableCenterTextView) headView.findViewById(R.id.call_phone_txt_view);
        contactSellerTxtView = (DrawableCenterTextView) headView.findViewById(R.id.contact_seller_txt_view);
        reLaySuggestTitleView = (RelativeLayout) headView.findViewById(R.id.re_lay_title_view);
        phoneNumberLayout = (RelativeLayout) headView.findViewById(R.id.phone_number_layout);
        ///虚拟订单充直手机号展示//
        phoneTitle = (TextView) headView.findViewById(R.id.phone_title);
        phoneNumber = (TextView) headView.findViewById(R.id.phone_number);
        phoneStatus = (TextView) headView.findViewById(R.id.phone_status);
    }

    private void initView() {
        // These views belong to the activity layout itself, unlike the header views found in
        // initHeadView.
        bottomBtnFrameLay = (FrameLayout) findViewById(R.id.bottom_btn_frame_lay);
        bottomBtnLinLay = (LinearLayout) findViewById(R.id.bottom_btn_lin_lay);
        titleProgressBar = (ProgressBar) findViewById(R.id.title_progress_bar);
        titleTxtView = (TextView) findViewById(R.id.title_txt_view);
        goodsGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.buyer_order_info_detail_activity_layout_goods_list);
        orderItemReLay = (RelativeLayout) findViewById(R.id.order_item_re_lay);

        mRecommendGoodsAdapter = new OrderRecommendGoodsAdapter(this);
        goodsGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        goodsGridView.getRefreshableView().addHeaderView(headView);
        goodsGridView.setAdapter(mRecommendGoodsAdapter);
    }

    public void setViewData() {
        titleTxtView.setText("订单详情");
        // When the inherited segue carries both a shop id and an order number, it replaces
        // whatever order the intent supplied.
        if (segue != null && !Util.isEmpty(segue.getShop_id()) && segue.getOrder() != null && !Util.isEmpty(segue.getOrder().getOrder_no())) {
            orderInfo = new OrderInfo();
            orderInfo.setOrder_no(segue.getOrder().getOrder_no());
            orderInfo.setShop_id(segue.getShop_id());
        }

        // A missing order number or shop id shows a toast saying the order number is empty and
        // closes the page. onCreate checks isFinishing right after this call.
        if (orderInfo == null || Util.isEmpty(orderInfo.getOrder_no()) || Util.isEmpty(orderInfo.getShop_id())) {
            ToastUtil.showCenter(this, "订单号为空");
            finish();
            return;
        }

        // Every optional section is hidden here, so nothing shows stale or default content until
        // initOrderInfoTxt decides what to display.
        locationArrowImgView.setVisibility(View.INVISIBLE);
        bottomBtnFrameLay.setVisibility(View.GONE);
        logisticsLinLay.setVisibility(View.GONE);
        addressInfoReLay.setVisibility(View.GONE);
        phoneNumberLayout.setVisibility(View.GONE);
        preferentialInfoLinLay.setVisibility(View.GONE);
        rebateArrivedReLay.setVisibility(View.GONE);
        shopCouponReLay.setVisibility(View.GONE);
        redOfferReLay.setVisibility(View.GONE);
        buyerRelayout.setVisibility(View.GONE);
        productLinLay.removeAllViews();
        orderInfoLinLay.removeAllViews();

        // A new adapter is created on each call, and its observer is registered before
        // addBottomView adds any data.
        buyerOrderAdapter = new BuyerOrderAdapter(this);
        buyerOrderAdapter.registerDataSetObserver(new BuyerOrderDataObserver2(this));
        // An order passed in with a status is rendered at once from the extra, so the page is
        // filled before the detail reply arrives.
        if (!Util.isEmpty(orderInfo.getOrder_status())) {
            initOrderInfoTxt();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {

        // Every branch falls through to dismissProgressDialog and the base refreshUI, except the
        // empty-detail case: it dismisses the dialog itself and returns without calling the base.
        switch (taskId) {
            case ORDER_DETAIL_TASK_ID:
                if (msg.getIsSuccess()) {

                    // The raw reply goes through OrderDataUtil.dealWithOrder first. A null result,
                    // or one without an order number, counts as failure and leaves the old
                    // orderInfo on screen.
                    OrderInfo orderInfo2 = OrderDataUtil.dealWithOrder((OrderInfo) msg.getObj());

                    if (orderInfo2 == null || Util.isEmpty(orderInfo2.getOrder_no())) {
                        dismissProgressDialog();

                        ToastUtil.showCenter(this, "获取订单详情失败");
                        return;
                    } else {
                        orderInfo = orderInfo2;

                        // A missing server time is filled with the device's current time, so later
                        // reads of current_time on this order get a value.
                        if (Util.isEmpty(orderInfo.getCurrent_time())) {
                            orderInfo.setCurrent_time(DateUtil.getNowString());
                        }

                        initOrderInfoTxt();
                    }
                } else {
                    ToastUtil.showCenter(this, "获取订单详情失败");
                    // When a tips task is active, a failed load also ends that task and closes the
                    // page through showToastMsgAndFinish.
                    if (VkerApplication.getInstance().getShowTipsTask() != null) {
                        VkerApplication.getInstance().endShowTipsTask();
                        showToastMsgAndFinish(null);

                    }
                }
                break;
            case LOGISTICS_TASK_ID:
                if (msg.getIsSuccess()) {
                    LogisticsExpress logisticsExpress = (LogisticsExpress) msg.getObj();
                    if (logisticsExpress != null) {
                        logisticsLinLay.setVisibility(View.VISIBLE);

                        // Only the first express entry is shown. With no entries, a fixed text
                        // saying the seller has shipped but there is no logistics info yet is
                        // shown, and the time view is hidden.
                        if (logisticsExpress.getExpress_data() != null && logisticsExpress.getExpress_data().size() != 0) {
                            LogisticsInfo logisticsInfo = logisticsExpress.getExpress_data().get(0);
                            logisticsTxtView.setText(logisticsInfo.getContext());
                            logisticsTimeTxtView.setText(logisticsInfo.getTime());
                            logisticsTimeTxtView.setVisibility(View.VISIBLE);
                        } else {
                            logisticsTxtView.setText("商家已发货，暂无物流信息");
                            logisticsTimeTxtView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case CONTACT_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Only a successful reply is stored. callPhoneClick requests contacts only
                    // while this field is null, so a failed reply leads to the failure toast
                    // below.
                    contactInfo = (ContactInfo) msg.getObj();
                }
                if (contactInfo != null) {

                    showContactTipDialog();
                } else {
                    // 获取电话失败
                    ToastUtil.showCenter(this, "获取联系信息失败");
                }
                break;
            case REFUND_INFO_CHECK_TASK_ID: // 退款审核
                if (msg.getIsSuccess()) {
                    if (checkOrderDetail != null) {
                        RequestRefundActivity.startActivityForRequest(this, REQUEST_REFUND_REQUEST_CODE, orderInfo, checkOrderDetail, "申请退款");
                    }
                } else {
                    // The reply is marked with setIsCallSuperRefreshUI(false) before it reaches
                    // super.refreshUI at the end, and the server's message is shown in a dialog
                    // with a single confirm button.
                    msg.setIsCallSuperRefreshUI(false);
                    D.showCustomHorizontal(this, null, msg.getMsg(), "确定", null, null);
                }
                // Cleared for both outcomes, so any later check has to set it again.
                checkOrderDetail = null;
                break;
            case GOODS_RECOMMEND_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    List goodsList = (List) msg.getObj();
                    // The new list replaces the adapter's data. A null or empty list leaves the
                    // previous recommendations and the title visibility unchanged. The statistic
                    // is logged for every successful reply, even an empty one.
                    if (goodsList != null && goodsList.size() > 0) {
                        reLaySuggestTitleView.setVisibility(View.VISIBLE);
                        mRecommendGoodsAdapter.getDataList().clear();
                        mRecommendGoodsAdapter.getDataList().addAll(goodsList);
                        mRecommendGoodsAdapter.notifyDataSetChanged();
                    }
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "recommend", "tap");
                }
                break;
            default:
                break;
        }

        dismissProgressDialog();
        super.refreshUI(taskId, msg);
    }

    private void getGoodsRecommend() {
        // Requests recommended goods for this order, keyed by wp_aid, the order number and the
        // literal "OrderDetail". The reply is handled under GOODS_RECOMMEND_LIST_TASK_ID.
        GoodsRestUsage.orderDetailLogisticGoodsRecommend(this, GOODS_RECOMMEND_LIST_TASK_ID, getIdentification(), orderInfo.getWp_aid(), orderInfo.getOrder_no(),
            "OrderDetail");
    }

    final void requestOrderDetail() {

        // The progress dialog shown here is dismissed in refreshUI when the ORDER_DETAIL_TASK_ID
        // reply arrives. The request reads the number and shop id that setViewData checked.
        showProgressDialog();
        OrderRestUsage.orderBuyerDetail(ORDER_DETAIL_TASK_ID, getIdentification(), this, orderInfo.getOrder_no(), orderInfo.getShop_id());
    }

    private void requestLogisticsInfo() {
        // Runs without a progress dialog; the reply fills the logistics row under
        // LOGISTICS_TASK_ID. initOrderTxt calls this for shipped orders whose delivery status is
        // not "3".
        InfoRestUsage.expressIndex(LOGISTICS_TASK_ID, getIdentification(), this, orderInfo.getOrder_delivery_no(), orderInfo.getDelivery_company_code(), null);
    }

    private void requestContactInfo() {
        // Requests the seller's contact by wp_aid. refreshUI stores the reply and opens the
        // contact dialog from it.
        showProgressDialog();
        OrderRestUsage.checkContact(CONTACT_TASK_ID, getIdentification(), this, orderInfo.getWp_aid());
    }

    private void initOnClickListener() {
        // Listeners are attached once. Later renders reuse the same header views, so they do not
        // need to be attached again.
        callPhoneTxtView.setOnClickListener(new OrderDetailCallPhoneClickListener(this));
        contactSellerTxtView.setOnClickListener(new ContactSellerClickListener(this));
        logisticsLinLay.setOnClickListener(new LogisticsClickListener(this));
        buyerRelayout.setOnClickListener(new ShopDetailClickListener(this));
        addressOperationTxtView.setOnClickListener(new AddressOperationClickListener(this));
    }

    private void initOrderInfoTxt() {

        // 地址信息
        if ("1".equals(orderInfo.getOrder_virtual_type())) {
            // 充直类型
            phoneNumberLayout.setVisibility(View.VISIBLE);
            // With no recharge tips, the status line is hidden. No later render makes it visible
            // again.
            if (!TextUtils.isEmpty(orderInfo.getRecharge_tips())) {
                phoneStatus.setText(orderInfo.getRecharge_tips());
            } else {
                phoneStatus.setVisibility(View.GONE);
            }
            phoneNumber.setText(orderInfo.getReceiver_mobile());
        } else if ("0".equals(orderInfo.getOrder_virtual_type())) {
            // 非充直类型
            addressInfoReLay.setVisibility(View.VISIBLE);
            initAddressInfoTxt();
        }
        preferentialInfoLinLay.setVisibility(View.VISIBLE);
        buyerRelayout.setVisibility(View.VISIBLE);

        // 全满减优惠
        if (orderInfo.getFullOffDiscountFloat() > 0f) {
            fullOffReLay.setVisibility(View.VISIBLE);
            fullOffDiscountTxtView.setText("-￥" + orderInfo.getFullOffDiscountFloat());
        } else {
            fullOffReLay.setVisibility(View.GONE);
        }
        bottomBtnFrameLay.setVisibility(View.VISIBLE);
        // Call order matters: addBottomView puts orderInfo into the adapter, so the earn-task
        // redirectPayOrder below must run after it.
        initReceiverTxt();
        initOrderTxt();
        addGoodsView();
        addBottomView();

        // 做赚显示确认付款
        if (isFromEarnTask) {
            buyerOrderAdapter.redirectPayOrder();
        }
    }

    /**
     * One timer per countdown type. Each start method cancels its own previous instance, so at
     * most one timer of each kind runs at a time.
     */
    private Timer orderAutoClosedTimer;
    private Timer orderAutoReceiveTimer;
    private Timer rightAutoClosedTimer;
    private Timer groupAutoClosedTimer;

    // 定时器
    private void startAutoClosedTimer() {
        endAutoClosedTimer();
        orderAutoClosedTimer = new Timer();

        // The task runs once immediately and then every 1000 ms, on the Timer's own background
        // thread rather than the UI thread.
        orderAutoClosedTimer.schedule(new AutoClosedTimerTask(this), 0, 1000);// 后一个参数是毫秒
    }

    final void endAutoClosedTimer() {
        // 关闭定时器
        if (orderAutoClosedTimer != null) {
            // Can be called when no timer exists. Cancel drops any scheduled runs, and the field
            // is cleared because a cancelled Timer cannot be scheduled again; the next start
            // creates a new one.
            orderAutoClosedTimer.cancel();
        }
        orderAutoClosedTimer = null;
    }

    private void startOrderAutoReceiveTimer() {
        endAutoReceiveTimer();
        orderAutoReceiveTimer = new Timer();

        // Same pattern as the auto-close timer. It is started only for shipped physical orders
        // that need a live auto-receive countdown.
        orderAutoReceiveTimer.schedule(new AutoReceiveTimerTask(this), 0, 1000);// 后一个参数是毫秒
    }

    final void endAutoReceiveTimer() {
        // 关闭定时器
        if (orderAutoReceiveTimer != null) {
            orderAutoReceiveTimer.cancel();
        }
        orderAutoReceiveTimer = null;
    }

    private void startGroupAutoClosedTimer() {
        endGroupAutoClosedTimer();
        groupAutoClosedTimer = new Timer();
        // Started only for group-buy orders that are still in progress and need an auto-finish
        // time.
        groupAutoClosedTimer.schedule(new GroupAutoClosedTimerTask(this), 0, 1000);
    }

    final void endGroupAutoClosedTimer() {
        // 关闭定时器
        if (groupAutoClosedTimer != null) {
            groupAutoClosedTimer.cancel();
        }
        groupAutoClosedTimer = null;
    }

    private void startRightAutoClosedTimer() {
        endRightAutoClosedTimer();
        rightAutoClosedTimer = new Timer();
        // Started only for completed orders with rights time left, together with the
        // rights-validity row.
        rightAutoClosedTimer.schedule(new RightAutoClosedTimerTask(this), 0, 1000);
    }

    final void endRightAutoClosedTimer() {
        // 关闭定时器
        if (rightAutoClosedTimer != null) {
            rightAutoClosedTimer.cancel();
        }
        rightAutoClosedTimer = null;
    }

    private void initAddressInfoTxt() {

        receiverNameTxtView.setText(orderInfo.getReceiver_name());
        receiverMobileTxtView.setText(orderInfo.getReceiver_mobile());
        // Empty parts become "", and the parts are joined with no separator. For example, province
        // "P", an empty city, region "R" and address "A" give the label followed by "PRA". The
        // region part comes from getReceiver_contry.
        String province = Util.isEmpty(orderInfo.getReceiver_province()) ? "" : orderInfo.getReceiver_province();
        String city = Util.isEmpty(orderInfo.getReceiver_city()) ? "" : orderInfo.getReceiver_city();
        String region = Util.isEmpty(orderInfo.getReceiver_contry()) ? "" : orderInfo.getReceiver_contry();
        String address = Util.isEmpty(orderInfo.getReceiver_address()) ? "" : orderInfo.getReceiver_address();
        addressTxtView.setText("收货地址：" + province + city + region + address);

        idCardTxtView.setText(orderInfo.getId_num());
        idCardLinLay.setVisibility(View.GONE);
        idCardPhotoLinLay.setVisibility(View.GONE);
        addressOperationTxtView.setVisibility(View.GONE);
        // The ID section stays hidden unless other_info exists, its source is not "0", and the
        // identity-card value is non-zero. A value of 1 asks only for an ID number; any other
        // non-zero value also asks for an ID photo.
        if (orderInfo.getOther_info() != null && !"0".equals(orderInfo.getOther_info().getSource()) && orderInfo.getOther_info().getIdentityCardInfoInt() != 0) {
            idCardLinLay.setVisibility(View.VISIBLE);

            if (orderInfo.getOther_info().getIdentityCardInfoInt() == 1) {
                // 只需填写身份证号
                if (!Util.isEmpty(orderInfo.getOther_info().getSecret_key())) {
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardTxtView.setCompoundDrawablePadding(0);
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    // 身份证未填写
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_need_to_write), null);
                    idCardTxtView.setText("未填写");
                    addressOperationTxtView.setText("填写");
                    addressOperationTxtView.setVisibility(View.VISIBLE);
                }
            } else {
                idCardPhotoLinLay.setVisibility(View.VISIBLE);

                // photo_identity "1" means the photo is uploaded and "0" means it is not. The four
                // branches cover number and photo both present, neither present, number only, and
                // every other combination, such as an empty key with flag "1".
                if (!Util.isEmpty(orderInfo.getOther_info().getSecret_key()) && "1".equals(orderInfo.getOther_info().getPhoto_identity())) {
                    // 身份证和证件照都上传
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardTxtView.setCompoundDrawablePadding(0);
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    idCardPhotoLabelTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardPhotoTxtView.setText("已上传");
                    idCardPhotoTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardPhotoTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardPhotoTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_have_write), null);

                } else  if (Util.isEmpty(orderInfo.getOther_info().getSecret_key()) && "0".equals(orderInfo.getOther_info().getPhoto_identity())) {
                    // 二者都没上传
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_need_to_write), null);

                    idCardPhotoLabelTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardPhotoTxtView.setText("未上传");
                    idCardPhotoTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardPhotoTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardPhotoTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_need_to_write), null);
                    // 身份证未填写
                    idCardTxtView.setText("未填写");
                    addressOperationTxtView.setText("上传");
                    addressOperationTxtView.setVisibility(View.VISIBLE);
                } else  if (!Util.isEmpty(orderInfo.getOther_info().getSecret_key()) && "0".equals(orderInfo.getOther_info().getPhoto_identity())) {
                    // 身份证填写但证件照未上传
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardTxtView.setCompoundDrawablePadding(0);
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    idCardPhotoLabelTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardPhotoTxtView.setText("未上传");
                    idCardPhotoTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardPhotoTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardPhotoTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_need_to_write), null);

                    addressOperationTxtView.setText("上传");
                    addressOperationTxtView.setVisibility(View.VISIBLE);
                } else {
                    // 证件照已上传但身份证未填写
                    idCardLabelTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardTxtView.setTextColor(getResources().getColor(R.color.black));
                    idCardTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_need_to_write), null);

                    idCardPhotoLabelTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardPhotoTxtView.setText("已上传");
                    idCardPhotoTxtView.setTextColor(getResources().getColor(R.color.deep_grey));
                    idCardPhotoTxtView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5f));
                    idCardPhotoTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.icon_order_have_write), null);
                    idCardTxtView.setText("未填写");
                    addressOperationTxtView.setText("填写");
                    addressOperationTxtView.setVisibility(View.VISIBLE);
                }
            }

            // The operation button is hidden for order statuses "1" and "2", even when data is
            // missing. initOrderTxt draws "1" as completed and handles "2" in its closed branch.
            if ("1".equals(orderInfo.getOrder_status()) || "2".equals(orderInfo.getOrder_status())) {
                addressOperationTxtView.setVisibility(View.GONE);

            }

        }

    }

    // 店铺、备注及优惠信息
    private void initReceiverTxt() {
        // The arrow is hidden for novice earn-task and indiana orders, the same two types for
        // which shopDetailClick does nothing.
        if (orderInfo.isNoviceEarnTask() || orderInfo.isIndianaOrderType()) {
            shopArrowImgView.setVisibility(View.GONE);
        } else {
            shopArrowImgView.setVisibility(View.VISIBLE);
        }
        shopNameTxtView.setText(orderInfo.getShop_title());

        shopWithLabelView.setShopLabel(orderInfo.getShop_type(), orderInfo.getShopTypeTxt());

        if (Util.isEmpty(orderInfo.getOrder_buyer_remark())) {
            buyerRemarkReLay.setVisibility(View.GONE);
        } else {
            buyerRemarkReLay.setVisibility(View.VISIBLE);
            buyerRemarkTxtView.setText(orderInfo.getOrder_buyer_remark());
        }

        shipmentTxtView.setShowMoney(orderInfo.getOrderFreightBalanceTxt());

        // The commission row appears only for a positive buyer commission.
        if (orderInfo.getBuyerCommissionFloat() > 0) {
            rebateArrivedReLay.setVisibility(View.VISIBLE);
            commissionTxtView.setText(orderInfo.getFormatBuyerCommission());
        } else {
            rebateArrivedReLay.setVisibility(View.GONE);
        }

        if (orderInfo.getOrderCouponBalanceFloat() > 0) {
            redOfferReLay.setVisibility(View.VISIBLE);
            redOfferTxtView.setText(orderInfo.getFormatOrderCouponBalance());
            // A red-packet text, when present, is added to the label and the icon is not loaded.
            // The icon is loaded only when that text is empty.
            if (!Util.isEmpty(orderInfo.getOrder_coupon_balance_text())) {
                redOfferLabelTxtView.setText("红包优惠" + orderInfo.getOrder_coupon_balance_text());
            } else if (!Util.isEmpty(orderInfo.getOrder_coupon_icon())) {
                ImageLoaderUtil.displayImage(this, orderInfo.getOrder_coupon_icon(), redOfferImage);
            }
        } else {
            redOfferReLay.setVisibility(View.GONE);
        }

        if (orderInfo.getShopCouponBalanceFloat() > 0) {
            shopCouponReLay.setVisibility(View.VISIBLE);
            shopCouponTxtView.setText(orderInfo.getShop_coupon_balance());
        } else {
            shopCouponReLay.setVisibility(View.GONE);
        }

        // The actual width is applied by OrderDetailShopNameLayoutListener, which the view tree
        // calls on a global layout, after the shop row has been measured.
        setShopTitleTxtMaxWidth();
    }

    final void addRedPacketDot(OrderInfo orderInfo) {
        // Builds the red-packet tap statistic. Inside the loop gid is overwritten, so the last
        // item with a goods id wins: goods ids "A", "", "B" give gid "B". aid is added only when
        // the order has at least one item, while shopid is added on its own condition.
        HashMap<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("id", orderInfo.getOrder_biz_item_id());
        if (orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() > 0) {
            for (OrderDetail detail : orderInfo.getOrder_details()) {
                if (detail.getGoods_id() != null && !TextUtils.isEmpty(detail.getGoods_id())) {
                    eventMap.put("gid", detail.getGoods_id());
                }
                if (orderInfo.getWp_aid() != null && !TextUtils.isEmpty(orderInfo.getWp_aid())) {
                    eventMap.put("aid", orderInfo.getWp_aid());
                }
            }
        }
        if (orderInfo.getShop_id() != null && !TextUtils.isEmpty(orderInfo.getShop_id())) {
            eventMap.put("shopid", orderInfo.getShop_id());
        }
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "redpacket", "tap", eventMap);
    }

    private void setShopTitleTxtMaxWidth() {
        buyerRelayout.getViewTreeObserver().addOnGlobalLayoutListener(new OrderDetailShopNameLayoutListener(this));
    }

    final void initOrderTxt() {
        // Only the two timers this method may start are stopped here. The group and rights timers
        // are restarted through their own start methods, which cancel any earlier instance.
        endAutoReceiveTimer();
        endAutoClosedTimer();
        autoReceiptTimeTxtView = null;

        orderTipTxtView.setVisibility(View.GONE);

        // Rows are collected in a list first and inflated in one loop at the end. Each entry names
        // an OrderInfo field that the loop reads through a getter.
        List<OrderInfoItem> orderInfoArray = new ArrayList<OrderInfoItem>();
        orderInfoArray.add(new OrderInfoItem(this, "订单编号", "", "orderNo").setCopyable(true));
        orderInfoArray.add(new OrderInfoItem(this, "创建时间", "", "order_create_time"));

        // Order status "0" is handled by pay status: "0" is unpaid, "1" or "2" is paid, and any
        // other pay status adds no rows beyond the two base entries.
        if ("0".equals(orderInfo.getOrder_status())) {
            if ("0".equals(orderInfo.getOrder_pay_status())) {
                // 待支付
                iconOrderImgView.setImageResource(R.drawable.order_state_notpaid);

                orderTipTxtView.setVisibility(View.VISIBLE);
                // An unpaid order gets one of three tip styles: a fixed text when it never closes,
                // a live timer with a red auto-close row when a countdown is needed, or the
                // original tip text otherwise. The tip row is inserted at index 0, so it shows
                // above the order number.
                if (orderInfo.isNeverClosed()) {
                    orderTipTxtView.setText(orderInfo.getOrderAutoCloseTimeNoTime());
                    orderInfoArray.add(0, new OrderInfoItem(this, "", "", "orderAutoCloseTimeNoTime").setTextColorRes(R.color.red));
                } else if (orderInfo.isNeedOrderAutoCloseTip()) {
                    //显示计时器
                    startAutoClosedTimer();
                    orderInfoArray.add(0, new OrderInfoItem(this, "自动关闭时间", "", "orderAutoCloseTipTxt").setTextColorRes(R.color.red));
                } else {
                    orderTipTxtView.setText(orderInfo.getOrderAutoCloseOriginTipTxt());
                    orderInfoArray.add(0, new OrderInfoItem(this, "", "", "orderAutoCloseOriginTipTxt").setTextColorRes(R.color.red));
                }

                paymentLabelTxtView.setText("应付款");
                payablesMoneyTxtView.setShowMoney(orderInfo.getFinalPaymentFloat());
            } else if ("1".equals(orderInfo.getOrder_pay_status()) || "2".equals(orderInfo.getOrder_pay_status())) {
                // 订单支付状态为已付款

                paymentLabelTxtView.setText("实付款");
                payablesMoneyTxtView.setShowMoney(orderInfo.getFinalPaymentFloat());

                // Set for recharge orders only (virtual type "1"). When true, the block after the
                // delivery branches switches the tip line to the fixed text saying receipt is
                // confirmed once the recharge arrives, replacing any earlier tip.
                boolean hasOrderAutoReceiveTip = false;
                if ("0".equals(orderInfo.getOrder_delivery_status())) {
                    // 已付款未发货
                    if (orderInfo.isGroupbuyOrder()) {
                        if (orderInfo.isGroupbuyStatusDone()) {
                            // 拼团成功
                            iconOrderImgView.setImageResource(R.drawable.order_state_goods);

                            // A successful group order gets the recharge tip only when it is a
                            // recharge order and not of the special group type.
                            hasOrderAutoReceiveTip = "1".equals(orderInfo.getOrder_virtual_type()) && !orderInfo.isSpecialGroupType();
                        } else if (orderInfo.isGroupbuyStatusProceed()) {
                            iconOrderImgView.setImageResource(R.drawable.order_group_icon_agreeing);

                            if (orderInfo.isNeedGroupAutoFinishTime()) {
                                orderTipTxtView.setVisibility(View.VISIBLE);

                                startGroupAutoClosedTimer();
                            } else {
                                orderTipTxtView.setVisibility(View.GONE);
                            }
                        } else if (orderInfo.isGroupbuyStatusStop()) {
                            //拼团终止
                            iconOrderImgView.setImageResource(R.drawable.order_group_icon_agreeing);
                            // A stopped group order sets the icon but makes it invisible; later
                            // renders in this method change the image but not the visibility.
                            iconOrderImgView.setVisibility(View.INVISIBLE);
                        } else if ("6".equals(orderInfo.getOrder_biz_status())) {
                            hasOrderAutoReceiveTip = "1".equals(orderInfo.getOrder_virtual_type());
                            iconOrderImgView.setImageResource(R.drawable.order_state_goods);
                        } else {
                            iconOrderImgView.setImageResource(R.drawable.order_group_icon_agreeing);
                            iconOrderImgView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // 已付款未发货
                        hasOrderAutoReceiveTip = "1".equals(orderInfo.getOrder_virtual_type());

                        iconOrderImgView.setImageResource(R.drawable.order_state_goods);
                    }

                    // For every paid but unshipped order, the pay time follows the order number
                    // and creation time.
                    orderInfoArray.add(new OrderInfoItem(this, "付款时间", "", "order_pay_time"));
                } else if ("1".equals(orderInfo.getOrder_delivery_status()) || "2".equals(orderInfo.getOrder_delivery_status())
                    || "3".equals(orderInfo.getOrder_delivery_status())) {
                    // 已发货
                    if (!"3".equals(orderInfo.getOrder_delivery_status())) {
                        // Delivery status "3" skips the logistics request, while "1" and "2" fetch
                        // it.
                        requestLogisticsInfo();
                    }

                    iconOrderImgView.setImageResource(R.drawable.order_state_delivery);
                    // The list is rebuilt so that the auto-receive row, when present, comes first,
                    // followed by the order number and the creation, payment and delivery times.
                    orderInfoArray.clear();

                    // Recharge orders get the fixed tip instead of a countdown. Physical orders
                    // ("0") that need an auto-finish time get either a live countdown row or the
                    // fixed order_auto_finish_time value.
                    if ("1".equals(orderInfo.getOrder_virtual_type())) {
                    	//充直
                    	hasOrderAutoReceiveTip = true;
                    } else if ("0".equals(orderInfo.getOrder_virtual_type()) && orderInfo.isNeedOrderAutoFinishTime()) {
                        //显示计时器
                        if (orderInfo.isNeedOrderAutoReceiveTip()) {
                            orderTipTxtView.setVisibility(View.VISIBLE);

                            startOrderAutoReceiveTimer();
                            orderInfoArray.add(new OrderInfoItem(this, "自动确认收货时间", "", "orderAutoReceiveTipTxt").setTextColorRes(R.color.red));
                        } else {
                            orderTipTxtView.setVisibility(View.GONE);
                            orderInfoArray.add(new OrderInfoItem(this, "自动确认收货时间", "", "order_auto_finish_time").setTextColorRes(R.color.red));
                        }
                    }

                    orderInfoArray.add(new OrderInfoItem(this, "订单编号", "", "orderNo").setCopyable(true));
                    orderInfoArray.add(new OrderInfoItem(this, "创建时间", "", "order_create_time"));
                    orderInfoArray.add(new OrderInfoItem(this, "付款时间", "", "order_pay_time"));
                    orderInfoArray.add(new OrderInfoItem(this, "发货时间", "", "order_delivery_time"));
                }

                if (hasOrderAutoReceiveTip) {
                    orderTipTxtView.setVisibility(View.VISIBLE);
                    orderTipTxtView.setText("充值到账后将自动确认收货");
                }
            }
        } else if ("1".equals(orderInfo.getOrder_status())) {
            // 已完成
            paymentLabelTxtView.setText("实付款");
            payablesMoneyTxtView.setShowMoney(orderInfo.getFinalPaymentFloat());

            // A completed order fetches logistics unless its delivery status is "3", the same rule
            // as for shipped orders.
            if (!"3".equals(orderInfo.getOrder_delivery_status())) {
                requestLogisticsInfo();
            }

            iconOrderImgView.setImageResource(R.drawable.order_state_finish);
            
            // The rights row is added at the top only when rights time is positive and the
            // formatted remaining duration is non-empty. Its field name is empty, so the loop
            // writes an empty value, and its text view is stored in autoCloseTimeTxtView.
            if (orderInfo.getOrderRightsTimeInt() > 0) {
                // 剩余售后时间
                if (!Util.isEmpty(DateUtil.calFormatDatesDuringCom(DateUtil.getNowString(), orderInfo.getRights_validity()))) {
                    startRightAutoClosedTimer();
                    orderInfoArray.add(0, new OrderInfoItem(this, "维权有效期还剩", "", "").setTextColorRes(R.color.red));
                }
            }
            orderInfoArray.add(new OrderInfoItem(this, "付款时间", "", "order_pay_time"));
            orderInfoArray.add(new OrderInfoItem(this, "发货时间", "", "order_delivery_time"));
            orderInfoArray.add(new OrderInfoItem(this, "成交时间", "", "order_finish_time"));
        } else { // 关闭状态
            iconOrderImgView.setImageResource(R.drawable.order_state_closed);

            // For a closed order that was never paid, the list is replaced by the seller remark in
            // red with no label, then the order number, creation time and close time.
            if ("0".equals(orderInfo.getOrder_pay_status())) {
                paymentLabelTxtView.setText("应付款");
                payablesMoneyTxtView.setShowMoney(orderInfo.getFinalPaymentFloat());

                orderInfoArray.clear();
                orderInfoArray.add(new OrderInfoItem(this, "", "", "order_seller_remark", false).setTextColorRes(R.color.red));
                orderInfoArray.add(new OrderInfoItem(this, "订单编号", "", "orderNo").setCopyable(true));
                orderInfoArray.add(new OrderInfoItem(this, "创建时间", "", "order_create_time"));
                orderInfoArray.add(new OrderInfoItem(this, "关闭时间", "", "order_close_time"));
            } else {
                // 订单支付状态为已付款
                paymentLabelTxtView.setText("实付款");
                payablesMoneyTxtView.setShowMoney(orderInfo.getFinalPaymentFloat());

                // A closed order that was paid shows the pay and close times, plus the delivery
                // time and a logistics fetch when it had shipped.
                if ("0".equals(orderInfo.getOrder_delivery_status())) {
                    orderInfoArray.add(new OrderInfoItem(this, "付款时间", "", "order_pay_time"));
                    orderInfoArray.add(new OrderInfoItem(this, "关闭时间", "", "order_close_time"));
                } else {
                    // 已发货
                    if (!"3".equals(orderInfo.getOrder_delivery_status())) {
                        requestLogisticsInfo();
                    }

                    orderInfoArray.add(new OrderInfoItem(this, "付款时间", "", "order_pay_time"));
                    orderInfoArray.add(new OrderInfoItem(this, "发货时间", "", "order_delivery_time"));
                    orderInfoArray.add(new OrderInfoItem(this, "关闭时间", "", "order_close_time"));
                }
            }

        }

        // Rows are rebuilt from scratch on every render, so earlier rows never pile up.
        orderInfoLinLay.removeAllViews();

        View orderInfoChildView;
        TextView label_txt_view;
        TextView content_txt_view;
        Button copy_button;
        for (OrderInfoItem orderInfoItem : orderInfoArray) {
            orderInfoChildView = inflater.inflate(R.layout.buyer_order_info_child_layout, null);
            orderInfoLinLay.addView(orderInfoChildView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            label_txt_view = (TextView) orderInfoChildView.findViewById(R.id.label_txt_view);
            content_txt_view = (TextView) orderInfoChildView.findViewById(R.id.content_txt_view);
            copy_button = (Button) orderInfoChildView.findViewById(R.id.copy_button);

            content_txt_view.setSingleLine(orderInfoItem.singleLine);

            // A textColorRes of zero or less keeps the layout's colors. An unknown id throws
            // NotFoundException, which is caught, so the row just keeps its default color.
            if (orderInfoItem.textColorRes > 0) {
                try {
                    int color = getResources().getColor(orderInfoItem.textColorRes);
                    label_txt_view.setTextColor(color);
                    content_txt_view.setTextColor(color);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            // An empty label hides the label view, and the content view uses the full row.
            if (!Util.isEmpty(orderInfoItem.label)) {
                label_txt_view.setText(orderInfoItem.label + "：");
            } else {
                label_txt_view.setVisibility(View.GONE);
            }

            // These label comparisons are how row views reach the timer-related fields: the
            // matching row's content view is kept after the loop.
            if ("自动确认收货时间".equals(orderInfoItem.label)) {
                autoReceiptTimeTxtView = content_txt_view;
            }

            if ("自动关闭时间".equals(orderInfoItem.label)) {
                autoCloseTimeTxtView = content_txt_view;
            }

            if (AUTO_RIGHT_CLOSE_TIME_TXT.equals(orderInfoItem.label)) {
                autoCloseTimeTxtView = content_txt_view;
            }

            // 按字段名反射调用 OrderInfo 的 getter 取值
            Object value = "";
            if (orderInfoItem.fieldName != null && orderInfoItem.fieldName.length() > 0) {
                // Builds the getter name by upper-casing only the first character and keeping
                // underscores: "orderNo" becomes "getOrderNo", and "order_create_time" becomes
                // "getOrder_create_time". An empty field name leaves the value as "".
                String methodName = "get" + orderInfoItem.fieldName.substring(0, 1).toUpperCase() + orderInfoItem.fieldName.substring(1, orderInfoItem.fieldName.length());
                value = InvokeUtil.getValue(orderInfo, methodName);
            }

            // A null getter result is shown as an empty value.
            if (value == null) {
                value = "";
            }

            // A non-empty prefix is followed by one space: prefix "P" and value "V" show as "P V".
            content_txt_view.setText((Util.isEmpty(orderInfoItem.prefix) ? "" : orderInfoItem.prefix + " ") + value);

            if (orderInfoItem.copyable) {
                // The long-press and copy-button listeners capture the resolved value, not the
                // view text, so the prefix is not copied.
                content_txt_view.setOnLongClickListener(new OrderValueLongClickListener(this, value));

                copy_button.setVisibility(View.VISIBLE);
                copy_button.setOnClickListener(new OrderValueCopyClickListener(this, value));
            }
        }
    }

    private void addGoodsView() {

        // Rebuilds every item row. initOrderInfoTxt calls it, and so do the refund results in
        // onActivityResult. A null detail list leaves the section empty.
        productLinLay.removeAllViews();
        if (orderInfo.getOrder_details() == null) {
            return;
        }
        View goodsView;
        RelativeLayout overseas_tax_lay, overseas_tax_group_re_lay;
        TextView tax_txt_view, overseas_tax_group_txt_view;
        LinearLayout goods_info_layout, goods_index_layout;
        LinearLayout goods_foreign_lay;
        ImageView goods_index_img_view, trialImg;
        CircleImageView source_icon_img_view;
        TextView source_txt_view, goods_title_txt_view;
        TextView goods_price_txt_view;
        TextView goods_num_txt_view;
        TextView sku_name_txt_view;
        ImageView logo_img_view;
        Button refund_or_close_btn;
        for (int i = 0, size = orderInfo.getOrder_details().size(); i < size; i++) {
            final OrderDetail orderDetail = orderInfo.getOrder_details().get(i);
            goodsView = inflater.inflate(R.layout.buyer_order_info_product_textv, null);
            productLinLay.addView(goodsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            overseas_tax_lay = (RelativeLayout) goodsView.findViewById(R.id.overseas_tax_lay);
            tax_txt_view = (TextView) goodsView.findViewById(R.id.tax_txt_view);

            overseas_tax_group_re_lay = (RelativeLayout) goodsView.findViewById(R.id.overseas_tax_group_re_lay);
            overseas_tax_group_txt_view = (TextView) goodsView.findViewById(R.id.overseas_tax_group_txt_view);

            goods_info_layout = (LinearLayout) goodsView.findViewById(R.id.goods_info_layout);
            goods_index_layout = (LinearLayout) goodsView.findViewById(R.id.goods_index_layout);
            goods_foreign_lay = (LinearLayout) goodsView.findViewById(R.id.goods_foreign_lay);
            goods_index_img_view = (ImageView) goodsView.findViewById(R.id.goods_index_img_view);
            source_icon_img_view = (CircleImageView) goodsView.findViewById(R.id.source_icon_img_view);
            goods_title_txt_view = (TextView) goodsView.findViewById(R.id.goods_title_txt_view);
            source_txt_view = (TextView) goodsView.findViewById(R.id.source_txt_view);
            goods_price_txt_view = (TextView) goodsView.findViewById(R.id.goods_price_txt_view);
            goods_num_txt_view = (TextView) goodsView.findViewById(R.id.goods_num_txt_view);
            sku_name_txt_view = (TextView) goodsView.findViewById(R.id.sku_name_txt_view);
            logo_img_view = (ImageView) goodsView.findViewById(R.id.logo_img_view);
            refund_or_close_btn = (Button) goodsView.findViewById(R.id.refund_or_close_btn);
            trialImg = (ImageView) goodsView.findViewById(R.id.trial_img);

            goods_price_txt_view.setText(orderDetail.getFormatUnitPrice());
            // An empty quantity shows as "x " with nothing after it.
            goods_num_txt_view.setText("x " + (Util.isEmpty(orderDetail.getSku_quantity()) ? "" : orderDetail.getSku_quantity()));
            sku_name_txt_view.setText(orderDetail.getSku_name());

            // INVISIBLE rather than GONE, so the row keeps its height when the sku name only
            // repeats the title.
            if (!Util.isEmpty(orderDetail.getSku_name()) && orderDetail.getSku_name().equals(orderDetail.getGoods_title())) {
                sku_name_txt_view.setVisibility(View.INVISIBLE);
            }
            String logo = orderDetail.getGoods_index_image();
            // Friend-collection orders show the shop logo on every item instead of the goods
            // image.
            if (orderInfo.isFriendCollOrderType()) {
                logo = orderInfo.getShop_logo();
            }
            ImageLoaderUtil.displayImage(BuyerOrderInfoDetailActivity.this, logo, goods_index_img_view, getDisplayImageOptions());
            ImageLoaderUtil.displayGoodsForeignLay(this, orderDetail.isShowOverseasTag(), goods_foreign_lay, source_txt_view, source_icon_img_view,
                orderDetail.getOverseasTagName(), orderDetail.getOverseasTagUrl(), getDisplayImageOptions());

            // The last item has its padding removed, so there is no gap below the final row.
            if (i == size - 1) {
                // 最后一条商品不留底部间距
                goods_info_layout.setPadding(0, 0, 0, 0);
            }

            goods_title_txt_view.setText(orderDetail.getGoods_title());

            // 标签放在商品标题后面
            ImageLoaderUtil.displayGoodsTagImage(this, goods_title_txt_view, orderDetail.getGoods_title(), orderDetail.getTagImgUrlList());

            boolean isEmptySku = Util.isEmpty(orderDetail.getSku_name());
            // Friend-collection items with no sku have their title and image centered vertically,
            // and the count and sku views hidden.
            if (orderInfo.isFriendCollOrderType() && isEmptySku) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goods_title_txt_view.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) goods_index_layout.getLayoutParams();
                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                goods_num_txt_view.setVisibility(View.GONE);
                sku_name_txt_view.setVisibility(View.GONE);

            }

            String refund_no = null;

            // Derives the button text. If there is no refund status, the text is "退款". Otherwise,
            // a complaint status of 101, 102 or 103 is checked first, then refund_type "0" against
            // the other types, each keyed by refund_status. Example: confirm status "1", no
            // complaint, type "1", status "2" gives "退款中", the orange style, and a click that
            // opens the refund by refund_no.
            if (orderDetail.getRefund_info() != null && !Util.isEmpty(orderDetail.getRefund_info().getRefund_status())) {

                refund_no = orderDetail.getRefund_info().getRefund_no();

                // Branch for confirm_receipt_status other than "0". For complaint 101, a positive
                // DateUtil.getTimesBetween(finish time, refund creation time) shows that the
                // platform has stepped in. Otherwise "退款" is set only within the rights period;
                // outside it, this pass sets no text.
                if (!"0".equals(orderInfo.getConfirm_receipt_status())) {

                    if ("103".equals(orderDetail.getRefund_info().getComplaint_refund_status())) {
                        if ("3".equals(orderDetail.getRefund_info().getRefund_status())) {
                            refund_or_close_btn.setText("退款成功");
                        } else {
                            refund_or_close_btn.setText("退款中");
                        }
                    } else if ("102".equals(orderDetail.getRefund_info().getComplaint_refund_status())) {
                        // 关闭
                        refund_or_close_btn.setText("已关闭");
                    } else if ("101".equals(orderDetail.getRefund_info().getComplaint_refund_status())) {
                        // 成交时间 和 申请时间 比较
                        if (DateUtil.getTimesBetween(orderInfo.getOrder_finish_time(), orderDetail.getRefund_info().getCreate_time()) > 0) {
                            refund_or_close_btn.setText("平台已介入");
                        } else {
                            if (orderInfo.getOrderRightsTimeInt() > 0) { // 时限内
                                refund_or_close_btn.setText("退款");
                            }
                        }
                    } else {

                        // Refund_type "0" (refund only): status 0 and 7 show "退款中", 3 shows
                        // success, 5 shows closed, and 6 shows "退款". Status 4 depends on the time
                        // comparison and refuse_delivery_type. Statuses 1 and 2 set no text in
                        // this pass.
                        if ("0".equals(orderDetail.getRefund_info().getRefund_type())) {
                            // 仅退款
                            if ("0".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if (!"1".equals(orderDetail.getRefund_info().getRefund_status())
                                && !"2".equals(orderDetail.getRefund_info().getRefund_status())) {
                                if ("3".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("退款成功");
                                } else if ("4".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    // 成交时间 和 申请时间 比较
                                    if (DateUtil.getTimesBetween(orderInfo.getOrder_finish_time(), orderDetail.getRefund_info().getCreate_time()) > 0) {
                                        if ("0".equals(orderDetail.getRefund_info().getRefuse_delivery_type())) {
                                            refund_or_close_btn.setText("退款");
                                        } else {
                                            refund_or_close_btn.setText("退款中");
                                        }
                                    } else {
                                        if (orderInfo.getOrderRightsTimeInt() > 0) { // 时限内
                                            refund_or_close_btn.setText("退款");
                                        }
                                    }
                                } else if ("5".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("已关闭");
                                } else if ("6".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("退款");
                                } else if ("7".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("退款中");
                                }
                            }

                        } else {
                            // 退货退款
                            if ("0".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if ("1".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if ("2".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if ("3".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款成功");
                            } else if ("4".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款");
                            } else if ("5".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款");
                            } else if ("6".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款");
                            } else if ("7".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            }

                        }
                    }

                } else {

                    // Branch for confirm_receipt_status "0". Complaint 101 shows that the platform
                    // has stepped in without any time check, and status 4 for refund-only depends
                    // only on refuse_delivery_type.
                    if ("101".equals(orderDetail.getRefund_info().getComplaint_refund_status())) {
                        refund_or_close_btn.setText("平台已介入");
                    } else if ("102".equals(orderDetail.getRefund_info().getComplaint_refund_status())) {
                        // 关闭
                        refund_or_close_btn.setText("已关闭");
                    } else if ("103".equals(orderDetail.getRefund_info().getComplaint_refund_status())) {
                        if ("3".equals(orderDetail.getRefund_info().getRefund_status())) {
                            refund_or_close_btn.setText("退款成功");
                        } else {
                            refund_or_close_btn.setText("退款中");
                        }
                    } else {
                        if ("0".equals(orderDetail.getRefund_info().getRefund_type())) {
                            // 仅退款
                            if ("0".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if (!"1".equals(orderDetail.getRefund_info().getRefund_status())
                                && !"2".equals(orderDetail.getRefund_info().getRefund_status())) {
                                if ("3".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("退款成功");
                                } else if ("4".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    if ("0".equals(orderDetail.getRefund_info().getRefuse_delivery_type())) {
                                        refund_or_close_btn.setText("退款");
                                    } else {
                                        refund_or_close_btn.setText("退款中");
                                    }
                                } else if ("5".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("已关闭");
                                } else if ("6".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("退款");
                                } else if ("7".equals(orderDetail.getRefund_info().getRefund_status())) {
                                    refund_or_close_btn.setText("退款中");
                                }
                            }
                        } else {
                            // 退货退款
                            if ("0".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if ("1".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if ("2".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            } else if ("3".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款成功");
                            } else if ("4".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款");
                            } else if ("5".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款");
                            } else if ("6".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款");
                            } else if ("7".equals(orderDetail.getRefund_info().getRefund_status())) {
                                refund_or_close_btn.setText("退款中");
                            }
                        }
                    }

                }
            } else {

                // An item with no refund status can always start a refund here, subject to the
                // visibility rules below.
                refund_or_close_btn.setText("退款");
            }

            // "退款" means a new request can be started: grey style, and the click goes to
            // RefundButtonClickListener with the item. Any other text, including an empty one,
            // gets the orange style, and the click opens the refund by refund_no.
            if (REFUND_TXT.equals(refund_or_close_btn.getText().toString())) {
                refund_or_close_btn.setTextColor(getResources().getColorStateList(R.drawable.selector_text_color_gray_orange));
                refund_or_close_btn.setBackgroundResource(R.drawable.shape_stroke_shallow_gray);

                refund_or_close_btn.setOnClickListener(new RefundButtonClickListener(this, orderDetail));
            } else {
                refund_or_close_btn.setTextColor(getResources().getColor(R.color.orange));
                refund_or_close_btn.setBackgroundResource(R.drawable.shape_stroke_orange);
                final String finalRefund_no = refund_no;
                refund_or_close_btn.setOnClickListener(new RefundInfoClickListener(this, finalRefund_no));

            }

            // 订单无退款或商品无退款
            if (orderInfo.getOrderRightsTimeInt() == 0 && TextUtils.isEmpty(refund_or_close_btn.getText().toString())
                || REFUND_TXT.equals(refund_or_close_btn.getText().toString())
                && (orderInfo.isOrderClosedStatus() || orderInfo.isOrderCompleteStatus() || orderInfo.isNoviceEarnTask() || orderInfo.isIndianaOrderType()
                    || (orderInfo.isOrderPendingStatus() && orderInfo.isOrderUnPayStatus()) || (orderInfo.isGroupbuyOrder() && orderInfo.isGroupbuyStatusProceed() || orderInfo
                    .isGroupbuyStatusDone() && "5".equals(orderInfo.getOrder_biz_type_2())) || ("5"
                    .equals(orderInfo.getOrder_biz_type_2())
                    && orderInfo.getFinalPaymentFloat() == 0 && "6".equals(orderInfo.getOrder_biz_status())))) {
                refund_or_close_btn.setVisibility(View.GONE);
            } else {
                refund_or_close_btn.setVisibility(View.VISIBLE);
            }

            // This runs after the rule above. For a completed order with rights time 5, the button
            // hidden above is shown again, so a refund can be requested during the rights period.
            if (orderInfo.getOrderRightsTimeInt() > 0) {
                if (orderInfo.isOrderCompleteStatus()) {
                    refund_or_close_btn.setVisibility(View.VISIBLE);
                }

                if (!Util.isEmpty(orderInfo.getRights_logo_url())) {
                    logo_img_view.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(this, orderInfo.getRights_logo_url(), logo_img_view);

                } else {
                    logo_img_view.setVisibility(View.GONE);
                }
            }

            // This runs last, so it hides the button for new super-group orders whatever the
            // earlier rules decided.
            if (orderInfo.isSuperGroupNew()) {
                // 超级拼团，隐藏售后按钮
                refund_or_close_btn.setVisibility(View.GONE);
            }
            // Both tax rows start hidden, so an item without other_info shows neither row.
            overseas_tax_lay.setVisibility(View.GONE);// 预隐藏
            overseas_tax_group_re_lay.setVisibility(View.GONE);
            OrderOtherInfo orderOtherInfo = orderDetail.getOther_info();
            if (orderOtherInfo != null) {
                // Each tax row needs both a positive real amount and its flag. The displayed
                // amount is the balance field formatted by MathUtil.with2DECStr after "¥".
                if (orderOtherInfo.getRealTax() > 0 && orderOtherInfo.isHasParcelTax()) {
                    overseas_tax_lay.setVisibility(View.VISIBLE);

                    tax_txt_view.setText("¥" + MathUtil.with2DECStr(orderOtherInfo.getTax_balance() + ""));
                } else {
                    overseas_tax_lay.setVisibility(View.GONE);
                }

                if (orderOtherInfo.getRealConsolidatedTax() > 0 && orderOtherInfo.isHasConsolidatedTax()) {
                    overseas_tax_group_re_lay.setVisibility(View.VISIBLE);

                    overseas_tax_group_txt_view.setText("¥" + MathUtil.with2DECStr(orderOtherInfo.getConsolidated_tax_balance() + ""));
                } else {
                    overseas_tax_group_re_lay.setVisibility(View.GONE);
                }
            }
            //试用商品图标
            if (orderDetail.getTrial_group_icon() != null && !TextUtils.isEmpty(orderDetail.getTrial_group_icon())) {
                ImageLoaderUtil.displayImage(this, orderDetail.getTrial_group_icon(), trialImg);
            }
            goods_info_layout.setOnClickListener(new GoodsItemClickListener(this, orderDetail));
        }
    }

    private void addBottomView() {

        // These flags are set on orderInfo before it becomes the adapter's only item, so
        // switchOrderStatus sees them when it draws the status and buttons.
        orderInfo.setActivityCall(true);
        orderInfo.setShowInDetail(true);
        buyerOrderAdapter.getDataList().clear();
        buyerOrderAdapter.getDataList().add(orderInfo);
        buyerOrderAdapter.switchOrderStatus(orderStatusTxtView, titleProgressBar, bottomBtnFrameLay, bottomBtnLinLay, orderItemReLay);
        // Has_coupon "3" shows an animated coupon icon from the activity layout. The cast and
        // start are wrapped in a try block that ignores any exception, so a background that is not
        // an AnimationDrawable just stays still.
        if ("3".equals(orderInfo.getHas_coupon())) {
            ImageView coupon_icon = (ImageView) findViewById(R.id.coupon_icon);
            coupon_icon.setVisibility(View.VISIBLE);
            coupon_icon.setBackgroundResource(R.drawable.red_package_movie);
            coupon_icon.setOnClickListener(new CouponIconClickListener(this));
            try {
                ((AnimationDrawable) coupon_icon.getBackground()).start();
            } catch (Exception e) {
            }

        }
    }

    public void addressOperationClick() {
        // Does nothing without other_info. The identity-card value is passed so the editor knows
        // whether a photo is needed, and the result comes back under EDIT_ADDRESS_REQUEST_CODE.
        if (orderInfo != null && orderInfo.getOther_info() != null)
            EditAddressActivity.startActivityForResultByOrder(this, orderInfo.getOrderAddressInfo(), orderInfo.getOrder_no(), orderInfo.getShop_id(), orderInfo.getOther_info()
                .getIdentityCardInfoInt(), EDIT_ADDRESS_REQUEST_CODE);
    }

    public void shopDetailClick() {
        // Novice earn-task and indiana orders have no shop page, which matches the hidden arrow in
        // initReceiverTxt.
        if (orderInfo.isNoviceEarnTask() || orderInfo.isIndianaOrderType()) {
            return;
        }

        // 访问店铺统计
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "shoptitle", "tap");

        // Without a mengdian URL, the native shop home opens by wp_aid; with one, the URL opens in
        // a preview page titled with the shop name.
        if (Util.isEmpty(orderInfo.getMengdian_url())) {
            ShopHomeActivity.startActivity(this, orderInfo.getWp_aid());
        } else {
            PreviewActivity.startActivityOnlyUrl(this, orderInfo.getShop_title(), orderInfo.getMengdian_url());
        }
    }

    public void logisticsClick() {
        LogisticsInfoActivity.startActivityFromBuyer(this, orderInfo);
    }

    /**
     * 联系卖家
     */
    public void contactSellerClick() {
        // Novice earn-task orders cannot contact the seller, and no statistic is logged for them.
        if (orderInfo.isNoviceEarnTask()) {
            return;
        }

        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "contactservice", "tap");
        // Wp, wp distribution and indiana orders start a consult that carries the whole order; all
        // other orders consult by shop id.
        if (orderInfo.isWpDisOrderType() || orderInfo.isWpOrderType() || orderInfo.isIndianaOrderType()) {
            ConsultTransitActivity.startActivityShopConsultOrderInfo(this, orderInfo);
        } else {
            // 正常订单联系卖家
            ConsultTransitActivity.startActivityMDer(this, orderInfo.getShop_id());
        }
    }

    /**
     * 拨打电话
     */
    public void callPhoneClick() {
        // 拨打电话
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "call", "tap");
        // The call statistic above is logged before this check, so taps on novice earn-task orders
        // are counted even though nothing happens.
        if (orderInfo.isNoviceEarnTask()) {
            return;
        }

        // Wp, wp distribution and indiana orders get their phone numbers from the server. A cached
        // reply is reused; otherwise requestContactInfo fetches one, and refreshUI shows the
        // dialog when it arrives.
        if (orderInfo.isWpOrderType() || orderInfo.isWpDisOrderType() || orderInfo.isIndianaOrderType()) {
            if (null != contactInfo) {
                showContactTipDialog();
            } else {
                // 主动向服务器请求商家电话
                requestContactInfo();
            }

        } else {
            // 主卖家
            String phone = orderInfo.isMasterSelfDistriOrderType() ? orderInfo.getWp_contact() : orderInfo.getShop_mobile();
            if (!Util.isEmpty(phone)) {
                contactInfoDetails = new ArrayList<ContactInfoDetail>();
                ContactInfoDetail contactInfo = new ContactInfoDetail();
                contactInfo.setPhone(phone);
                contactInfoDetails.add(contactInfo);
                // The call goes through a login check, and ContactCallLoginCallback reads
                // contactInfoDetails once the check completes.
                CheckLoginTool.startActivity(this, new ContactCallLoginCallback(this));
            } else {
                ToastUtil.showCenterForBusiness(this, "卖家没有提供电话号码!");
            }

        }
    }

    private void showContactTipDialog() {

        if (contactInfo != null) {
            // An empty or null contact list shows the "no phone number" toast instead of starting
            // the login check.
            if (contactInfo.getContact() != null && contactInfo.getContact().size() != 0) {
                btnArray = contactInfo.getContact();
                CheckLoginTool.startActivity(this, new ContactTipLoginCallback(this));
            } else {
                ToastUtil.showCenterForBusiness(this, "卖家没有提供电话号码!");
            }
        }
    }

    final void back() {
        // The adapter holds an order only after a render, so a page closed before any render
        // finishes without setting a result.
        if (buyerOrderAdapter.getCount() != 0) {
            orderInfo = buyerOrderAdapter.getItem(0);
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
        }

        finish();
    }

    @Override
    public void backClick(View view) {
        // While a tips task is active, the close button ends the task and opens the profit page
        // instead of going back normally.
        if (VkerApplication.getInstance().getShowTipsTask() != null) {//// 任务提示气泡显示,然后点击右上角的x关闭
            doShowTipsViewClose();
        } else {
            back();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean b;
        // Only the back key's DOWN event is handled and consumed here; its UP event and all other
        // keys go to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (VkerApplication.getInstance().getShowTipsTask() != null) {
                doShowTipsViewClose();
            } else {
                back();
            }
            b = true;
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled here because their tasks hold this activity and run on background
        // threads after the page is gone.
        VkerApplication.getInstance().endShowTipsTask();
        super.onDestroy();
        endAutoClosedTimer();
        endAutoReceiveTimer();
        endRightAutoClosedTimer();
        endGroupAutoClosedTimer();
    }

    @Override
    protected void doShowTipsViewClose() {
        // Closing the tip opens the user profit page, ends the tips task, and finishes this page
        // without returning a result.
        UserProfitActivity.startActivity(this);
        VkerApplication.getInstance().endShowTipsTask();
        finish();
    }
}
