/*
 * Shows the detail of one refund request on an order: refund type and amounts, receiver contact
 * data, voucher images, the order's products and a list of time and reason rows chosen by refund
 * type and status. The screen is opened either with an order and refund number, in which case the
 * detail is fetched and arrives through refreshUI, or with an OrderInfo already in hand, which is
 * rendered at once. Both paths end in initOrderRefundInfoTxt, which fills the text views, builds
 * the status rows and places the order as the only item in the adapter. On back, that adapter
 * item, the list position and the status text are returned to the caller as the activity result.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.base.adapter.SellerOrderAdapter;
import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.InvokeUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public class OrdersActivistActivity extends BaseActivity {
    public static final String EXTRA_ORDER_NO_KEY = "orderNo";
    public static final String EXTRA_REFUND_NO_KEY = "refundNo";
    public static final String EXTRA_POSITION_KEY = "position";
    public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
    public static final String EXTRA_ORDER_REFUND_STATE_MESSAGE_KEY = "orderRefundStateMessage";
    /**
     * Ties the refund-detail request in requestOrderRefundDetail to its answer in refreshUI, which
     * picks the response by this id.
     */
    private final int ORDER_REFUND_DETAIL_TASK_ID = 1001;
    TextView titleTxtView;
    TextView tipsTxtView;
    TextView orderNoTxtView;
    TextView nameTxtView;
    TextView mobileTxtView;
    TextView weChatTxtView;
    TextView receiverAddressTxtView;
    Button copyBtn;
    ProgressBar titleProgressBar;
    TextView orderStatusTxtView;
    LinearLayout refundInfoLinLay;
    DragLinearView refundVoucherFragLinearView;
    LinearLayout productInfoLinLay;
    LinearLayout btnLinLay;
    LinearLayout bottomBtnLinLay;
    TextView refundTypeTxtView;
    TextView orderGoodsBalanceTxtView;
    TextView refundBalanceTxtView;
    TextView freightLabelTxtView;
    TextView refundRemarkTxtView;
    TextView refundNoTxtView;
    TextView createTimeTxtView;


    /**
     * Holds the displayed order as its item 0 once addOrderInfoView has run; back() reads the
     * result from there.
     */
    SellerOrderAdapter adapter;
    OrderInfo orderInfo;
    /**
     * List position of the order in the caller's screen, echoed back unchanged in the result so
     * the caller can update that row.
     */
    int position;
    /**
     * Filled with the voucher URLs in the same order as the images handed to
     * refundVoucherFragLinearView.
     */
    ArrayList<String> imageUrlList;

    /**
     * At most one timer is live at a time: startFrindlyTipTimeTask cancels any earlier one before
     * creating a new one.
     */
    private Timer frindlyTipTimer;
    /**
     * Content view of the friendly-tip row, captured while the status rows are built; null until
     * such a row exists.
     */
    TextView frindlyTipTxtView;
    /**
     * Used both as the row title and as the marker that identifies the friendly-tip row in the
     * row-building loop.
     */
    private final String FRIENDLY_TIP_TXT = "友情提示";

    /**
     * Resolved in initUI from the intent, then the segue, then the passed order; both numbers must
     * be non-empty for a server request.
     */
    String orderNo;
    String refundNo;


    /**
     * Opens the screen by order and refund number only; no position extra is set, so the result
     * carries position -1.
     */
    public static void startActivity(Context context, String orderNo, String refundNo) {
        Intent intent = new Intent(context, OrdersActivistActivity.class)
                .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                .putExtra(EXTRA_REFUND_NO_KEY, refundNo);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode, String orderNo, String refundNo) {
        Intent intent = new Intent(activity, OrdersActivistActivity.class)
                .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                .putExtra(EXTRA_REFUND_NO_KEY, refundNo);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Opens the screen from a fragment by numbers, so the result arrives in that fragment's
     * onActivityResult.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode, String orderNo, String refundNo) {
        Intent intent = new Intent(fragment.getActivity(), OrdersActivistActivity.class)
                .putExtra(EXTRA_ORDER_NO_KEY, orderNo)
                .putExtra(EXTRA_REFUND_NO_KEY, refundNo);
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Opens the screen with an order already loaded; the order is rendered without a request, as
     * long as its refund info makes orderNo or refundNo empty, and the position is returned on
     * back.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode,
                                              int position, OrderInfo orderInfo) {
        Intent intent = new Intent(fragment.getActivity(), OrdersActivistActivity.class)
                .putExtra(EXTRA_ORDER_INFO_KEY, orderInfo)
                .putExtra(EXTRA_POSITION_KEY, position);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void startActivityForResult(Activity activity, int requestCode,
                                              int position, OrderInfo orderInfo) {
        Intent intent = new Intent(activity, OrdersActivistActivity.class)
                .putExtra(EXTRA_ORDER_INFO_KEY, orderInfo)
                .putExtra(EXTRA_POSITION_KEY, position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only request code 105 is handled; any other code is ignored after the base class sees it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 105: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int pos = data.getIntExtra(OrdersActivistActivity.EXTRA_POSITION_KEY, -1);
                    OrderInfo resultInfo = (OrderInfo) data.getSerializableExtra(OrdersActivistActivity.EXTRA_ORDER_INFO_KEY);
                    // A position of -1 means the result came without a position, so no adapter
                    // item is touched.
                    if (pos != -1) {
                        OrderInfo itemInfo = adapter.getDataList().get(pos);
                        // Copies only the refund status, reject reason and confirm time from the
                        // returned order onto the existing item; other fields of the item stay as
                        // they were.
                        itemInfo.getRefund_info().setRefund_status(resultInfo.getRefund_info().getRefund_status());
                        itemInfo.getRefund_info().setReject_reason(resultInfo.getRefund_info().getReject_reason());
                        itemInfo.getRefund_info().setConfirm_time(resultInfo.getRefund_info().getConfirm_time());
                        // Notifies registered observers, including the OrderAdapterDataObserver
                        // added in addOrderInfoView, that the item changed.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the friendly-tip timer; a java.util.Timer keeps its thread running until
        // cancelled, so it would otherwise outlive the screen.
        endFrindlyTipTimeTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_refund);
        // Views and intent extras must be read before initUI, which relies on the fields set here.
        initViewAndData();
        initUI();
    }


    private void initViewAndData() {
        titleTxtView = (TextView) findViewById(R.id.common_screen_tittle_tv);
        titleProgressBar = (ProgressBar) findViewById(R.id.titleProgressBar);
        productInfoLinLay = (LinearLayout) findViewById(R.id.productInfoLinLay);
        btnLinLay = (LinearLayout) findViewById(R.id.btnLinLay);
        refundInfoLinLay = (LinearLayout) findViewById(R.id.refundInfoLinLay);
        bottomBtnLinLay = (LinearLayout) findViewById(R.id.bottomBtnLinLay);

        orderStatusTxtView = (TextView) findViewById(R.id.orderStatusTxtView);
        refundTypeTxtView = (TextView) findViewById(R.id.refundTypeTxtView);

        orderGoodsBalanceTxtView = (TextView) findViewById(R.id.orderGoodsBalanceTxtView);
        refundBalanceTxtView = (TextView) findViewById(R.id.refundBalanceTxtView);
        freightLabelTxtView = (TextView) findViewById(R.id.freightLabelTxtView);
        refundRemarkTxtView = (TextView) findViewById(R.id.refundRemarkTxtView);

        refundNoTxtView = (TextView) findViewById(R.id.refundNoTxtView);
        createTimeTxtView = (TextView) findViewById(R.id.createTimeTxtView);

        orderNoTxtView = (TextView) findViewById(R.id.orderNoTxtView);
        tipsTxtView = (TextView) findViewById(R.id.tipsTxtView);

        nameTxtView = (TextView) findViewById(R.id.nameTxtView);
        mobileTxtView = (TextView) findViewById(R.id.mobileTxtView);
        weChatTxtView = (TextView) findViewById(R.id.weChatTxtView);
        receiverAddressTxtView = (TextView) findViewById(R.id.receiverAddressTxtView);
        copyBtn = (Button) findViewById(R.id.copyBtn);
        refundVoucherFragLinearView = (DragLinearView) findViewById(R.id.refundVoucherFragLinearView);

        // Null when the screen was opened by order and refund number.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
        // The position defaults to -1 when the screen was opened by order and refund number, since
        // those starters put no position extra.
        position = getIntent().getIntExtra(EXTRA_POSITION_KEY, -1);

        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO_KEY);
        refundNo = getIntent().getStringExtra(EXTRA_REFUND_NO_KEY);

        ((ImageView) findViewById(R.id.phoneImgView)).setOnClickListener(new PhoneClickListener(this));
        ((Button) findViewById(R.id.copyBtn)).setOnClickListener(new CopyClickListener(this));
    }

    @Override
    public void initUI() {
        // A segue order, when present, overrides the numbers taken from the intent.
        if (segue != null && segue.getOrder() != null) {
            orderNo = segue.getOrder().getOrder_no();
            refundNo = segue.getOrder().getRefundNo();
        }

        titleTxtView.setText("退款单详情");
        adapter = new SellerOrderAdapter(this);
        refundVoucherFragLinearView.setShowDelBtn(false);
        refundVoucherFragLinearView.setDisableDrag(true);
        refundVoucherFragLinearView.setShowAddImg(false);
        // The voucher strip is set to display only: no delete button, no dragging and no add tile.
        refundVoucherFragLinearView.setOnItemViewListener(new OrderImageItemListener(this));

        // An order passed with refund info overrides both numbers again, taking them from the
        // order and its refund info.
        if (orderInfo != null && orderInfo.getRefund_info() != null) {
            orderNo = orderInfo.getOrder_no();
            refundNo = orderInfo.getRefund_info().getRefund_no();
        }


        // If either number is empty the passed order is shown as is; otherwise the bottom buttons
        // stay hidden until the fetched detail is rendered, which makes them visible again.
        if (Util.isEmpty(orderNo) || Util.isEmpty(refundNo)) {
            initOrderRefundInfoTxt();
        } else {
            bottomBtnLinLay.setVisibility(View.GONE);
            requestOrderRefundDetail();
        }
    }

    @Override
    public void refreshUI(int methodId, MSG msg) {
        super.refreshUI(methodId, msg);
        switch (methodId) {
            case ORDER_REFUND_DETAIL_TASK_ID: {
                // A failed request or a null object leaves the screen unfilled; only the progress
                // indicators below are cleared.
                if (msg.getIsSuccess()) {
                    OrderInfo order = (OrderInfo) msg.getObj();
                    if (order != null) {
                        orderInfo = order;
                        if (orderInfo.getRefund_info() != null) {
                            // Copies the order's current time and tips onto the refund info, since
                            // the refund rows and tip checks read from the refund info object.
                            orderInfo.getRefund_info().setCurrent_time(orderInfo.getCurrent_time());
                            orderInfo.getRefund_info().setTips(orderInfo.getTips());
                        }

                        initOrderRefundInfoTxt();
                    }
                }
            }
            break;
        }

        // Runs for every method id and outcome, so the title spinner and dialog shown by
        // requestOrderRefundDetail are always cleared.
        titleProgressBar.setVisibility(View.INVISIBLE);
        dismissProgressDialog();
    }


    private void requestOrderRefundDetail() {
        showProgressDialog();
        titleProgressBar.setVisibility(View.VISIBLE);
        // The response comes back through refreshUI with ORDER_REFUND_DETAIL_TASK_ID as its method
        // id.
        OrderRestUsage.detailRefund(ORDER_REFUND_DETAIL_TASK_ID, getIdentification(), this, orderNo, refundNo);
    }

    private void initOrderRefundInfoTxt() {
        bottomBtnLinLay.setVisibility(View.VISIBLE);
        // Long-click listeners are attached only once data is shown, so the views carry no
        // listeners while the request is pending.
        mobileTxtView.setOnLongClickListener(new ReceiverMobileLongClickListener(this));
        nameTxtView.setOnLongClickListener(new ReceiverNameLongClickListener(this));
        receiverAddressTxtView.setOnLongClickListener(new ReceiverAddressLongClickListener(this));
        refundNoTxtView.setOnLongClickListener(new RefundNoLongClickListener(this));

        // initTxt must run first: it may finish the screen when there is no refund info, and it
        // fills the views that addOrderInfoView does not touch.
        initTxt();
        addOrderInfoView();
    }

    private void addOrderInfoView() {
        // Marks the order as shown from this detail screen before the adapter renders it.
        orderInfo.setActivityCall(true);
        orderInfo.setShowInDetail(true);

        // Appends the order to the adapter list; on the single call per rendering it becomes item
        // 0, which back() returns.
        adapter.getDataList().add(orderInfo);
        adapter.registerDataSetObserver(new OrderAdapterDataObserver(this));
        adapter.addProductView(productInfoLinLay, orderInfo);
        // Fills the status text and the action buttons in btnLinLay from the order;
        // orderStatusTxtView later supplies the status message in the result.
        adapter.switchOrderStatus(orderStatusTxtView, titleProgressBar, null, btnLinLay);
    }


    private void initTxt() {
        if (orderInfo != null && orderInfo.getRefund_info() != null) {
            // A refund type of "0" shows one label and every other value shows the second label.
            refundTypeTxtView.setText("0".equals(orderInfo.getRefund_info().getRefund_type()) ? "仅退款" : "退货退款");
            orderGoodsBalanceTxtView.setText("￥ " + orderInfo.getOrder_balance());
            refundBalanceTxtView.setText("￥ " + orderInfo.getRefund_info().getFormatRefundBalance());
            // The freight note is set only for a positive refund freight; otherwise the label
            // keeps its layout text.
            if (orderInfo.getRefund_info().getRefundFreight() > 0) {
                freightLabelTxtView.setText("(含运费" + orderInfo.getRefund_info().getRefund_freight() + "元)");
            }
            // An empty remark shows the same placeholder text used for a missing WeChat nickname.
            refundRemarkTxtView.setText(Util.isEmpty(orderInfo.getRefund_info().getRefund_remark()) ? "暂无" : orderInfo.getRefund_info().getRefund_remark());
            refundNoTxtView.setText(orderInfo.getRefundNo());
            createTimeTxtView.setText(orderInfo.getRefund_info().getCreate_time());
            nameTxtView.setText(orderInfo.getReceiver_name());
            mobileTxtView.setText(orderInfo.getReceiver_mobile());

            // Province, city, district and street are joined with single spaces, so a null part
            // appears as the text "null".
            receiverAddressTxtView.setText(orderInfo.getReceiver_province() + " " + orderInfo.getReceiver_city() + " " + orderInfo.getReceiver_contry() + " " + orderInfo.getReceiver_address());
            orderNoTxtView.setText(Util.isEmpty(orderInfo.getOrderNo()) ? "" : "订单 " + orderInfo.getOrderNo());
            // With no nickname the placeholder is shown in gray and the copy button is hidden,
            // since copyClick would have nothing to copy.
            if (Util.isEmpty(orderInfo.getReceiver_nickname())) {
                weChatTxtView.setText("暂无");
                weChatTxtView.setTextColor(Color.GRAY);
                copyBtn.setVisibility(View.GONE);
            } else {
                weChatTxtView.setText(orderInfo.getReceiver_nickname());
                weChatTxtView.setTextColor(Color.BLACK);
                copyBtn.setVisibility(View.VISIBLE);
            }


            initTxtMethod();

            imageUrlList = new ArrayList<>();
            // Clears images from any earlier rendering before the current vouchers are added.
            refundVoucherFragLinearView.removeItemView();
            LinkedList<DragLinearView.ImageTagElement> imgList=new LinkedList<>();
            for (String url : orderInfo.getRefund_info().getRefundVouchers()) {
                imageUrlList.add(url);
                // Each image is built from its URL only, with null as the first argument.
                imgList.add(new DragLinearView.ImageTagElement(null,url));
            }
            refundVoucherFragLinearView.addMutilItemView(imgList,false);
        } else {
            dismissProgressDialog();
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Builds the rows shown in refundInfoLinLay: the refund type picks one branch, the status
     * string picks the rows, and each row names a refund-info field whose value is shown beside
     * the title.
     */
    private void initTxtMethod() {
        List<OptionItem> itemList = new ArrayList<>();
        // Orders that are neither refund-only nor return-and-refund get no rows, and the layout is
        // only cleared.
        if (orderInfo.getRefund_info().isRefundOnlyType()) {

            // Status "0" shows just the friendly-tip row, and only when the refund info asks for a
            // tip.
            if ("0".equals(orderInfo.getRefund_info().getRefund_status())) {
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false, false));
                }
            } else if ("1".equals(orderInfo.getRefund_info().getRefund_status())) {

            } else if ("2".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "确认时间", "", "confirm_time"));
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false, false));
                }
            } else if ("3".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "确认时间", "", "refund_time"));
                itemList.add(new OptionItem(this, "退款时间", "", "finish_refund_time"));
            } else if ("4".equals(orderInfo.getRefund_info().getRefund_status())) {
                // "0000-00-00 00:00:00" is treated as an unset time: when a finish time is set it
                // is shown as the rejection time, otherwise the confirm time is.
                if (!"0000-00-00 00:00:00".equals(orderInfo.getRefund_info().getFinish_refund_time())) {
                    itemList.add(new OptionItem(this, "拒绝时间", "", "finish_refund_time"));
                } else {
                    itemList.add(new OptionItem(this, "拒绝时间", "", "confirm_time"));
                }
                itemList.add(new OptionItem(this, "拒绝原因", "", "reject_reason", false));
            } else if ("5".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "关闭时间", "", "close_time"));
            } else if ("6".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "取消时间", "", "close_time"));
            } else if ("7".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "确认时间", "", "refund_time"));
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    // Unlike the other tip rows, this one is built with one boolean fewer, so the
                    // OptionItem constructor decides its flags.
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false));
                }
            }
        } else if (orderInfo.getRefund_info().isReGoodsRefundType()) {
            if ("0".equals(orderInfo.getRefund_info().getRefund_status())) {
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false, false));
                }
            } else if ("1".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "确认时间", "", "confirm_time"));
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false, false));
                }
            } else if ("2".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "确认时间", "", "confirm_time"));
                itemList.add(new OptionItem(this, "退货时间", "", "delivery_time"));
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false, false));
                }
            } else if ("3".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "同意申请时间", "", "confirm_time"));
                itemList.add(new OptionItem(this, "退货时间", "", "delivery_time"));
                itemList.add(new OptionItem(this, "同意退款时间", "", "refund_time"));
                itemList.add(new OptionItem(this, "退款成功时间", "", "finish_refund_time"));
            } else if ("4".equals(orderInfo.getRefund_info().getRefund_status())) {
                // For a rejected return, the finish time wins, then the delivery-refuse time; only
                // when both equal the zero date does the confirm time stand as the rejection time
                // and the return rows drop out.
                if (!"0000-00-00 00:00:00".equals(orderInfo.getRefund_info().getFinish_refund_time())) {
                    itemList.add(new OptionItem(this, "同意申请时间", "", "confirm_time"));
                    itemList.add(new OptionItem(this, "退货时间", "", "delivery_time"));
                    itemList.add(new OptionItem(this, "拒绝时间", "", "finish_refund_time"));
                    itemList.add(new OptionItem(this, "拒绝原因", "", "reject_reason", false));
                } else if (!"0000-00-00 00:00:00".equals(orderInfo.getRefund_info().getDelivery_refuse_time())) {
                    itemList.add(new OptionItem(this, "同意申请时间", "", "confirm_time"));
                    itemList.add(new OptionItem(this, "退货时间", "", "delivery_time"));
                    itemList.add(new OptionItem(this, "拒绝时间", "", "delivery_refuse_time"));
                    itemList.add(new OptionItem(this, "拒绝原因", "", "reject_reason", false));
                } else {
                    itemList.add(new OptionItem(this, "拒绝时间", "", "confirm_time"));
                    itemList.add(new OptionItem(this, "拒绝原因", "", "reject_reason", false));
                }
            } else if ("5".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "关闭时间", "", "close_time"));
            } else if ("6".equals(orderInfo.getRefund_info().getRefund_status())) {
                // A cancelled return shows the agreement time only when the confirm time is not
                // the zero date.
                if (!"0000-00-00 00:00:00".equals(orderInfo.getRefund_info().getConfirm_time())) {
                    itemList.add(new OptionItem(this, "同意申请时间", "", "confirm_time"));
                }
                itemList.add(new OptionItem(this, "取消时间", "", "close_time"));
            } else if ("7".equals(orderInfo.getRefund_info().getRefund_status())) {
                itemList.add(new OptionItem(this, "同意申请时间", "", "confirm_time"));
                itemList.add(new OptionItem(this, "退货时间", "", "delivery_time"));
                itemList.add(new OptionItem(this, "同意退款时间", "", "refund_time"));
                if (orderInfo.getRefund_info().isNeedFriendlyTip()) {
                    itemList.add(new OptionItem(this, FRIENDLY_TIP_TXT, "", "friendlyTipTxt", false));
                }
            }
        }
        // Removes rows from an earlier call so a re-render does not stack duplicates.
        refundInfoLinLay.removeAllViews();
        for (int i = 0, len = itemList.size(); i < len; i++) {
            final OptionItem item = itemList.get(i);
            // Inflated without a parent, so the layout params passed to addView on the next line
            // decide the row's width and height.
            View view = inflater.inflate(R.layout.adapter_order_option_view, null);
            refundInfoLinLay.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            View dividerView = view.findViewById(R.id.dividerView);
            TextView titleTxtView = (TextView) view.findViewById(R.id.titleTxtView);
            TextView contentTxtView = (TextView) view.findViewById(R.id.contentTxtView);
            titleTxtView.setText(item.title + "：");
            // The item's enabled flag decides whether the content is kept to one line.
            contentTxtView.setSingleLine(item.enabled);
            // the value is read from the refund info through the getter named after the field
            Object itemValue = "";
            if (item.tip != null && item.tip.length() > 0) {
                // Turns the field name into a getter name by upper-casing its first letter, e.g.
                // "confirm_time" becomes "get" + "C" + "onfirm_time" = "getConfirm_time".
                String methodName = "get" + item.tip.substring(0, 1).toUpperCase() + item.tip.substring(1, item.tip.length());
                itemValue = InvokeUtil.getValue(orderInfo.getRefund_info(), methodName);
            }
            // A null value shows as empty text rather than "null".
            if (itemValue == null) {
                itemValue = "";
            }
            // Every row built here has empty content, so the text is a space followed by the
            // value.
            contentTxtView.setText(item.content + " " + itemValue);

            // The last row's divider is painted white so that no divider line shows below the
            // final row.
            if (i == len - 1) {
                dividerView.setBackgroundColor(Color.WHITE);
            }

            // Rows are matched by title, so if several tip rows existed only the last one's view
            // would be kept.
            if (FRIENDLY_TIP_TXT.equals(item.title)) {
                frindlyTipTxtView = contentTxtView;
                // The timer starts only for tip rows marked required; other tip rows show their
                // value without updates.
                if (item.required) {
                    startFrindlyTipTimeTask();
                }
            }
        }
    }


    private void startFrindlyTipTimeTask() {
        endFrindlyTipTimeTask();
        frindlyTipTimer = new Timer();
        // First run without delay, then once every 1000 ms until endFrindlyTipTimeTask cancels it.
        frindlyTipTimer.schedule(new FriendlyTipTimerTask(this), 0, 1000);
    }

    /**
     * Safe to call repeatedly: it does nothing when no timer is live and clears the field after
     * cancelling.
     */
    final void endFrindlyTipTimeTask() {
        if (frindlyTipTimer != null) {
            frindlyTipTimer.cancel();
            frindlyTipTimer = null;
        }
    }


    /**
     * Shared by the title back button and the hardware back key, so both paths return the same
     * result.
     */
    final void back() {
        // When no order was rendered, for example after a failed request, no result is set and the
        // caller receives the default cancelled result.
        if (adapter.getCount() != 0) {
            // Item 0 is taken from the adapter because that instance is the one other code
            // updates.
            orderInfo = adapter.getItem(0);
            // The returned position is the one received at start, or -1 when the screen was opened
            // by numbers.
            setResult(Activity.RESULT_OK,
                    new Intent()
                            .putExtra(EXTRA_ORDER_INFO_KEY, orderInfo)
                            .putExtra(EXTRA_POSITION_KEY, position)
                            .putExtra(EXTRA_ORDER_REFUND_STATE_MESSAGE_KEY, orderStatusTxtView.getText().toString()));
        }
        finish();

    }

    @Override
    public void backClick(View v) {
        back();
    }

    /**
     * Does nothing until an order is loaded; the number comes from the current order's receiver
     * mobile.
     */
    public void phoneClick() {
        if (orderInfo != null) {
            adapter.callPhone(orderInfo.getReceiver_mobile());
        }
    }

    public void copyClick() {
        if (orderInfo != null) {
            // Copies the receiver's WeChat nickname, the value shown in weChatTxtView, then
            // confirms with a toast.
            ClipBoardUtil.copy(orderInfo.getReceiver_nickname(), this);
            ToastUtil.show(this, "已复制到剪切板");
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the back key press is consumed here so back() can set the result before
            // finishing; the key release and all other keys go to the base class.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                back();

                handled = true;
            }
        }
        if (!handled) {
            handled = super.dispatchKeyEvent(event);
        }

        return handled;
    }
}
