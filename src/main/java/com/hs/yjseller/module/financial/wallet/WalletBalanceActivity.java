/*
 * Account balance screen that shows a balance at once and then corrects it from the server.
 * onCreate fills the title bar, shows the balance passed in the intent and fires two requests: the
 * finance index, only for a logged-in user, and the wallet notice, always. refreshUI routes each
 * successful reply by its request id. The withdraw button hands on the balance text currently
 * displayed.
 */
package com.hs.yjseller.module.financial.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.fortune.FortuneListActivity;
import com.hs.yjseller.fortune.FortuneWithdrawTransferActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.wellatra.library.net.bean.model.MultiActionItem;

/**
 * The account balance: the amount (the one passed in at first, then the server's), the wallet's
 * notice, a withdraw button and the cash flow bills at the top right.
 */
public class WalletBalanceActivity extends BaseActivity {
    private static final String EXTRA_BALANCE = "balance";
    private static final int REQ_ID_FINANCE = 1001;
    private static final int REQ_ID_NOTICE = 1002;

    private TextView tv_balance = null;
    private NoticeView noticeView = null;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WalletBalanceActivity.class));
    }

    /**
     * Passes a known balance so the screen has a figure before the server replies; the other
     * overload leaves it showing "0.00".
     */
    public static void startActivity(Context context, String balance) {
        context.startActivity(new Intent(context, WalletBalanceActivity.class).putExtra(EXTRA_BALANCE, balance));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance);
        ((TextView) findViewById(R.id.title)).setText("账户余额");
        ((MoreDropDownView) findViewById(R.id.btn_more)).setVisibility(View.GONE);
        TextView billBtn = (TextView) findViewById(R.id.tv_right_btn);
        billBtn.setVisibility(View.VISIBLE);
        billBtn.setText("明细");
        billBtn.setOnClickListener(this);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        // A missing or empty extra shows "0.00" until the finance reply arrives.
        tv_balance.setText(Util.isEmpty(getIntent().getStringExtra(EXTRA_BALANCE)) ? "0.00" : getIntent().getStringExtra(EXTRA_BALANCE));
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        noticeView = (NoticeView) findViewById(R.id.notice_view);
        noticeView.setOnNoticeViewClickListener(new BalanceNoticeClickListener(this));
        if (GlobalHolder.getHolder().getUser() != null) {
            FinanceRestUsage.indexV2(REQ_ID_FINANCE, getIdentification(), this, GlobalHolder.getHolder().getUser().wid);
        }
        // The notice request is sent whether or not a user is logged in.
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE, getIdentification(), this, "Wallet");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_withdraw) {
            // Sends whatever text is on screen, so before the reply this is the intent value or
            // "0.00".
            FortuneWithdrawTransferActivity.startActivity(this, tv_balance.getText().toString());
        } else if (v.getId() == R.id.tv_right_btn) {
            FortuneListActivity.startActivityCashFlowFragment(this);
        }
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        // Failed or empty replies are dropped for both requests, leaving the earlier balance and
        // notice in place.
        if (!msg.getIsSuccess() || msg.getObj() == null) {
            return;
        }
        // An empty server balance is ignored, so a value passed in at start is not overwritten by
        // a blank.
        if (requestId == REQ_ID_FINANCE && !Util.isEmpty(((FinanceResp) msg.getObj()).getBalance())) {
            tv_balance.setText(((FinanceResp) msg.getObj()).getBalance());
        } else if (requestId == REQ_ID_NOTICE) {
            noticeView.setAction((MultiActionItem) msg.getObj());
        }
    }
}
