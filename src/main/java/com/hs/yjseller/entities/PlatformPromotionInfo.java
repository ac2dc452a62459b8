/*
 * Holds a platform promotion's text fields, share image, free-shipping flag and purchase limit,
 * all as plain strings with getters and setters that do no conversion or checks.
 */
package com.hs.yjseller.entities;

public class PlatformPromotionInfo extends BaseEntities {
	
	private String description;
	private String share_img;
	
	/**
	 * The flag and the limit stay raw strings, so turning them into a boolean or a number is left
	 * to the caller.
	 */
	private String isFreeShipping;
	private String buyMaxNum;
	/**
	 * describle is a separate field from description; setting one leaves the other unchanged.
	 */
	private String describle;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShare_img() {
		return share_img;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public String getIsFreeShipping() {
		return isFreeShipping;
	}

	public void setIsFreeShipping(String isFreeShipping) {
		this.isFreeShipping = isFreeShipping;
	}

	public String getBuyMaxNum() {
		return buyMaxNum;
	}

	public void setBuyMaxNum(String buyMaxNum) {
		this.buyMaxNum = buyMaxNum;
	}

	public String getDescrible() {
		return describle;
	}

	public void setDescrible(String describle) {
		this.describle = describle;
	}
	
	

}
