/*
 * The refund refusal screen. It receives the order and its list position as extras under
 * OrdersActivistActivity's keys, and saveClick sends the refusal with the trimmed reason, the
 * order, the refund number and the refund type. refreshUI handles only its own task. On success it
 * marks the refund status "4" with the reason and returns all the original extras plus the changed
 * order; on failure it shows the server message and keeps the screen open.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

/**
 * The seller refuses a buyer's refund request with a reason; the order comes back as the result,
 * its refund marked rejected ("4") with that reason.
 */
public class RefuseActivity extends BaseActivity {
    /**
     * Ties the refusal request to its reply in refreshUI.
     */
    private static final int REFUSE_TASK_ID = 1001;
    private OrderInfo orderInfo;
    private EditText reasonEditTxt;

    public static void startActivityForResult(Fragment fragment, int requestCode, int position, OrderInfo orderInfo) {
        fragment.startActivityForResult(intent(fragment.getActivity(), position, orderInfo), requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, int position, OrderInfo orderInfo) {
        activity.startActivityForResult(intent(activity, position, orderInfo), requestCode);
    }

    /**
     * The keys are OrdersActivistActivity's, the same ones the result carries back.
     */
    private static Intent intent(Activity activity, int position, OrderInfo orderInfo) {
        return new Intent(activity, RefuseActivity.class).putExtra(OrdersActivistActivity.EXTRA_POSITION_KEY, position)
                .putExtra(OrdersActivistActivity.EXTRA_ORDER_INFO_KEY, orderInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(OrdersActivistActivity.EXTRA_ORDER_INFO_KEY);
        ((TextView) findViewById(R.id.top_title)).setText("拒绝退款");
        findViewById(R.id.top_left).setOnClickListener(this);
        reasonEditTxt = (EditText) findViewById(R.id.refuse_reason_edit);
        findViewById(R.id.refuse_save_btn).setOnClickListener(new RefuseSaveClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }

    final void saveClick() {
        // A blank or spaces-only reason is rejected before any dialog appears or any request is
        // sent.
        String reason = reasonEditTxt.getText().toString().trim();
        if (Util.isEmpty(reason)) {
            ToastUtil.show(this, "请填写拒绝理由");
            return;
        }
        showProgressDialog();
        OrderRestUsage.refuseRefund(REFUSE_TASK_ID, getIdentification(), this, orderInfo.getShop_id(), orderInfo.getOrder_no(),
                orderInfo.getRefund_info().getRefund_no(), orderInfo.getRefund_info().getRefund_type(), reason);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId != REFUSE_TASK_ID) {
            return;
        }
        dismissProgressDialog();
        if (msg.getIsSuccess()) {
            orderInfo.getRefund_info().setRefund_status("4");
            // The reason is read from the field again when the reply arrives, so text edited while
            // the request was running is what ends up in the result.
            orderInfo.getRefund_info().setReject_reason(reasonEditTxt.getText().toString().trim());
            // putExtras copies the starting intent's extras, which brings the position back; the
            // order extra is then replaced with the updated order.
            setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra(OrdersActivistActivity.EXTRA_ORDER_INFO_KEY, orderInfo));
            finish();
        } else {
            ToastUtil.showCenterForServer(this, msg);
        }
    }
}
