/*
 * Extends MarketProduct with a promotion's cart lines, activity and classify titles, a sale type
 * and a goods total. The total is either set explicitly or, while left at its -1 default, derived
 * from the cart lines.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class PromotionGoodsInfo extends MarketProduct {

	private List<PromotionCartGoodsInfo> cartGoodsInfos;
	private String activityTitle;
	private String classifyTitle;
	/**
	 * -1 means no total was set, which makes getTotalGoods sum the cart lines instead.
	 */
	private int totalGoods = -1;

	private String saleType;

	/**
	 * With no total set, sums getBuyNum over cartGoodsInfos, giving 0 for a null or empty list;
	 * buy counts 2 and 3 give 5. Once setTotalGoods stores any value other than -1, that value is
	 * returned as it is.
	 */
	public int getTotalGoods() {
		int result = 0;
		if (totalGoods == -1) {
			if (getCartGoodsInfos() != null) {
				if (getCartGoodsInfos().size() > 0) {
					for (int i = 0; i < getCartGoodsInfos().size(); i++) {
						PromotionCartGoodsInfo info = getCartGoodsInfos().get(i);
						result += info.getBuyNum();
					}
				}
			}
		} else {
			result = totalGoods;
		}
		return result;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public void setTotalGoods(int totalGoods) {
		this.totalGoods = totalGoods;
	}

	public List<PromotionCartGoodsInfo> getCartGoodsInfos() {
		return cartGoodsInfos;
	}

	public void setCartGoodsInfos(List<PromotionCartGoodsInfo> cartGoodsInfos) {
		this.cartGoodsInfos = cartGoodsInfos;
	}

	public String getActivityTitle() {
		return activityTitle;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public String getClassifyTitle() {
		return classifyTitle;
	}

	public void setClassifyTitle(String classifyTitle) {
		this.classifyTitle = classifyTitle;
	}
}
