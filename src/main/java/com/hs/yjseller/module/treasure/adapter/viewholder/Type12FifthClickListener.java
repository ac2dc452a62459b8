package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.view.View;

import com.google.gson.Gson;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/** The fifth picture of a type 12 material block opens its segue and is counted at position 4. */
class Type12FifthClickListener implements View.OnClickListener {
    final GoodsTypeHolder holder;
    final MaterialInfo goodInfo;

    Type12FifthClickListener(GoodsTypeHolder holder, MaterialInfo goodInfo) {
        this.holder = holder;
        this.goodInfo = goodInfo;
    }

    @Override
    public void onClick(View v) {
        holder.startActivityAndStatistics(v, 4, new Gson().toJson(goodInfo.getMaterialList().get(4).getSegue()));
    }
}
