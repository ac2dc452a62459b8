package com.hs.yjseller.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

public class GoodsStateReceiver extends BroadcastReceiver {
    final ProductDetailActivity activity;
    public GoodsStateReceiver(ProductDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent!=null){
            MarketProduct product=(MarketProduct)intent.getSerializableExtra("marketProduct");
            if(product!=null&&!Util.isEmpty(product.getId())&&activity.prosperProduct!=null&&product.getId().equals(activity.prosperProduct.getId())){
                if("com.hs.yjseller.market.del.goods".equals(intent.getAction())){
                    activity.prosperProduct.setStorage_status("0");
                    activity.prosperProduct.setApprove_status("0");
                    activity.initViewStatue();
                }else if("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())){
                    activity.prosperProduct.setWk_itemid(product.getWk_itemid());
                    activity.prosperProduct.setStorage_status(product.getStatus());
                    activity.prosperProduct.setApprove_status(product.getShelves());
                    activity.initViewStatue();
                }
            }
        }
    }
}
