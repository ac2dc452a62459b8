/*
 * Click listener for the right goods cell of a double-goods row, the mirror of the left one. The
 * product comes from the clicked view's tag, which the holder must set when binding. A missing
 * product or segue ignores the tap. Otherwise statistics get the holder's map of pid, recomListId
 * and component title before the product's segue opens.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** A tap on the right goods of a double row opens the product (its view's tag) and is counted with pid, recomListId and the component's title. */
class DoubleGoodRightClickListener implements View.OnClickListener {
    final SelectiveDoubleGoodViewHolder viewHolder;
    final String pid;
    final String recomListId;
    final ComponentInfo componentInfo;

    DoubleGoodRightClickListener(SelectiveDoubleGoodViewHolder viewHolder, String pid, String recomListId, ComponentInfo componentInfo) {
        this.viewHolder = viewHolder;
        this.pid = pid;
        this.recomListId = recomListId;
        this.componentInfo = componentInfo;
    }

    @Override
    public void onClick(View v) {
        MarketProduct product = (MarketProduct) v.getTag();
        if (product != null && product.getSegue() != null) {
            IStatistics.getInstance(viewHolder.context).pageStatisticForSegue(viewHolder.pageName, componentInfo.getComponentId(), "tap",
                    viewHolder.getHashMaps(pid, recomListId, componentInfo.getComponentTitle()), product.getSegue());
            new WebViewNativeMethodController(viewHolder.context, null).segueAppSpecifiedPages(product.getSegue());
        }
    }
}
