package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.view.View;

import com.google.gson.Gson;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/** The first picture of a type 3 material block opens its segue and is counted at position 0. */
class Type3FirstClickListener implements View.OnClickListener {
    final GoodsTypeHolder holder;
    final MaterialInfo goodInfo;

    Type3FirstClickListener(GoodsTypeHolder holder, MaterialInfo goodInfo) {
        this.holder = holder;
        this.goodInfo = goodInfo;
    }

    @Override
    public void onClick(View v) {
        holder.startActivityAndStatistics(v, 0, new Gson().toJson(goodInfo.getMaterialList().get(0).getSegue()));
    }
}
