/*
 * Shows the seller's total income and links to search and income details. initUI sets the title,
 * routes search taps to onClick and asks for the finance income with a progress dialog showing.
 * The reply comes back through refreshUI under the same task id, which closes the dialog and, when
 * the call worked, writes the total into titleView. Tapping search opens GFSearchResultActivity
 * with a SellSearch channel at 0, and onTopRightClick opens FortuneMainActivity with false.
 */
package com.hs.yjseller.module.earn.hairwindfall;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.ChannelPageName;
import com.hs.yjseller.entities.resp.FinanceIncomeResp;
import com.hs.yjseller.fortune.FortuneMainActivity;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.module.earn.hairwindfall.search.GFSearchResultActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The seller's profits: the title shows the total income, the search box opens the seller goods
 * search (SellSearch) and the right button the income details.
 */
@EActivity(R.layout.activity_profits)
public class ProfitsActivity extends BaseActivity {

    /**
     * Ties the income request in initUI to its reply in refreshUI; other task ids are left to the
     * base class.
     */
    private static final int REQ_ID_INCOME = 1001;

    @ViewById
    View search;
    @ViewById
    TextView titleView;

    @Override
    public void initUI() {
        topTitle.setText("我的收益");
        search.setOnClickListener(this);
        showProgressDialog();
        FinanceRestUsage.getFinanceIncome(REQ_ID_INCOME, getIdentification(), this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == search) {
            BaseSegueParams params = new BaseSegueParams();
            params.setMc(new MkChannel(ChannelPageName.SellSearch, 0));
            startActivity(this, GFSearchResultActivity.class, params);
        }
    }

    void onTopRightClick() {
        FortuneMainActivity.startActivity(this, false);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == REQ_ID_INCOME) {
            // The dialog is closed before the result is checked, so a failed reply does not leave
            // it showing.
            dismissProgressDialog();
            // A failed reply, a null object or a reply with no total-income block leaves titleView
            // as it was.
            FinanceIncomeResp resp = msg.getIsSuccess() ? (FinanceIncomeResp) msg.getObj() : null;
            if (resp != null && resp.getTotalIncome() != null) {
                titleView.setText(resp.getTotalIncome().getTotalIncome());
            }
        }
    }
}
