/*
 * Records a "confirm" statistic when the SKU dialog confirms a cart choice, but only if the
 * activity's item at currentPos is a PromotionProduct with goods info. It then sends the cart
 * request to the activity with the value 1 in every case. It reads the activity's infoList,
 * currentPos and segue and keeps no state of its own.
 */
package com.hs.yjseller.shopmamager.shopcar;

import com.hs.yjseller.entities.Model.ShopCart.ShopCar;
import com.hs.yjseller.entities.PromotionProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.view.GDetailSkuSelectDialogOld.PromtionEditCartListener;

class ForOrderPromotionCartListener implements PromtionEditCartListener {


    final ForOrderActivity activity;

    ForOrderPromotionCartListener(ForOrderActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(ShopCar ilShopCar) {
        // The size check keeps get(currentPos) in range. A non-promotion item or missing goods
        // info skips only the statistic, never the cart request.
        if (activity.infoList.size() > activity.currentPos && activity.infoList.get(activity.currentPos) instanceof PromotionProduct && ((PromotionProduct) activity.infoList.get(activity.currentPos)).getGoodsInfo() != null) {
            String goodId = ((PromotionProduct) activity.infoList.get(activity.currentPos)).getGoodsInfo().getWp_goods_id();
            IStatistics.getInstance(activity).pageStatisticPromotionProduct("confirm", null, null, activity.segue.getAid(), goodId);
        }
		activity.requsetCart(ilShopCar, 1);
	}
}
