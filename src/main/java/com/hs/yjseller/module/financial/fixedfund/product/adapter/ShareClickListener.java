/*
 * Shares the adapter's share content and records a share tap statistic that carries the order
 * number, but only once share content has been set.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ShareUtil;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MdOrder;

class ShareClickListener implements View.OnClickListener {
    final FxFdProdAdapter adapter;

    ShareClickListener(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.share != null) {
            // The order number is wrapped in MdOrder and BaseSegueParams only for the statistic;
            // the share itself uses just the context and the share map.
            BaseSegueParams baseSegueParams = new BaseSegueParams();
            MdOrder mdOrder = new MdOrder();
            mdOrder.setOrder_no(adapter.OrderId);
            baseSegueParams.setOrder(mdOrder);
            ShareUtil.directShare(adapter.context, adapter.share);
            // The statistic is logged under the current page name taken from the application
            // instance, with the strings share and tap.
            IStatistics.getInstance(adapter.context).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),"share","tap",baseSegueParams);
        }
    }
}
