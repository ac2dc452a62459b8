/*
 * Click handler for the wallet screen's notice view. It only records an "announcement" tap
 * statistic under the current page name and starts no navigation of its own.
 */
package com.hs.yjseller.module.financial.wallet;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.noticeView.NoticeView.OnNoticeViewClickListener;

class NoticeClickListener implements OnNoticeViewClickListener {

    final WalletViewActivity activity;

    NoticeClickListener(WalletViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickListener() {
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "announcement", "tap");
    }
}
