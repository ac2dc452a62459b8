/*
 * Shows the wallet's asset breakdown from a single finance request. initUI sets the labels and,
 * when a user is logged in, shows a progress dialog and sends the request. refreshUI turns the
 * reply into four ring sectors, four amount lines and the centred total. Sector colour, value and
 * text line share one index, so the four arrays must stay in the same order.
 */
package com.hs.yjseller.module.financial.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.module.financial.fixedfund.profile.FxFdMineActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SelfAdaptTxtView;
import com.hs.yjseller.view.UIComponent.Graphics.CircleSector.CircleSector;
import com.hs.yjseller.view.percent.PercentCircleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's assets: the total in the middle of a ring split into balance, amount to confirm,
 * income withdrawable after upgrading to cute leader and invested funds, with one line for each.
 * WalletAssetActivity_ binds the views and calls initUI.
 */
public class WalletAssetActivity extends BaseActivity {
    private static final int REQ_FINANCE = 1001;
    /**
     * One ARGB colour per sector, indexed in step with the values and views arrays in refreshUI;
     * it needs at least as many entries as there are values.
     */
    private static final String[] COLORS = {"#FFFF534C", "#FFFFAA00", "#FFFF6F60", "#FF42BCEA"};

    TextView investTxtView, titleView, cuteLeaderTxtView, confirmTxtView, balanceTxtView;
    TextView confirmTitle, balanceTitle, cuteLeaderTitle, investTitle;
    ScrollView scrollView;
    PercentCircleView percentCircle;
    RelativeLayout cuteLeaderReLay;
    SelfAdaptTxtView assetTxtView;

    @Override
    public void initUI() {
        topTitle.setText("总资产");
        showTopLeftArrow();
        topLeft.setOnClickListener(this);
        topRight.setText("账单");
        topRight.setOnClickListener(new WalletAssetFortuneListListener(this));
        titleView.setText("总资产(元)");
        balanceTitle.setText("账户余额");
        confirmTitle.setText("待确认金额");
        cuteLeaderTitle.setText("升级萌团长可提现");
        investTitle.setText("理财资金");
        // Without a logged-in user no request is sent and no dialog is shown, so no amounts are
        // filled in.
        if (GlobalHolder.getHolder().getUser() != null) {
            showProgressDialog();
            FinanceRestUsage.indexV2(REQ_FINANCE, getIdentification(), this, GlobalHolder.getHolder().getUser().wid);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == topLeft) {
            finish();
        }
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        if (requestId != REQ_FINANCE) {
            return;
        }
        // On failure or an empty body only the dialog is dismissed, and the previous figures stay.
        if (msg.getIsSuccess() && msg.getObj() != null) {
            FinanceResp resp = (FinanceResp) msg.getObj();
            String[] values = {resp.getBalance(), resp.getTo_confirm_balance(), resp.getMeng_withdrawable_income(), resp.getOther_assets()};
            TextView[] views = {balanceTxtView, confirmTxtView, cuteLeaderTxtView, investTxtView};
            List<CircleSector> sectors = new ArrayList<CircleSector>();
            DecimalFormat format = new DecimalFormat("##0.00");
            // Each amount becomes a sector and a line, e.g. "12.5" gives sector value 12.5 and
            // text "12.50". The pattern "##0.00" always keeps two decimals and at least one
            // integer digit, so 0.5 shows as "0.50".
            for (int i = 0; i < values.length; i++) {
                CircleSector sector = new CircleSector();
                sector.setColor(COLORS[i]);
                sector.setValue(getFloat(values[i]));
                sectors.add(sector);
                views[i].setText(format.format(sector.getValue()));
            }
            // The cute leader line is hidden when that income is empty, though its sector is still
            // added with value 0.
            cuteLeaderReLay.setVisibility(Util.isEmpty(resp.getMeng_withdrawable_income()) ? View.GONE : View.VISIBLE);
            assetTxtView.setMaxWidthV2(Util.getScreenWidth(this)).setAdaptText(format.format(getFloat(resp.getTotal_assets()))).setMaxTextSize(50).show();
            percentCircle.setDuration(20).setStep(20.0F).setDefaultColor("#FFE0E0E0");
            percentCircle.setData(sectors);
        }
        dismissProgressDialog();
    }

    /** The invested funds line opens the user's investments. */
    void showInvestments() {
        FxFdMineActivity.startActivity(this);
    }

    /**
     * Returns 0 for null or unparsable text, since Float.parseFloat throws on both and every
     * exception is caught here; e.g. "abc" gives 0.
     */
    private float getFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
