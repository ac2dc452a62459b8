/*
 * Opens a customer-service conversation for the older detail page and chooses the target from the
 * product detail.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.market.ConsultTransitActivity;

/**
 * 联系客服时需要判断是否为分销商品
 */
class LegacyServiceConsultRunnable implements Runnable {

	final LegacyServiceClickListener listener;
	LegacyServiceConsultRunnable(LegacyServiceClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Distribution goods consult about the product through marketProductDetail, and other
		// goods consult the shop by shopId; curProductDetail must be non-null.
		if (listener.activity.curProductDetail.isWpDistributionGoods()) {
			ConsultTransitActivity.startActivityShopGoodsConsult(listener.activity, listener.activity.marketProductDetail);
		}else {
			ConsultTransitActivity.startActivityMDer(listener.activity, listener.activity.shopId);
		}
	}
}
