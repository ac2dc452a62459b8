/*
 * Pairs a list of MarketProduct goods with one PromotionTip as plain Serializable data with no
 * logic; either part stays null until set, because no constructor fills them.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;
import java.util.List;

public class GoodsPromotionObject implements Serializable {
	private List<MarketProduct> goods_data;
	private PromotionTip promotion_tips;

	public List<MarketProduct> getGoods_data() {
		return goods_data;
	}

	public void setGoods_data(List<MarketProduct> goods_data) {
		this.goods_data = goods_data;
	}

	public PromotionTip getPromotion_tips() {
		return promotion_tips;
	}

	public void setPromotion_tips(PromotionTip promotion_tips) {
		this.promotion_tips = promotion_tips;
	}
}
