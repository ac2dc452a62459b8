/*
 * Handles taps on the wallet screen's investment-information area by recording a "detail" tap
 * statistic under the current page name and then opening WalletAssetActivity_.
 */
package com.hs.yjseller.module.financial.wallet;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class AssetDetailClickListener implements OnClickListener {

    /**
     * The owning wallet screen, used both as the context for IStatistics and as the source of the
     * launch intent.
     */
    final WalletViewActivity activity;

    AssetDetailClickListener(WalletViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "detail", "tap");
        activity.startActivity(new Intent(activity, WalletAssetActivity_.class));
    }
}
