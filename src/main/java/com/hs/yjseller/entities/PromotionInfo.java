/*
 * Describes one promotion for display: active and out-of-date flags, banner image URLs, classify
 * entries, an id, a title, an int type, a PromotionDetail and an aspect ratio. It can also nest
 * further PromotionInfo objects in promotionInfos, so a single entry may hold child promotions of
 * the same shape. All members are reached through plain getters and setters with no derived logic.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class PromotionInfo extends BaseEntities {
	
	/**
	 * Primitive members default to false or 0 when a value is never set.
	 */
	private boolean active;
	private boolean outOfDate;	
	private List<String> bannerImgUrl;
	private List<PromotionClassifyInfo> classifyInfos;
	private int currentActivity;
	private String promotionId;
	/**
	 * Each child is itself a PromotionInfo, so the entries can form a tree of any depth.
	 */
	private List<PromotionInfo> promotionInfos;
	private String promotionTitle;
	private int type;
	private PromotionDetail promotionDetail;
	/**
	 * Stored as given with no range check; it reads 0 when unset.
	 */
	private float aspectRatio;

	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public boolean isOutOfDate() {
		return outOfDate;
	}
	public void setOutOfDate(boolean outOfDate) {
		this.outOfDate = outOfDate;
	}
	
	public List<String> getBannerImgUrl() {
		return bannerImgUrl;
	}
	
	public void setBannerImgUrl(List<String> bannerImgUrl) {
		this.bannerImgUrl = bannerImgUrl;
	}
	
	public List<PromotionClassifyInfo> getClassifyInfos() {
		return classifyInfos;
	}
	
	public void setClassifyInfos(List<PromotionClassifyInfo> classifyInfos) {
		this.classifyInfos = classifyInfos;
	}
	
	public int getCurrentActivity() {
		return currentActivity;
	}
	
	public void setCurrentActivity(int currentActivity) {
		this.currentActivity = currentActivity;
	}
	
	public String getPromotionId() {
		return promotionId;
	}
	
	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}
	
	public List<PromotionInfo> getPromotionInfos() {
		return promotionInfos;
	}
	
	public void setPromotionInfos(List<PromotionInfo> promotionInfos) {
		this.promotionInfos = promotionInfos;
	}
	
	public String getPromotionTitle() {
		return promotionTitle;
	}
	
	public void setPromotionTitle(String promotionTitle) {
		this.promotionTitle = promotionTitle;
	}

	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public PromotionDetail getPromotionDetail() {
		return promotionDetail;
	}
	
	public void setPromotionDetail(PromotionDetail promotionDetail) {
		this.promotionDetail = promotionDetail;
	}
	
	public float getAspectRatio() {
		return aspectRatio;
	}
	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}
	
	
}
