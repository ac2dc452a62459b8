/*
 * Serializable holder for a promotion price tag: an image URL, a promotion price and a title, with
 * plain getters and setters.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class PriceTag implements Serializable {

	private String imgUrl;
	/**
	 * The price stays a String, so formatting or arithmetic on it is left to the caller.
	 */
	private String promotionPrice;
	private String title;

	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}
	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
}
