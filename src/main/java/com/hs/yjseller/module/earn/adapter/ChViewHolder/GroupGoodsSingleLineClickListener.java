/*
 * Handles the button of a group-goods row. For TYPE_SECKILL_GROUP goods it first logs the button
 * text, then hands a SecondKillRemindRunnable to CheckLoginTool.startActivity with the view
 * holder's context.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.entities.MarketProduct;

class GroupGoodsSingleLineClickListener implements View.OnClickListener {
    final MarketProduct product;
    final String statCategory;
    final String statLabel;
    final int type;
    final CommonGroupGoodsViewHolderSingleLine viewHolder;

    GroupGoodsSingleLineClickListener(CommonGroupGoodsViewHolderSingleLine commonGroupGoodsViewHolderSingleLine, MarketProduct marketProduct, String str, String str2, int i) {
        this.viewHolder = commonGroupGoodsViewHolderSingleLine;
        this.product = marketProduct;
        this.statCategory = str;
        this.statLabel = str2;
        this.type = i;
    }

    @Override
    public void onClick(View v) {
        if (Constants.GoodsType.TYPE_SECKILL_GROUP.name().equals(this.product.getGoodsTypeFromServer().name())) {
            // Logs the text currently shown in the holder's buyTxtView, not the text of the tapped
            // view v.
            this.viewHolder.statisticsComponent7ButtonTxt(this.product, this.statCategory, this.statLabel, this.viewHolder.buyTxtView.getText().toString());
        }
        // The runnable reads product and type back from this listener when it runs.
        CheckLoginTool.startActivity(this.viewHolder.context, new SecondKillRemindRunnable(this));
    }
}
