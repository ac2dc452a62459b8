/*
 * Holds a page's list of PromotionInfo entries and a scene string; unlike the other entities here
 * it extends BaseObject from the networking library.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;

public class PromotionGetPageInfoResp extends BaseObject {

	/**
	 * Starts null, so callers must check it before iterating.
	 */
	private ArrayList<PromotionInfo> promotionInfos = null;
	private String scene;
	
	public ArrayList<PromotionInfo> getPromotionInfos() {
		return promotionInfos;
	}
	
	public void setPromotionInfos(ArrayList<PromotionInfo> promotionInfos) {
		this.promotionInfos = promotionInfos;
	}

	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}
	
}
