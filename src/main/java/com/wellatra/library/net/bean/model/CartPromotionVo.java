/*
 * Value object holding one ArrayList of Promotion entries. The list starts null and is exposed
 * directly, with no copy made.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;

public class CartPromotionVo extends BaseObject{
	private ArrayList<Promotion> shopPromotionList = null;

	public ArrayList<Promotion> getShopPromotionList() {
		return shopPromotionList;
	}

	public void setShopPromotionList(ArrayList<Promotion> shopPromotionList) {
		this.shopPromotionList = shopPromotionList;
	}
	
	

}
