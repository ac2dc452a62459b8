/*
 * Starts a customer-service conversation. For isWp goods it builds a MarketProduct from the
 * activity's ids and commonGoodsInfo and consults about that product. For other goods it consults
 * the shop by shopId.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.market.ConsultTransitActivity;

class ServiceConsultRunnable implements Runnable {

	final ServiceClickListener listener;
	ServiceConsultRunnable(ServiceClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        if (listener.activity.isWp) {
            // A new product is built on each tap, so nothing carries over between consults.
            MarketProduct mp = new MarketProduct();
            mp.setAid(listener.activity.aid);
            mp.setShop_id(listener.activity.shopId);
            mp.setWp_goods_id(listener.activity.wp_goods_id);
            mp.setWk_itemid(listener.activity.goodsId);
            // Concatenation turns the numeric sellType into text, so 3 becomes "3".
            mp.setSellType(""+listener.activity.sellType);
            mp.setTitle(listener.activity.commonGoodsInfo.getTitle());
            // Only the first goods image is used, and a null or empty image list leaves
            // index_image unset.
            if (listener.activity.commonGoodsInfo.getGoodsImages() != null
                    && listener.activity.commonGoodsInfo.getGoodsImages().size()>0) {
                mp.setIndex_image(listener.activity.commonGoodsInfo.getGoodsImages().get(0));
            }
            mp.setSale_price(listener.activity.commonGoodsInfo.getSalePrice());
            mp.setBuy_url(listener.activity.commonGoodsInfo.getBuyUrl());
            mp.setUrl(listener.activity.commonGoodsInfo.getGoodsUrl());
            ConsultTransitActivity.startActivityShopGoodsConsult(listener.activity, mp);
        }else {
            ConsultTransitActivity.startActivityMDer(listener.activity, listener.activity.shopId);
        }
    }
}
