/*
 * Handles taps on a guide page's close button and its two action buttons. Each tap hides the guide
 * on the FixedFundActivity that is the adapter's context, may start a follow-up screen through
 * FxFdCheckLogin, and logs the tap via IStatistics under the current page name. What the two
 * action buttons do depends on the adapter's pid, "1" or "2".
 */
package com.hs.yjseller.view.ImageGuideView.adapter;

import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FixedFundActivity;
import com.hs.yjseller.module.financial.fixedfund.FxFdCheckLogin;
import com.hs.yjseller.utils.Util;

class GuideClickListener implements View.OnClickListener {
    final GuideViewAdapter adapter;
    /**
     * Adapter position of the page whose views currently use this listener; getView resets it on
     * each bind.
     */
    private int position;

    public GuideClickListener(GuideViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String action = null;
        switch (v.getId()) {
            case R.id.guide_close_button:
                (((FixedFundActivity) adapter.context)).hideGuideView();
                // Only a close on the last page is logged, as exit followed by the pid, e.g.
                // exit2.
                if (position == adapter.mDatas.size() - 1) {
                    IStatistics.getInstance(adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), "exit" + adapter.pid, "tap");
                }
                break;
            case R.id.guide_first_button:
                // With an empty pid the tap is neither acted on nor logged.
                if (!Util.isEmpty(adapter.pid)) {
                    if ("1".equals(adapter.pid)) {
                        (((FixedFundActivity) adapter.context)).hideGuideView();
                        action = "lookaround";
                    } else if ("2".equals(adapter.pid)) {
                        action = "lookcard";
                        // The guide is hidden by CouponsRunnable itself, not here.
                        FxFdCheckLogin.startActivity(adapter.context, new CouponsRunnable(this), "FxFdProfile", false);
                    }
                    IStatistics.getInstance(adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), action, "tap");
                }
                break;
            case R.id.guide_second_button:
                if (!Util.isEmpty(adapter.pid)) {
                    if ("1".equals(adapter.pid)) {
                        (((FixedFundActivity) adapter.context)).hideGuideView();
                        FxFdCheckLogin.startActivity(adapter.context, new NoopRunnable(this), "FixedFund", true);
                        action = "getmoney1";
                    } else if ("2".equals(adapter.pid)) {
                        (((FixedFundActivity) adapter.context)).hideGuideView();
                        action = "getmoney2";
                    }
                    IStatistics.getInstance(adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), action, "tap");
                }
                break;
        }
    }
}
