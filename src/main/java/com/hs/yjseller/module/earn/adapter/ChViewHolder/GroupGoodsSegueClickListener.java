/*
 * Handles taps on a group-goods item or its button. If the product has a segue, it records a
 * statistics event and then opens that page.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.common.Constants;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class GroupGoodsSegueClickListener implements View.OnClickListener {
    final String statCategory;
    final String statLabel;
    final MarketProduct product;
    final int type;
    final View view;
    final CommonGroupGoodsViewHolderSingleLine viewHolder;

    GroupGoodsSegueClickListener(CommonGroupGoodsViewHolderSingleLine commonGroupGoodsViewHolderSingleLine, MarketProduct marketProduct, View view, String str, String str2, int i) {
        this.viewHolder = commonGroupGoodsViewHolderSingleLine;
        this.product = marketProduct;
        this.view = view;
        this.statCategory = str;
        this.statLabel = str2;
        this.type = i;
    }

    @Override
    public void onClick(View v) {
        // Products without a segue ignore the tap, so no statistics are logged for them.
        if (this.product.getSegue() != null) {
            // The button-text event is used only when the tapped view is a TextView and the server
            // goods type name equals TYPE_SECKILL_GROUP; the view's text is sent along. Any other
            // view or goods type falls back to statisticsSegue with the stored type.
            if (this.view instanceof TextView && Constants.GoodsType.TYPE_SECKILL_GROUP.name().equals(this.product.getGoodsTypeFromServer().name())) {
                this.viewHolder.statisticsComponent7ButtonTxt(this.product, this.statCategory, this.statLabel, ((TextView) this.view).getText().toString());
            } else {
                this.viewHolder.statisticsSegue(this.product, this.statCategory, this.statLabel, this.type);
            }
            new WebViewNativeMethodController(this.viewHolder.context, null).segueAppSpecifiedPages(this.product.getSegue());
        }
    }
}
