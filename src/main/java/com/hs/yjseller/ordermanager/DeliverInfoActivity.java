/*
 * A screen for entering a shipment. The user picks an express company from options built at
 * creation, or types a name for the last option, then types or scans a waybill number and saves.
 * saveClick checks the input and sends either the buyer-refund delivery request or the seller
 * delivery request under one task id, then writes the entered values onto the held order.
 * refreshUI handles that task's reply and returns an order plus the list position as the activity
 * result. The static starters set the refund flag and decide whether a position is passed.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

/**
 * Entering the shipment of an order (seller) or of a refund's returned goods (buyer): the express
 * company (one of the common ones, or typed under "其他") and the waybill number, typed or scanned.
 * The updated order comes back as the result, with its list position.
 */
public class DeliverInfoActivity extends BaseActivity implements CaptureActivity.ResultCallBack {
    private static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
    private static final String EXTRA_POSITION_KEY = "position";
    private static final String EXTRA_IS_REFUND_KEY = "isRefund";
    /**
     * This task id is shared by both delivery requests; refreshUI ignores replies carrying any
     * other id.
     */
    private static final int DELIVERY_TASK_ID = 1001;
    /** {name, code} of the express companies offered; the last one lets the user type a name. */
    private static final String[][] COMPANIES = {{"顺丰速运", "shunfeng"}, {"圆通速递", "yuantong"}, {"申通快递", "shentong"},
            {"中通快递", "zhongtong"}, {"韵达快递", "yunda"}, {"EMS", "ems"}, {"百世快递", "huitongkuaidi"},
            {"天天快递", "tiantian"}, {"其他", "other"}};

    /**
     * Null until a company listener sets it; saveClick refuses to save while it is null.
     */
    TextView selectedTxtView;
    Drawable selectedDrawable;
    EditText otherEditTxt;
    View keyboradListenReLay;
    int keyBoardHeight;
    private EditText deliveryNoEditTxt;
    private OrderInfo orderInfo;
    private boolean isRefund;

    /**
     * Seller flow: refreshUI echoes the position back in the result.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode, OrderInfo orderInfo, int position) {
        fragment.startActivityForResult(intent(fragment.getActivity(), orderInfo, false).putExtra(EXTRA_POSITION_KEY, position), requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, OrderInfo orderInfo, int position) {
        activity.startActivityForResult(intent(activity, orderInfo, false).putExtra(EXTRA_POSITION_KEY, position), requestCode);
    }

    /**
     * Refund flow passes no position, so the result reports -1 as the position.
     */
    public static void startActivityForResultByRefund(Fragment fragment, int requestCode, OrderInfo orderInfo) {
        fragment.startActivityForResult(intent(fragment.getActivity(), orderInfo, true), requestCode);
    }

    public static void startActivityForResultByRefund(Activity activity, int requestCode, OrderInfo orderInfo) {
        activity.startActivityForResult(intent(activity, orderInfo, true), requestCode);
    }

    /**
     * Common intent for all four starters; the position extra is added by the starters that use
     * it.
     */
    private static Intent intent(Activity activity, OrderInfo orderInfo, boolean isRefund) {
        return new Intent(activity, DeliverInfoActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo).putExtra(EXTRA_IS_REFUND_KEY, isRefund);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_info);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
        isRefund = getIntent().getBooleanExtra(EXTRA_IS_REFUND_KEY, false);
        ((TextView) findViewById(R.id.top_title)).setText(isRefund ? "填写退货物流" : "发货");
        findViewById(R.id.top_left).setOnClickListener(this);
        selectedDrawable = getResources().getDrawable(R.drawable.icon_check_selected);
        otherEditTxt = (EditText) findViewById(R.id.deliver_other_edit);
        deliveryNoEditTxt = (EditText) findViewById(R.id.deliver_no_edit);
        keyboradListenReLay = findViewById(R.id.deliver_keyboard_relay);
        keyboradListenReLay.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this));
        findViewById(R.id.deliver_scan_btn).setOnClickListener(new DeliverScanClickListener(this));
        findViewById(R.id.deliver_save_btn).setOnClickListener(new DeliverSaveClickListener(this));
        LinearLayout companyLin = (LinearLayout) findViewById(R.id.deliver_company_lin);
        int pad = Util.dpToPx(getResources(), 12);
        // Builds one clickable option per company. The last one (the "其他" entry) gets the listener
        // tied to the text field; every other option gets the select listener.
        for (int i = 0; i < COMPANIES.length; i++) {
            TextView option = new TextView(this);
            option.setText(COMPANIES[i][0]);
            option.setTag(COMPANIES[i][1]);
            option.setPadding(pad, pad, pad, pad);
            option.setOnClickListener(i == COMPANIES.length - 1 ? new DeliverEditTextClickListener(this, option) : new DeliverSelectTextClickListener(this, option));
            companyLin.addView(option);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }

    final void scandeliveryNoClick() {
        CaptureActivity.startActivity(this);
    }

    @Override
    public boolean result(String result) {
        deliveryNoEditTxt.setText(result);
        return true;
    }

    final void saveClick() {
        // The number is trimmed, so input made only of spaces counts as empty.
        String deliveryNo = deliveryNoEditTxt.getText().toString().trim();
        if (selectedTxtView == null) {
            ToastUtil.show(this, "请选择物流公司");
            return;
        }
        String code = (String) selectedTxtView.getTag();
        // For code "other" the name comes from the text field; otherwise it is the option's label.
        // Tapping 顺丰速运 gives name 顺丰速运 and code shunfeng.
        String name = "other".equals(code) ? otherEditTxt.getText().toString().trim() : selectedTxtView.getText().toString();
        if (Util.isEmpty(name)) {
            ToastUtil.show(this, "请填写物流公司");
        } else if (Util.isEmpty(deliveryNo)) {
            ToastUtil.show(this, "请填写运单号");
        } else {
            showProgressDialog();
            if (isRefund) {
                OrderRestUsage.orderBuyerRefundDelivery(DELIVERY_TASK_ID, getIdentification(), this, orderInfo.getOrder_no(),
                        orderInfo.getSell_shop_id(), orderInfo.getRefundNo(), deliveryNo, name, code);
            } else {
                OrderRestUsage.delivery(DELIVERY_TASK_ID, getIdentification(), this, orderInfo.getShop_id(), orderInfo.getOrder_no(), deliveryNo, name, code);
            }
            // These values are set as soon as the request is sent, not when the reply arrives;
            // refreshUI returns this object when the reply carries no OrderInfo.
            orderInfo.setOrder_delivery_no(deliveryNo);
            orderInfo.setDelivery_company_name(name);
            orderInfo.setDelivery_company_code(code);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId != DELIVERY_TASK_ID) {
            return;
        }
        dismissProgressDialog();
        if (msg.getIsSuccess()) {
            // Prefers the order in the reply; any other object, or null, falls back to the held
            // order with the values set in saveClick.
            OrderInfo result = msg.getObj() instanceof OrderInfo ? (OrderInfo) msg.getObj() : orderInfo;
            // The position defaults to -1 when the activity was started without one, as in the
            // refund flow.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDER_INFO_KEY, result)
                    .putExtra(EXTRA_POSITION_KEY, getIntent().getIntExtra(EXTRA_POSITION_KEY, -1)));
            finish();
        } else {
            // On failure the screen stays open with its input, so saving can be tried again.
            ToastUtil.showCenterForServer(this, msg);
        }
    }
}
