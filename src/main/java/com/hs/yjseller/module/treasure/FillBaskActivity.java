/*
 * Reuses the buyer evaluation screen for posting a "晒单" review. initUI builds the evaluation view
 * at once when orderInfo is present; otherwise it fetches the order detail by the segue's order
 * number, and refreshUI builds the view once the detail arrives. A screen with neither orderInfo
 * nor a segue order closes immediately.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.buys.BuyerEvaluationActivity;

import org.androidannotations.annotations.EActivity;

@EActivity
public class FillBaskActivity extends BuyerEvaluationActivity {
    private final int REQ_ORDER_DETAIL_TASK = 1000;

    /**
     * Both starters launch through FillBaskActivity_ with the order under the "orderInfo" extra;
     * the Fragment variant starts it from that fragment.
     */
    public static void startFillBaskActivityForResult(Context ctx, int requestCode, OrderInfo orderInfo) {
        FillBaskActivity_.intent(ctx).extra("orderInfo", orderInfo).startForResult(requestCode);
    }

    public static void startFillBaskActivityForResult(Fragment fragment, int requestCode, OrderInfo orderInfo) {
        FillBaskActivity_.intent(fragment).extra("orderInfo", orderInfo).startForResult(requestCode);
    }

    @Override
    public void initUI() {
        titleTxtView.setText("晒单");
        if (orderInfo == null) {
            if (segue == null || segue.getOrder() == null) {
                finish();
                return;
            }
            // The dialog opened here is closed in refreshUI.
            showProgressDialog();
            OrderRestUsage.orderBuyerDetail(REQ_ORDER_DETAIL_TASK, getIdentification(), this, segue.getOrder().getOrder_no(), "");
        } else {
            addEvalView();
        }
        setEvalShop(getString(R.string.dialog_shai_dan));
    }

    @Override
    protected String getEvaluateText() {
        return getString(R.string.dialog_fill_hint);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // The parent handles the response first; the order detail reply is then picked out by its
        // task id.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQ_ORDER_DETAIL_TASK:
                if (msg.getIsSuccess()) {
                    orderInfo = (OrderInfo) msg.getObj();
                    addEvalView();
                }
                break;
        }
        // Runs for every task and outcome, so a failed detail request still clears the dialog but
        // leaves no evaluation view.
        dismissProgressDialog();
    }


}
