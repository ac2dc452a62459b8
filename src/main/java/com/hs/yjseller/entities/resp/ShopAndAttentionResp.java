/*
 * Holds three counts, for shops, followed suppliers and collected goods, as Strings that start
 * null, so callers parse them before numeric use.
 */
package com.hs.yjseller.entities.resp;

import java.io.Serializable;

/**
 * 我的商店数及关注的商品数和供应商数返回数据封装类
 */
public class ShopAndAttentionResp implements Serializable {

	/**
	 * Being Strings, these can hold non-numeric text, and the setters accept any value.
	 */
	private String shopNum = null;
	private String supplierNum = null;
	private String goodsCollectNum = null;

	public String getShopNum() {
		return shopNum;
	}

	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}

	public String getSupplierNum() {
		return supplierNum;
	}

	public void setSupplierNum(String supplierNum) {
		this.supplierNum = supplierNum;
	}

	public String getGoodsCollectNum() {
		return goodsCollectNum;
	}

	public void setGoodsCollectNum(String goodsCollectNum) {
		this.goodsCollectNum = goodsCollectNum;
	}
}
