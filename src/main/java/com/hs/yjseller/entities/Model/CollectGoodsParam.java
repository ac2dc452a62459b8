/*
 * Serializable holder for one goods entry: a goods id, a shop id and a scenarios code. The ids
 * default to null and scenarios defaults to 0.
 */
package com.hs.yjseller.entities.Model;

import java.io.Serializable;

public class CollectGoodsParam implements Serializable{

	private String goods_id = null;
	private String shop_id = null;
	private int scenarios = 0;

	public String getGoods_id() {
		return goods_id;
	}

	public int getScenarios() {
		return scenarios;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setScenarios(int scenarios) {
		this.scenarios = scenarios;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}


}
