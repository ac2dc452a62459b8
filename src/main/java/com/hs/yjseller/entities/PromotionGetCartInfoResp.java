/*
 * Holds a promotion cart response: an int count, a PromotionDetail, a SelfTag and a stock value
 * kept as text.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.entities.Model.marketing.SelfTag;

public class PromotionGetCartInfoResp extends BaseEntities {

	/**
	 * A primitive int, so it reads 0 when never set.
	 */
	private int number;
	private PromotionDetail promotionTip;
	private SelfTag selfTag;
	/**
	 * Stock stays a String while number is an int, so any numeric use of stock needs parsing by
	 * the caller.
	 */
	private String stock;
	
	

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public PromotionDetail getPromotionTip() {
		return promotionTip;
	}

	public void setPromotionTip(PromotionDetail PromotionDetail) {
	}

	public SelfTag getSelfTag() {
		return selfTag;
	}

	public void setSelfTag(SelfTag selfTag) {
		this.selfTag = selfTag;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}
}
